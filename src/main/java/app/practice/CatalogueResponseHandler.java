/*
 * Receives the result of a catalogue request on the handler's thread and, on success, decrypts the
 * payload and starts downloads of the listed files. The message's arg1 marks a failed connection
 * (0) or a success (1), and obj carries the raw JSON text. The decrypted data holds two JSON
 * arrays of URLs. The first set is fetched only while the stored flag for requestId is unset; the
 * second set is fetched on every successful response.
 */
package app.practice;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;
import app.util.PermissionHelper;

import java.util.List;

import org.json.JSONObject;

public class CatalogueResponseHandler extends Handler {
    
    public final DailyPhrasesCatalogueActivity activity;
    /**
     * Key passed to AesCipher.decrypt for the response's data field, while requestId picks which
     * downloaded flag is read and set.
     */
    public final String key;
    public final int requestId;
    
    public CatalogueResponseHandler(DailyPhrasesCatalogueActivity activity, String key, int requestId) {
        this.activity = activity;
        this.key = key;
        this.requestId = requestId;
    }
    
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        
        // Any arg1 other than 0 or 1 is ignored without logging.
        if (msg.arg1 == 0) {
            Log.d("DailyPhrasesCatalogueActivity", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            String result = (String) msg.obj;
            Log.d("DailyPhrasesCatalogueActivity", result);
            
            try {
                JSONObject jsonResponse = new JSONObject(result);
                int resultCode = jsonResponse.getInt("msg");
                Log.d("DailyPhrasesCatalogueActivity", "msg: " + resultCode);
                
                // Only a msg value of 10099 leads to decryption and downloads; any other value is
                // logged and dropped.
                if (resultCode == 10099) {
                    String encryptedData = jsonResponse.getString("data");
                    String decryptedData = ResponseDecoder.decode(AesCipher.decrypt(encryptedData, key));
                    
                    JSONObject dataJson = new JSONObject(decryptedData);
                    String oriDownloadUrls = dataJson.getString("oriData");
                    String traDownloadUrls = dataJson.getString("traData");
                    
                    // The flag is set only after the loop, so an exception while parsing or
                    // downloading leaves it unset and these files are requested again on the next
                    // response.
                    if (!DailyPhrasesCatalogueActivity.getSp(activity).isDownloaded(requestId)) {
                        List<String> urlList = JSON.parseArray(oriDownloadUrls, String.class);
                        Log.i("DailyPhrasesCatalogueActivity", "oriDownloadUrls: " + oriDownloadUrls);
                        
                        for (String url : urlList) {
                            Log.i("DailyPhrasesCatalogueActivity", "ori url=" + url);
                            PermissionHelper.downloadFile(url);
                        }
                        
                        DailyPhrasesCatalogueActivity.getSpAlt(activity).setDownloaded(true, requestId);
                    }
                    
                    List<String> traUrlList = JSON.parseArray(traDownloadUrls, String.class);
                    Log.i("DailyPhrasesCatalogueActivity", "traDownloadUrls: " + traDownloadUrls);
                    
                    for (String url : traUrlList) {
                        Log.i("DailyPhrasesCatalogueActivity", "tra url=" + url);
                        PermissionHelper.downloadFile(url);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
