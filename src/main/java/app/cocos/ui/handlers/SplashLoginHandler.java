/*
 * Handler for the splash screen's token reply. For arg1 == 1 it parses the response JSON and, when
 * the "msg" code is 20201, decrypts "data" with the key given at construction, decodes it with
 * ResponseDecoder, and stores userId and accessToken in the activity's sp store.
 */
package app.cocos.ui.handlers;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.activity.SplashActivity;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashLoginHandler extends Handler {
    public final SplashActivity activity;
    public final String key;

    public SplashLoginHandler(SplashActivity activity, String key) {
        this.activity = activity;
        this.key = key;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // arg1 0, and any value other than 1, is ignored, so stored credentials stay as they were.
        switch (msg.arg1) {
            case 0:
                break;
            case 1:
                String responseData = (String) msg.obj;
                System.out.println(responseData);
                try {
                    JSONObject object1 = new JSONObject(responseData);
                    int code = object1.getInt("msg");
                    Log.d("SplashActivity", "msg:" + code);
                    if (code == 20201) {
                        // The steps run in a fixed order: AesCipher decrypt, then ResponseDecoder,
                        // then JSON parse. A missing userId or accessToken throws JSONException
                        // before either value is saved.
                        String object1Str = AesCipher.decrypt(object1.getString("data"), key);
                        String object1Decode = ResponseDecoder.decode(object1Str);
                        JSONObject object2 = new JSONObject(object1Decode);
                        String userId = object2.getString("userId");
                        String accessToken = object2.getString("accessToken");
                        Log.d("SplashActivity", code + ", userId:" + userId);
                        activity.sp.setUserId(userId);
                        activity.sp.setAccessToken(accessToken);
                    } else if (code == 20200) {
                        // Code 20200, like any other code, stores nothing.
                        Log.d("examplecorp", "获取token失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
