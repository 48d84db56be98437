/*
 * Exercises the account screens against a StandInServer: registration, log-in, password reset by
 * code, editing name, email and password, the profile tab, the settings rows, purchase restore and
 * language choice. A test types into fields and clicks. It then waits until the screen's
 * loadingDialog hides, which marks the server reply as handled. Results are read from toasts,
 * dialogs, LifeCounter and the server's account maps. RecyclerView rows exist only after layout,
 * so every row lookup lays the screen out first. A fresh server starts for each test, and the
 * language is reset after each one.
 */
package com.dalvivio.cocosandroid.account;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.MainActivity;
import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.ForgotPasswordEmailActivity;
import com.dalvivio.cocosandroid.activity.LanguageActivity;
import com.dalvivio.cocosandroid.activity.LoginActivity;
import com.dalvivio.cocosandroid.activity.RegisterActivity;
import com.dalvivio.cocosandroid.activity.SettingActivity;
import com.dalvivio.cocosandroid.activity.UserInfoActivity;
import com.dalvivio.cocosandroid.activity.WebActivity;
import com.dalvivio.cocosandroid.adapter.LanguageListAdapter;
import com.dalvivio.cocosandroid.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import app.cocos.ui.handlers.ForgotPasswordResultHandler;
import app.cocos.ui.handlers.PasswordChangeListener;
import app.cocos.ui.handlers.UserInfoItemListener;
import app.list.ProfileMenuAdapter;
import app.practice.listeners.PracticeHostFragment;
import app.cocos.ui.handlers.ResetPasswordListener;
import app.util.LanguageManager;
import app.util.LifeCounter;
import app.util.UserSettings;
import standin.server.StandInServer;
import standin.server.StandInServer.Account;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LifeCounter sp = LifeCounter.getInstance(app);
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // Resetting the language to -1 keeps the choice stored by the language test from carrying
        // into the next test.
        LanguageManager.setLanguage(app, -1);
    }

    // ---- helpers

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String str(int id) {
        return app.getString(id);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Starts the screen directly by class, skipping the splash and consent path.
     */
    private <T extends Activity> T open(Class<T> type) {
        return start(new Intent(app, type));
    }

    /**
     * Builds an account that log-in can match. The password is stored as its MD5 hash, the same
     * form registration leaves on the server. The account is put into accountsByEmail so lookups
     * by email find it, and its user name starts out equal to the email.
     */
    private Account account(String email, String password) {
        Account account = server.newAccount();
        account.email = email;
        account.username = email;
        account.password = MD5Util.md5(password);
        server.accountsByEmail.put(email, account);
        return account;
    }

    private LoginActivity logIn(String email, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_email_xp, email);
        type(login, R.id.et_password_xp, password);
        click(login, R.id.btn_login);
        // The loading dialog hides once the reply or the failure has been handled, so this one
        // wait covers success, refusal and connection errors alike.
        waitFor(() -> !login.loadingDialog.isShowing());
        return login;
    }

    private static String nextStarted() {
        // Pops the next start recorded for the application and returns its class name, or null
        // when there is none. Each call consumes one intent, so a test can also call it just to
        // drain a start it does not check.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static RecyclerView.ViewHolder row(Activity a, int listId, int position) {
        // Before a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(a);
        return ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position);
    }

    private static String rowText(Activity a, int listId, int position, int textId) {
        return ((TextView) row(a, listId, position).itemView.findViewById(textId)).getText().toString();
    }

    private static void clickRow(Activity a, int listId, int position) {
        row(a, listId, position).itemView.performClick();
        idle();
    }

    private static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog and skips dismissed ones, so after one dialog closes and
        // another opens, the open one is returned. Only AlertDialogs count.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no dialog showing");
    }

    private static void fill(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static void ok(Dialog d) {
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private MainActivity profileTab() {
        // A fresh MainActivity each time, so the profile tab is built from the current session
        // rather than from a screen made before log-in or log-out.
        MainActivity main = open(MainActivity.class);
        main.tabHost.setCurrentTabByTag("profile");
        idle();
        return main;
    }

    // ---- register and log in

    @Test
    public void registerStoresTheSessionOpensMainAndRefusesATakenEmail() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.btn_register);
        RegisterActivity register = next(login);
        type(register, R.id.et_email, "lee@example.com");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_confirm_password, "secret1");
        click(register, R.id.btn_register_submit);
        // Registration goes over the network, so the test waits until the loading dialog hides
        // before reading results.
        waitFor(() -> !register.loadingDialog.isShowing());

        Account created = server.accountsByEmail.get("lee@example.com");
        assertEquals(MD5Util.md5("secret1"), created.password);
        assertTrue(sp.isLoggedIn());
        assertEquals(created.userId, sp.getUserId());
        assertEquals(created.accessToken, sp.getAccessToken());
        assertEquals("lee@example.com", sp.getEmail());
        assertEquals(str(R.string.register_success), ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(register).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The intent to MainActivity carries reconnectFlag 1 after registration, just as it does
        // after log-in.
        assertEquals(1, main.getIntExtra("reconnectFlag", 0));
        // Registration finishes both its own screen and the login screen that opened it.
        assertTrue(register.isFinishing() && login.isFinishing());

        // A second registration with the same email is refused by the server, and the stored hash
        // stays that of the first password.
        RegisterActivity again = open(RegisterActivity.class);
        type(again, R.id.et_email, "lee@example.com");
        type(again, R.id.et_password, "secret2");
        type(again, R.id.et_confirm_password, "secret2");
        click(again, R.id.btn_register_submit);
        waitFor(() -> !again.loadingDialog.isShowing());
        assertEquals(str(R.string.email_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(created.password, server.accountsByEmail.get("lee@example.com").password);
    }

    @Test
    public void logInAndRegisterCheckTheirFields() {
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = open(RegisterActivity.class);
        // Each row holds email, password and confirmation. It pairs by index with the toast that
        // both screens must show: an empty email, an email without a domain, an empty password,
        // and a 5-character password below the length the toast names.
        String[][] cases = {
                {"", "secret1", "secret1"}, {"lee@", "secret1", "secret1"}, {"lee@example.com", "", ""},
                {"lee@example.com", "12345", "12345"}};
        int[] toasts = {R.string.please_input_your_email_address, R.string.incorrect_email_format,
                R.string.please_enter_your_password, R.string.password_length_6_to_16};
        for (int i = 0; i < cases.length; i++) {
            type(login, R.id.et_email_xp, cases[i][0]);
            type(login, R.id.et_password_xp, cases[i][1]);
            click(login, R.id.btn_login);
            // No waitFor is needed: validation fails before any request, so the toast is already
            // set by the time the click's idle ends.
            assertEquals(str(toasts[i]), ShadowToast.getTextOfLatestToast());
            type(register, R.id.et_email, cases[i][0]);
            type(register, R.id.et_password, cases[i][1]);
            type(register, R.id.et_confirm_password, cases[i][2]);
            click(register, R.id.btn_register_submit);
            assertEquals(str(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // The email from the last case is still in the field, so only the mismatch between
        // password and confirmation is left to refuse.
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_confirm_password, "secret2");
        click(register, R.id.btn_register_submit);
        assertEquals(str(R.string.the_passwords_entered_twice), ShadowToast.getTextOfLatestToast());
        // Neither loading dialog is showing and the server holds no accounts, so no case sent a
        // request.
        assertFalse(login.loadingDialog.isShowing() || register.loadingDialog.isShowing());
        assertTrue(server.accountsByEmail.isEmpty());
    }

    @Test
    public void logInStoresTheSessionAndMembership() {
        Account account = account("kim@example.com", "secret1");
        // Membership is granted before log-in, so the log-in reply brings it into
        // LifeCounter.isMember.
        server.grantMembership("kim@example.com");
        LoginActivity login = logIn("kim@example.com", "secret1");

        assertEquals(str(R.string.loginsuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(sp.isLoggedIn());
        assertTrue(sp.isMember());
        assertEquals(account.userId, sp.getUserId());
        assertEquals(account.accessToken, sp.getAccessToken());
        assertEquals("kim@example.com", sp.getEmail());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("reconnectFlag", 0));
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInRefusesAWrongPasswordAndReportsNoServer() throws Exception {
        account("kim@example.com", "secret1");
        // A wrong password keeps the login screen open and stores no session.
        LoginActivity wrong = logIn("kim@example.com", "secret9");
        assertEquals(str(R.string.usernameandpasswordnotmacth), ShadowToast.getTextOfLatestToast());
        assertFalse(sp.isLoggedIn());
        assertFalse(wrong.isFinishing());

        logIn("kim@example.com", "secret1");
        assertTrue(sp.isLoggedIn());
        // No membership was granted for this account, so a successful log-in leaves isMember
        // false.
        assertFalse(sp.isMember());

        int port;
        // Binding to port 0 picks a free port, and closing the socket leaves nothing listening
        // there.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The cocos.server.url property points the app's later requests at that empty port.
        System.setProperty("cocos.server.url", "http://127.0.0.1:" + port);
        logIn("kim@example.com", "secret1");
        // Log-in reports the failure with connect_error, while registration below reports it with
        // network_error.
        assertEquals(str(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_email, "new@example.com");
        type(register, R.id.et_password, "secret1");
        type(register, R.id.et_confirm_password, "secret1");
        click(register, R.id.btn_register_submit);
        waitFor(() -> !register.loadingDialog.isShowing());
        assertEquals(str(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    // ---- forgot password

    @Test
    public void forgotPasswordSendsACodeAndResetsThePassword() {
        Account account = account("choi@example.com", "secret1");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forgot_password);
        ForgotPasswordEmailActivity forgot = next(login);
        type(forgot, R.id.et_forgot_email, "choi@example.com");
        // Advancing the looper clock by 200 ms runs delayed work the screen posted, after which
        // the email input holds focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(forgot.emailInput.hasFocus());
        PrintStream console = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // The reset code is read from standard output, so System.out is captured only around the
        // send and restored in finally.
        System.setOut(new PrintStream(mail, true));
        try {
            click(forgot, R.id.btn_send_code);
            waitFor(() -> !forgot.loadingDialog.isShowing());
        } finally {
            System.setOut(console);
        }
        assertEquals(str(R.string.emailsendsuccess), ShadowToast.getTextOfLatestToast());

        // With (?s) the dot also matches newlines, so the replacement drops everything but the
        // digits that follow this account's line.
        type(forgot, R.id.et_reset_code, mail.toString().replaceAll("(?s).*choi@example.com: your reset code is (\\d+).*", "$1"));
        click(forgot, R.id.btn_reset_password);
        // Reset opens an AlertDialog that asks for the new password twice, and confirming it sends
        // the code with the new password.
        AlertDialog reset = dialog();
        fill(reset, R.id.change_pass, "newpass1");
        fill(reset, R.id.change_pass_again, "newpass1");
        ok(reset);
        waitFor(() -> !forgot.loadingDialog.isShowing());
        assertEquals(str(R.string.passwordrestpsuccess), ShadowToast.getTextOfLatestToast());
        // The Account object is the one the server keeps, so its password field shows the hash the
        // server now stores.
        assertEquals(MD5Util.md5("newpass1"), account.password);

        logIn("choi@example.com", "newpass1");
        assertTrue(sp.isLoggedIn());
    }

    @Test
    public void forgotPasswordChecksAndCodes() {
        Account account = account("choi@example.com", "secret1");
        ForgotPasswordEmailActivity forgot = open(ForgotPasswordEmailActivity.class);
        // Each row holds email, code, new password and confirmation, paired with a toast. The rows
        // cover an unknown email on send, a password too short, a confirmation that differs, an
        // unknown email on reset, and a code that was never sent.
        String[][] cases = {
                {"nobody@example.com", "123456", "newpass1", "newpass1"}, {"choi@example.com", "000000", "new", "new"},
                {"choi@example.com", "000000", "newpass1", "newpass2"}, {"nobody@example.com", "123456", "newpass1", "newpass1"},
                {"choi@example.com", "bad", "newpass1", "newpass1"}};
        int[] toasts = {R.string.emailresetfalse, R.string.passwordlength, R.string.comfirmpasswordwrong,
                R.string.userNotExist, R.string.CannotproceesCheckcodeissent};
        for (int i = 0; i < cases.length; i++) {
            type(forgot, R.id.et_forgot_email, cases[i][0]);
            type(forgot, R.id.et_reset_code, cases[i][1]);
            // Only the first case uses the send button; the others go through the reset dialog.
            if (i == 0) {
                click(forgot, R.id.btn_send_code);
            } else {
                click(forgot, R.id.btn_reset_password);
                AlertDialog reset = dialog();
                fill(reset, R.id.change_pass, cases[i][2]);
                fill(reset, R.id.change_pass_again, cases[i][3]);
                ok(reset);
            }
            waitFor(() -> !forgot.loadingDialog.isShowing());
            assertEquals(str(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the five cases changed the stored password.
        assertEquals(MD5Util.md5("secret1"), account.password);

        // Feeding the handler Messages built by hand covers two outcomes directly: a delivered
        // reply (arg1 1) whose msg is 10087, and arg1 0, which shows connect_error.
        ForgotPasswordResultHandler handler = new ForgotPasswordResultHandler(
                new ResetPasswordListener(forgot, new EditText(forgot), new EditText(forgot), "", "", forgot));
        handler.handleMessage(Message.obtain(handler, 0, 1, 0, "{\"msg\":10087}"));
        assertEquals(str(R.string.FindPasswordFailed), ShadowToast.getTextOfLatestToast());
        handler.handleMessage(Message.obtain(handler, 0, 0, 0));
        assertEquals(str(R.string.connect_error), ShadowToast.getTextOfLatestToast());
    }

    // ---- account info

    @Test
    public void accountInfoChangesUserNameEmailAndPassword() {
        Account account = account("park@example.com", "secret1");
        logIn("park@example.com", "secret1");
        UserInfoActivity info = open(UserInfoActivity.class);
        // Rows are 0 user name, 1 email and 2 password, and row 1's value shows the logged-in
        // email.
        assertEquals(str(R.string.user_name), rowText(info, R.id.rv_user_info, 0, R.id.menu_title));
        assertEquals("park@example.com", rowText(info, R.id.rv_user_info, 1, R.id.menu_value));
        assertEquals(str(R.string.password), rowText(info, R.id.rv_user_info, 2, R.id.menu_title));

        clickRow(info, R.id.rv_user_info, 0);
        AlertDialog name = dialog();
        // The name dialog opens with an empty field, while the email dialog opens with the current
        // email filled in.
        assertEquals("", ((EditText) name.findViewById(R.id.change_nickname)).getText().toString());
        fill(name, R.id.change_nickname, "Park");
        ok(name);
        waitFor(() -> !info.loadingDialog.isShowing());
        assertEquals("Park", account.username);
        // After the reply, the row shows the new name without the screen being reopened.
        assertEquals("Park", rowText(info, R.id.rv_user_info, 0, R.id.menu_value));

        clickRow(info, R.id.rv_user_info, 1);
        AlertDialog email = dialog();
        assertEquals("park@example.com", ((EditText) email.findViewById(R.id.change_nickname)).getText().toString());
        fill(email, R.id.change_nickname, "park2@example.com");
        ok(email);
        waitFor(() -> !info.loadingDialog.isShowing());
        // assertSame shows the server moved the same Account to the new email key instead of
        // creating another one.
        assertSame(account, server.accountsByEmail.get("park2@example.com"));
        assertEquals("park2@example.com", rowText(info, R.id.rv_user_info, 1, R.id.menu_value));

        clickRow(info, R.id.rv_user_info, 2);
        AlertDialog password = dialog();
        fill(password, R.id.current_pass, "secret1");
        fill(password, R.id.change_pass, "secret2");
        fill(password, R.id.change_pass_again, "secret2");
        ok(password);
        waitFor(() -> !info.loadingDialog.isShowing());
        assertEquals(str(R.string.password_change_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Util.md5("secret2"), account.password);
    }

    @Test
    public void accountInfoChecksAndRefusals() {
        Account account = account("park@example.com", "secret1");
        account("taken@example.com", "secret1");
        logIn("park@example.com", "secret1");
        UserInfoActivity info = open(UserInfoActivity.class);
        // Each row holds the current, new and repeated password. The paired toasts cover an empty
        // current password, an empty new one, a 5-character new one, a mismatch, and a new
        // password equal to the current one.
        String[][] cases = {{"", "", ""}, {"secret1", "", ""}, {"secret1", "12345", "12345"},
                {"secret1", "secret2", "secret3"}, {"secret1", "secret1", "secret1"}};
        int[] toasts = {R.string.no_password, R.string.no_password, R.string.password_format, R.string.differ,
                R.string.pass_old};
        // The listener is built directly with plain EditTexts, so each check runs without opening
        // a dialog per case.
        UserInfoItemListener rows = new UserInfoItemListener(info,
                (ProfileMenuAdapter) ((RecyclerView) info.findViewById(R.id.rv_user_info)).getAdapter());
        for (int i = 0; i < cases.length; i++) {
            EditText[] fields = {new EditText(info), new EditText(info), new EditText(info)};
            for (int f = 0; f < 3; f++) {
                fields[f].setText(cases[i][f]);
            }
            new PasswordChangeListener(rows, fields[0], fields[1], fields[2]).onClick(null, DialogInterface.BUTTON_POSITIVE);
            // The loading dialog never shows, so every check refuses the input before a request is
            // sent.
            assertFalse(info.loadingDialog.isShowing());
            assertEquals(str(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        clickRow(info, R.id.rv_user_info, 2);
        AlertDialog password = dialog();
        // A wrong current password of valid length passes the local checks and reaches the server,
        // which refuses it and keeps the old hash.
        fill(password, R.id.current_pass, "wrong11");
        fill(password, R.id.change_pass, "secret2");
        fill(password, R.id.change_pass_again, "secret2");
        ok(password);
        waitFor(() -> !info.loadingDialog.isShowing());
        assertEquals(str(R.string.password_no_same), ShadowToast.getTextOfLatestToast());
        assertEquals(MD5Util.md5("secret1"), account.password);

        clickRow(info, R.id.rv_user_info, 1);
        AlertDialog email = dialog();
        // Changing to an email another account already holds fails on the server and leaves the
        // email in LifeCounter unchanged.
        fill(email, R.id.change_nickname, "taken@example.com");
        ok(email);
        waitFor(() -> !info.loadingDialog.isShowing());
        assertEquals(str(R.string.string_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("park@example.com", sp.getEmail());
    }

    // ---- profile tab, settings, language

    @Test
    public void profileTabShowsTheBannerRowsAndLogsOut() {
        MainActivity main = profileTab();
        // With no session, the banner shows the VIP status and explore texts.
        assertEquals(str(R.string.vip_status), ((TextView) main.findViewById(R.id.vipStatusText)).getText().toString());
        assertEquals(str(R.string.vip_explore), ((TextView) main.findViewById(R.id.vipValidUntilText)).getText().toString());
        int[] labels = {R.string.my_account, R.string.settings_row, R.string.log_in_row};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(str(labels[i]), rowText(main, R.id.my_recycler_view, i, R.id.menu_title));
        }
        // Logged out, row 0 shows a toast and opens LoginActivity, row 1 opens SettingActivity,
        // and row 2 is the log-in row.
        clickRow(main, R.id.my_recycler_view, 0);
        assertEquals(str(R.string.please_log_in), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        clickRow(main, R.id.my_recycler_view, 1);
        assertEquals(SettingActivity.class.getName(), nextStarted());
        clickRow(main, R.id.my_recycler_view, 2);
        assertEquals(LoginActivity.class.getName(), nextStarted());

        account("han@example.com", "secret1");
        server.grantMembership("han@example.com");
        logIn("han@example.com", "secret1");
        // Drains the MainActivity start queued by log-in, so later nextStarted calls read only
        // what the profile rows start.
        nextStarted();
        MainActivity loggedIn = profileTab();
        assertEquals(str(R.string.log_out), rowText(loggedIn, R.id.my_recycler_view, 2, R.id.menu_title));
        clickRow(loggedIn, R.id.my_recycler_view, 0);
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
        clickRow(loggedIn, R.id.my_recycler_view, 2);
        // Logging out clears the session to empty strings, finishes this MainActivity and starts a
        // new one.
        assertFalse(sp.isLoggedIn());
        assertEquals("", sp.getAccessToken());
        assertEquals("", sp.getUserId());
        assertTrue(loggedIn.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
        MainActivity after = profileTab();
        assertEquals(str(R.string.log_in_row), rowText(after, R.id.my_recycler_view, 2, R.id.menu_title));
        // membership ended with the session: a VIP-only practice row asks for VIP again
        after.tabHost.setCurrentTabByTag("practice");
        // layout gives the practice RecyclerView its rows, so position 5 has a view holder to
        // click.
        layout(after);
        ((PracticeHostFragment) after.getSupportFragmentManager().findFragmentByTag("practice"))
                .recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(str(R.string.vip_dialog_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void settingsRowsDoWhatTheySay() {
        SettingActivity settings = open(SettingActivity.class);
        // Seven rows in this order; row 6 shows the version as its value.
        int[] labels = {R.string.feedback, R.string.rate_app, R.string.restore_purchase, R.string.privacy_policy,
                R.string.answer_sheet_5_x_user_register, R.string.language, R.string.version};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(str(labels[i]), rowText(settings, R.id.recyclerView, i, R.id.menu_title));
        }
        assertEquals("1.0", rowText(settings, R.id.recyclerView, 6, R.id.menu_value));

        clickRow(settings, R.id.recyclerView, 0);
        // Feedback and rating start implicit intents, read from the application's queue: a SENDTO
        // with a mailto address, and a VIEW with a market link for this package.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@support.example", mail.getDataString());
        clickRow(settings, R.id.recyclerView, 1);
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        clickRow(settings, R.id.recyclerView, 2);
        // Logged out, restore purchase shows a dialog instead of asking the server, and its
        // positive button opens LoginActivity.
        AlertDialog needLogin = dialog();
        assertEquals("您需要登陆以后才能恢复购买。", message(needLogin));
        ok(needLogin);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        String[] pages = {"privacy", "userregister"};
        for (int i = 0; i < pages.length; i++) {
            // Rows 3 and 4 open WebActivity, with the webname extra set to the page name.
            clickRow(settings, R.id.recyclerView, 3 + i);
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i], web.getStringExtra("webname"));
        }
    }

    @Test
    public void restorePurchaseTakesTheServersMembership() {
        account("yun@example.com", "secret1");
        logIn("yun@example.com", "secret1");
        SettingActivity settings = open(SettingActivity.class);
        // Logged in without membership, restore asks the server, shows the failure dialog and
        // leaves isMember false.
        clickRow(settings, R.id.recyclerView, 2);
        waitFor(() -> !settings.loadingDialog.isShowing());
        assertEquals("恢复购买失败！", message(dialog()));
        assertFalse(sp.isMember());

        // After grantMembership the same row reports success and stores membership.
        server.grantMembership("yun@example.com");
        clickRow(settings, R.id.recyclerView, 2);
        waitFor(() -> !settings.loadingDialog.isShowing());
        assertEquals("恢复购买成功！", message(dialog()));
        assertTrue(sp.isMember());
    }

    @Test
    public void languageTapSetsTheLanguageAndRestartsMain() {
        // MainActivity is opened first, so the test can see it finished when the language changes.
        MainActivity main = open(MainActivity.class);
        SettingActivity settings = open(SettingActivity.class);
        clickRow(settings, R.id.recyclerView, 5);
        LanguageActivity language = next(settings);
        RecyclerView list = language.findViewById(R.id.language_list);
        // Eight languages are listed, and index 3 holds the Japanese entry.
        assertEquals(8, list.getAdapter().getItemCount());
        LanguageListAdapter.LanguageViewHolder japanese =
                (LanguageListAdapter.LanguageViewHolder) row(language, R.id.language_list, 3);
        assertEquals("日本語", japanese.text.getText().toString());

        // Clicking the entry's text stores index 3 under KEY_LANGUAGE and sets the code to JP. It
        // also finishes the language screen and the running MainActivity, then starts a new
        // MainActivity.
        japanese.text.performClick();
        idle();
        assertEquals(3, UserSettings.getDefault().getInt("KEY_LANGUAGE", -1));
        assertEquals("JP", LanguageManager.getLanguageCode());
        assertTrue(language.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted());
        // A MainActivity started afterwards gets a configuration whose first locale is ja.
        assertEquals("ja", open(MainActivity.class).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void withNoSavedChoiceTheSystemLocalePicksTraditionalOrSimplifiedChinese() {
        // Clearing the UserSettings singleton makes getDefault build it afresh, so no language
        // saved in another test is read.
        UserSettings.instance = null;
        assertEquals(-1, UserSettings.getDefault().getInt("KEY_LANGUAGE", -1));
        // With no saved choice, zh-rTW gives index 2. After setQualifiers switches to zh-rCN, the
        // same call gives index 1.
        assertEquals(2, LanguageManager.getLanguageIndex());
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals(1, LanguageManager.getLanguageIndex());
    }
}
