/*
 * Handles the reply to a video download request for the selected category of VideoListActivity. It
 * closes the loading dialog, and for a successful reply whose msg is 10099 it decrypts and decodes
 * the data field into JSON holding two arrays of URLs, one for videos and one for covers. Each URL
 * is matched by position to activity.videoList to build a file name under the .KoreanLetter folder
 * of external storage. Missing files are downloaded and the adapter refreshed, while per-category
 * flags record whether every video or every cover was already present.
 */
package app.practice;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalvivio.cocosandroid.player.VideoListActivity;

import app.util.crypto.AesCipher;
import app.util.crypto.ResponseDecoder;
import app.util.PermissionHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class VideoDownloadHandler extends Handler {
    public final String key;
    public final VideoListActivity activity;

    public VideoDownloadHandler(VideoListActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        VideoListActivity.getLoadingDialog(activity).dismiss();
        //msg.arg1区分连接是否成功，1为成功，0为失败
        if (msg.arg1 == 0) {
            Log.d("VideoListActivity", "连接失败 connect error");
        } else if (msg.arg1 == 1) {
            String result = (String) msg.obj;
            Log.d("VideoListActivity", result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("msg");
                Log.d("VideoListActivity", "msg: " + code);
                if (code == 10099) {
                    String orgin = jsonObject.getString("data");
                    String dataStr = ResponseDecoder.decode(AesCipher.decrypt(orgin, key));
                    JSONObject dataObj = new JSONObject(dataStr);
                    String videoDownloadUrls = dataObj.getString("videoUrls");
                    String coverDownloadUrls = dataObj.getString("coverUrls");
                    // fastjson turns the JSON array string into a Java list; a videoList shorter
                    // than this list makes get(index) throw, which ends both loops through the
                    // catch.
                    List<String> urlList = JSON.parseArray(videoDownloadUrls, String.class);
                    Log.i("VideoListActivity", "videoDownloadUrls: " + videoDownloadUrls);
                    int index = 0;
                    int count = 0;
                    String fileName;
                    for (Iterator<String> iterator = urlList.iterator(); iterator.hasNext(); ) {
                        String url = (String) iterator.next();
                        Log.i("VideoListActivity", "video url=" + url);
                        fileName = activity.videoList.get(index).getVideoName() + ".mp4";
                        // The adapter receives every video URL for its row, whether or not the
                        // file is already on disk.
                        activity.adapter.updateVideo(url, index);
                        String dirName = Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + fileName;
                        Log.i("VideoListActivity", "dirName:" + dirName);
                        File video = new File(dirName);
                        if (video.exists()) {
                            Log.i("VideoListActivity", "文件存在：" + dirName);
                            count++;
                        } else {
                            Log.i("VideoListActivity", "文件不存在，下载文件");
                            // A missing file clears the category's video flag before its download
                            // starts.
                            VideoListActivity.getPrefs(activity).setVideoState(false, activity.selectIndex);
                            PermissionHelper.downloadFile(url, fileName);
                            activity.adapter.refresh();
                        }
                        // This check sits inside the loop, so the flag is set true only on the
                        // last pass and only if every file existed: with 3 URLs all present, count
                        // reaches 3 on the third pass; with one missing it stops at 2.
                        if (count == urlList.size()) {
                            VideoListActivity.getPrefsForCheck(activity).setVideoState(true, activity.selectIndex);
                        }
                        index++;
                    }

                    urlList = JSON.parseArray(coverDownloadUrls, String.class);
                    Log.i("VideoListActivity", "coverDownloadUrlList: " + urlList);
                    // count and index are reset so the cover pass starts again from the first
                    // videoList entry.
                    count = 0;
                    index = 0;
                    for (Iterator<String> iterator = urlList.iterator(); iterator.hasNext(); ) {
                        String url = iterator.next();
                        Log.i("VideoListActivity", "cover url=" + url);
                        fileName = activity.videoList.get(index).getCoverName() + ".png";
                        Log.i("VideoListActivity", "fileName:" + fileName);
                        String dirName = Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + fileName;
                        Log.i("VideoListActivity", "dirName:" + dirName);
                        File cover = new File(dirName);
                        if (cover.exists()) {
                            Log.i("VideoListActivity", "文件存在：" + dirName);
                            count++;
                        } else {
                            Log.i("VideoListActivity", "文件不存在，下载文件");
                            VideoListActivity.getPrefsForLoad(activity).setCoverState(false, activity.selectIndex);
                            PermissionHelper.downloadFile(url, fileName);
                            activity.adapter.refresh();
                        }
                        index++;
                    }
                    Log.i("VideoListActivity", "downloadedCoverCount:" + count);
                    // This check runs once, after the loop, so an empty cover list gives 0 == 0
                    // and sets the flag true; the video check, inside its loop, never runs for an
                    // empty list.
                    if (count == urlList.size()) {
                        VideoListActivity.getPrefsForRefresh(activity).setCoverState(true, activity.selectIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
