/*
 * Plays short MP3 clips through one MediaPlayer, which each play call releases and replaces, so a
 * new clip stops the one before it. Clips come from app assets in two ways. Plain files are opened
 * by descriptor. Encoded files are decoded by SystemUtil.DecFile into a cache file and played from
 * there; if decoding or playback fails, the same name is tried from a folder on external storage.
 * Names are always given without the .mp3 extension, and errors are caught inside each method and
 * printed.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import com.dalvivio.cocosandroid.util.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AudioPlayer {

    /**
     * Public and replaced on every play call, so a reference kept outside goes stale once the next
     * clip starts.
     */
    public MediaPlayer player;

    public void playAsset(Context context, String name) {
        try {
            if (player != null)
                player.release();
            player = new MediaPlayer();
            // openFd needs the asset stored uncompressed in the APK; the start offset and length
            // locate the clip inside the package file.
            AssetFileDescriptor fd = context.getAssets().openFd(name + ".mp3");
            if (player.isPlaying())
                player.reset();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();

            player.setOnCompletionListener(mp -> {

            });

            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playEncryptedAsset(String fileName, Context context) {
        Log.i("PlayerUtil", "fileName:" +fileName);
        if (player != null)
            player.release();
        player = new MediaPlayer();
        InputStream is = openAsset(fileName, context);
        if (is == null) {
            return;
        }
        try {
            // Both decoding paths write to this same cache path, so each new clip takes the place
            // of the last one on disk.
            File tmpFile = new File(context.getCacheDir(), "temp.mp3");
            SystemUtil.DecFile(is, tmpFile);
            player.reset();
            player.setDataSource(tmpFile.getAbsolutePath());
            player.prepare();
            player.setOnCompletionListener(mp -> {

            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback looks for the same name on external storage. A missing asset never
            // reaches here, because openAsset then returns null and the method returns early.
            playExternalFile(fileName, context);
        }
    }

    public void playExternalFile(String fileName, Context context) {
        Log.i("PlayerUtil", "fileName:" +fileName);
        if (player != null)
            player.release();
        player = new MediaPlayer();
        // Null when the file can't be opened; the player created above then stays unprepared and
        // nothing plays.
        InputStream is = openExternalFile(fileName);
        if (is == null) {
            return;
        }
        try {
            File tmpFile = new File(context.getCacheDir(), "temp.mp3");
            SystemUtil.DecFile(is, tmpFile);
            player.reset();
            player.setDataSource(tmpFile.getAbsolutePath());
            player.prepare();
            player.setOnCompletionListener(mp -> {

            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    public void playKoreanLetter(int index, Context context) {
        String koreanLetterName = "korean";
        // Indices above 219 start a second series with a "two" suffix: 225 becomes korean6two,
        // while 219 stays korean219.
        if (index > 219) {
            koreanLetterName = koreanLetterName + (index - 219) + "two";
        } else {
            koreanLetterName = koreanLetterName + index;
        }
        playAsset(context, koreanLetterName);
    }

    public final InputStream openAsset(String name, Context context) {
        InputStream is = null;
        try {
            is = context.getAssets().open(name + ".mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }

    public final InputStream openExternalFile(String fileName) {
        String exactFileName = null;
        InputStream is = null;
        try {
            exactFileName = fileName + ".mp3";
            // The file is looked up in the .KoreanLetter folder at the root of external storage;
            // exactFileName only feeds the error log.
            File file = new File(Environment.getExternalStorageDirectory(), ".KoreanLetter/" + fileName + ".mp3");
            is = new FileInputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("PlayerUtil", "exactFileName: "+ exactFileName);
        }
        return is;
    }

}
