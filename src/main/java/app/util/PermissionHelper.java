/*
 * Two unrelated helpers share this class: permission checks and requests, and background downloads
 * into a hidden folder on external storage. Requests go out under REQUEST_CODE, so the activity's
 * onRequestPermissionsResult must match that code to find the answer. Each download runs on its
 * own new thread through the shared NetworkUtil client and writes straight to the target file. The
 * caller gets the started thread back and can join it to wait for the file.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvivio.cocosandroid.util.NetworkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Runtime permissions, and downloads into the .KoreanLetter folder of external storage, where the
 * players look for files that are not packaged with the app.
 */
public final class PermissionHelper {

    public static final int REQUEST_CODE = 1;

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity) {
        // Asks for all three permissions in one system prompt; the answer arrives asynchronously
        // in the activity, not as a return value here.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, REQUEST_CODE);
    }

    public static File downloadDir() {
        return new File(Environment.getExternalStorageDirectory(), ".KoreanLetter");
    }

    /** Downloads under the URL's own file name. */
    public static Thread downloadFile(String url) {
        // The name is everything after the last slash, so "files/audio/song.mp3" saves as
        // "song.mp3"; with no slash, lastIndexOf gives -1, the index becomes 0 and the whole
        // string is the name.
        return downloadFile(url, url.substring(url.lastIndexOf('/') + 1));
    }

    /** Downloads on a worker thread into .KoreanLetter/fileName. */
    public static Thread downloadFile(String url, String fileName) {
        Thread thread = new Thread(() -> {
            File file = new File(downloadDir(), fileName);
            // Creates the parent of the file itself, not just downloadDir, so a fileName such as
            // "a/b.mp3" gets its subfolder too.
            file.getParentFile().mkdirs();
            try (Response response = NetworkUtil.client.newCall(new Request.Builder().url(url).build()).execute();
                 InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            } catch (Exception e) {
                Log.e("PermissionHelper", "download failed: " + url, e);
                // Removes a half-written file so a failed download leaves nothing behind; the
                // failure is only logged, and the caller is not told.
                file.delete();
            }
        });
        thread.start();
        return thread;
    }
}
