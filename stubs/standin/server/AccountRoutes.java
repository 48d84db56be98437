/*
 * Stand-in for the app's server, which can't be had here (see StandInServer).
 */
package standin.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

import standin.server.StandInServer.Account;
import standin.server.StandInServer.Reply;

/**
 * The stand-in server's account and purchase endpoints (see StandInServer).
 */
public final class AccountRoutes {

    public static final int NOT_MEMBER = 10005;
    public static final int MEMBER = 10006;
    public static final String PRICE = "30";

    public static void register(StandInServer s) {
        s.routes.put("/appuser/postSystemInfo.do", form -> {
            Account account = s.newAccount();
            return new Reply(20201, tokens(account));
        });
        s.routes.put("/appuser/register.do", form -> {
            if (s.accountsByEmail.containsKey(form.get("email"))) {
                return new Reply(10021, null);
            }
            Account account = s.newAccount();
            account.email = form.get("email");
            account.username = form.get("email");
            account.password = form.get("password");
            s.accountsByEmail.put(account.email, account);
            return new Reply(10023, tokens(account));
        });
        s.routes.put("/appuser/loginKoreanPhrases.do", form -> {
            Account account = s.accountsByEmail.get(form.get("email"));
            if (account == null || !account.password.equals(form.get("password"))) {
                return new Reply(10005, null);
            }
            return new Reply(10007, tokens(account).put("memberFlag", account.member ? MEMBER : NOT_MEMBER));
        });
        s.routes.put("/appuser/modifyUsername.do", form -> {
            Account account = s.session(form);
            if (account == null) {
                return new Reply(10042, null);
            }
            account.username = form.get("username");
            return new Reply(10041, null);
        });
        s.routes.put("/appuser/modifyEmail.do", form -> {
            Account account = s.session(form);
            String newEmail = form.get("newemail");
            if (account == null || account.email == null || !account.email.equals(form.get("oldemail"))
                    || s.accountsByEmail.containsKey(newEmail)) {
                return new Reply(10057, null);
            }
            s.accountsByEmail.remove(account.email);
            account.email = newEmail;
            s.accountsByEmail.put(newEmail, account);
            return new Reply(10055, null);
        });
        s.routes.put("/appuser/modifyPassword.do", form -> {
            Account account = s.session(form);
            if (account == null || account.password == null || !account.password.equals(form.get("oldPassword"))
                    || !account.email.equals(form.get("email"))) {
                return new Reply(10062, null);
            }
            account.password = form.get("newPassword");
            return new Reply(10061, null);
        });
        s.routes.put("/appuser/restorePurchase.do", form -> {
            Account account = s.session(form);
            if (account == null) {
                return new Reply(10009, null);
            }
            return new Reply(10008, new JSONObject().put("memberFlag", account.member ? MEMBER : NOT_MEMBER));
        });
        s.routes.put("/appuser/forgotPasswordEmail.do", form -> {
            Account account = s.accountsByEmail.get(form.get("email"));
            if (account == null) {
                return new Reply(10074, null);
            }
            account.resetCode = String.format("%06d", new Random().nextInt(1000000));
            System.out.println("Mail to " + account.email + ": your reset code is " + account.resetCode);
            return new Reply(10073, null);
        });
        s.routes.put("/appuser/forgotPasswordRequest.do", form -> {
            Account account = s.accountsByEmail.get(form.get("email"));
            if (account == null) {
                return new Reply(10082, null);
            }
            if (account.resetCode == null || !account.resetCode.equals(form.get("code"))) {
                return new Reply(10088, null);
            }
            account.password = form.get("password");
            account.resetCode = null;
            return new Reply(10089, null);
        });
        s.routes.put("/inAppPurchase/alipayGetPrice.do", form -> new Reply(20009, new JSONObject().put("price", PRICE)));
        s.routes.put("/inAppPurchase/alipayCreatOrder.do", form -> {
            Account account = s.session(form);
            if (account == null) {
                return new Reply(20003, null);
            }
            String order = "out_trade_no=" + account.userId + "-" + System.currentTimeMillis()
                    + "&total_amount=" + PRICE + "&subject=VIP";
            return new Reply(20002, new JSONObject().put("orderIfo", order));
        });
    }

    public static JSONObject tokens(Account account) throws Exception {
        return new JSONObject().put("userId", account.userId).put("accessToken", account.accessToken);
    }
}
