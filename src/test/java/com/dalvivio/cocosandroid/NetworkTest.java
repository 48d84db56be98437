/*
 * Exercises NetworkUtil.postRequest end to end, with replies delivered to a handler on the main
 * looper. One test sends a signed request to a StandInServer and decrypts the reply. The other
 * points the client at a socket that never answers. The handler copies every Message into replies,
 * and post waits until one arrives. As the assertions show, arg1 is 1 for a delivered reply and 0
 * for a connection failure.
 */
package com.dalvivio.cocosandroid;

import static com.dalvivio.cocosandroid.AppTestSupport.waitFor;
import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvivio.cocosandroid.util.NetworkUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import app.util.ErrorRecord;
import app.util.crypto.AesCipher;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;
import app.util.crypto.ResponseDecoder;
import okhttp3.OkHttpClient;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private final List<Message> replies = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain(msg) copies the message because the looper recycles the original
            // after handleMessage returns, which clears its fields.
            replies.add(Message.obtain(msg));
        }
    };

    private JSONObject post(String path, ArrayList<ErrorRecord> fields) throws Exception {
        NetworkUtil.postRequest(fields, NetworkUtil.connectURL() + path, handler);
        waitFor(() -> !replies.isEmpty());
        // A delivered reply has arg1 1 and carries the body's JSON text in obj.
        assertEquals(1, replies.get(0).arg1);
        return new JSONObject((String) replies.remove(0).obj);
    }

    @Test
    public void signedRequestIsAcceptedAndItsReplyDecryptsWithTheNonce() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("uuid", "device-1");
            params.put("systemVersion", 15);
            // The same nonce is passed to RequestSigner.sign and later to AesCipher.decrypt for
            // the reply, so it must be kept between the two.
            String nonce = NonceGenerator.generate(16);

            JSONObject reply = post("/demo_ssm_app/appuser/postSystemInfo.do", RequestSigner.sign(params, nonce));
            assertEquals(20201, reply.getInt("msg"));
            // The reply's data field is decrypted with the nonce and then run through
            // ResponseDecoder before it parses as JSON holding userId and accessToken.
            JSONObject data = new JSONObject(ResponseDecoder.decode(AesCipher.decrypt(reply.getString("data"), nonce)));
            assertEquals(server.accountsByUserId.get(data.getString("userId")).accessToken, data.getString("accessToken"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTimeoutPastTheRetriesReachesTheHandlerAsAConnectionError() throws Exception {
        OkHttpClient client = NetworkUtil.client;
        // The socket never accepts or writes, but a backlog of 1 lets the kernel complete the
        // connection. Only the read timeout ends each attempt.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A 200 ms read timeout keeps each attempt short, so all retries and the final failure
            // fit inside waitFor's 10 seconds.
            NetworkUtil.client = client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build();
            NetworkUtil.retryTimes = 5;
            NetworkUtil.postRequest(new ArrayList<>(), "http://127.0.0.1:" + silent.getLocalPort() + "/x.do", handler);
            waitFor(() -> !replies.isEmpty());
            assertEquals(0, replies.get(0).arg1);
        } finally {
            // Both statics are restored, so later tests in the same JVM see the original client
            // and zero retries.
            NetworkUtil.client = client;
            NetworkUtil.retryTimes = 0;
        }
    }
}
