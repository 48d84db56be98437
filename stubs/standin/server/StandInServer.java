/*
 * Stand-in for the app's server, which can't be had here (see StandInServer).
 */
package standin.server;

import com.dalvivio.cocosandroid.util.MD5Util;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the app's form posts. It checks each request's signature (the MD5 that RequestSigner
 * makes), keeps accounts in memory, and replies {"msg": code, "data": ...} with data encrypted under
 * the request's nonce, as the app's handlers read it. Nobody is a member unless a test calls
 * grantMembership. GET /files/NAME serves the placeholder file in stubs/files of NAME's type.
 */
public class StandInServer {

    /** One endpoint: reads the form fields and returns the reply code and its data (or null). */
    public interface Route {
        Reply handle(Map<String, String> form) throws Exception;
    }

    public static class Reply {
        public final int msg;
        public final JSONObject data;

        public Reply(int msg, JSONObject data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static class Account {
        public String userId;
        public String accessToken;
        public String email;
        public String username;
        public String password;
        public boolean member;
        public String resetCode;
    }

    public static final int BAD_SIGNATURE = 40001;

    public final HttpServer http;
    public final Map<String, Route> routes = new HashMap<String, Route>();
    public final Map<String, Account> accountsByEmail = new HashMap<String, Account>();
    public final Map<String, Account> accountsByUserId = new HashMap<String, Account>();
    public File filesDir = new File("stubs/files");
    public int nextUserId = 1000;

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        ResourceRoutes.register(this);
        PhraseRoutes.register(this);
    }

    /** Starts on a free port and points the app at it; returns the base URL. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(0);
        server.http.start();
        System.setProperty("cocos.server.url", server.baseUrl());
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("cocos.server.url");
    }

    /** Only a test's own call makes an account a member. */
    public void grantMembership(String email) {
        accountsByEmail.get(email).member = true;
    }

    public Account newAccount() {
        Account account = new Account();
        account.userId = String.valueOf(nextUserId++);
        account.accessToken = UUID.randomUUID().toString().replace("-", "");
        accountsByUserId.put(account.userId, account);
        return account;
    }

    /** Where GET serves a file of this name. */
    public String fileUrl(String fileName) throws IOException {
        return baseUrl() + "/files/" + URLEncoder.encode(fileName, "UTF-8").replace("%2F", "/");
    }

    /** The account a request's userId and accessToken name, or null. */
    public Account session(Map<String, String> form) {
        Account account = accountsByUserId.get(form.get("userId"));
        return account != null && account.accessToken.equals(form.get("accessToken")) ? account : null;
    }

    public synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                int dot = path.lastIndexOf('.');
                File file = new File(filesDir, "placeholder" + (dot < 0 ? "" : path.substring(dot)));
                if (!file.isFile()) {
                    send(exchange, 404, new byte[0]);
                } else {
                    send(exchange, 200, Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            JSONObject reply = new JSONObject();
            Route route = routes.get(path.substring(path.indexOf('/', 1)));
            if (route == null) {
                send(exchange, 404, new byte[0]);
                return;
            }
            if (!signature(form).equals(form.get("sign"))) {
                reply.put("msg", BAD_SIGNATURE);
            } else {
                Reply r = route.handle(form);
                reply.put("msg", r.msg);
                if (r.data != null) {
                    reply.put("data", encrypt(URLEncoder.encode(r.data.toString(), "UTF-8"), form.get("nonce")));
                }
            }
            send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        }
    }

    /** MD5 of "k1=v1&...&nonce=N" over every field but sign and nonce, in key order. */
    public static String signature(Map<String, String> form) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getKey().equals("nonce")) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return MD5Util.md5(text.append("nonce=").append(form.get("nonce")).toString());
    }

    public static String encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
