/*
 * Receives the result of a pronunciation resource request and, when the server reports the
 * expected code, decrypts the payload and starts one file download. An arg1 of 0 means the
 * connection failed and 1 means obj holds the JSON text; other values are ignored.
 */
package app.practice;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity.PronunciationAdapter;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;
import app.util.PermissionHelper;

import org.json.JSONObject;

public class PronunciationResponseHandler extends Handler {
    
    public final PronunciationAdapter adapter;
    /**
     * Key passed to AesCipher.decrypt for the response's data field.
     */
    public final String key;
    
    public PronunciationResponseHandler(PronunciationAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }
    
    @SuppressLint("LongLogTag")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        if (msg.arg1 == 0) {
            Log.d("DailyPhrasesPronunciationPraticeActivity", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            String result = (String) msg.obj;
            Log.d("DailyPhrasesPronunciationPraticeActivity", result);
            
            try {
                JSONObject jsonResponse = new JSONObject(result);
                int resultCode = jsonResponse.getInt("msg");
                Log.d("DailyPhrasesPronunciationPraticeActivity", "msg: " + resultCode);
                
                // Only msg 10094 is acted on. The decrypted JSON's data field is taken as a single
                // URL string, not a list, and handed straight to downloadFile.
                if (resultCode == 10094) {
                    String encryptedData = jsonResponse.getString("data");
                    String decryptedData = ResponseDecoder.decode(AesCipher.decrypt(encryptedData, key));
                    
                    JSONObject dataJson = new JSONObject(decryptedData);
                    String oriDownloadUrls = dataJson.getString("data");
                    
                    Log.i("DailyPhrasesPronunciationPraticeActivity", "oriDownloadUrls: " + oriDownloadUrls);
                    PermissionHelper.downloadFile(oriDownloadUrls);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
