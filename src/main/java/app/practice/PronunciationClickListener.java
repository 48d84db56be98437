/*
 * Opens pronunciation practice for the current phrases only when recording is allowed and storage
 * is sufficient; otherwise it shows one of two dialogs. The intent carries the phrase type,
 * PHRASES_TYPE 0 and the phrases as Gson JSON, like the other two card listeners.
 */
package app.practice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import app.util.PermissionHelper;
import app.util.AppUtils;

public class PronunciationClickListener implements View.OnClickListener {
    public final PhrasesCatalogueHandler host;

    public PronunciationClickListener(PhrasesCatalogueHandler host) {
        this.host = host;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        boolean hasSpace = AppUtils.hasEnoughStorage();
        Log.i("DailyPhrasesCatalogueActivity", "hasSpace:" + hasSpace);
        // Permission is checked first, so a user lacking both permission and space sees the retry
        // dialog, not the OK dialog; the storage result is still computed and logged.
        if(!PermissionHelper.hasPermission(host.activity,Manifest.permission.RECORD_AUDIO)){
            AppUtils.showRetryDialog(host.activity);
        }else if (!hasSpace) {
            AppUtils.showOkDialog(host.activity);
        } else{
            Intent intent = new Intent(host.activity, DailyPhrasesPronunciationPraticeActivity.class);
            intent.putExtra("PRAME_TYPE", host.activity.phraseType);
            intent.putExtra("PHRASES_TYPE", 0);

            intent.putExtra("phrasesArray", new Gson().toJson(DailyPhrasesCatalogueActivity.getPhrases(host.activity)));
            host.activity.startActivity(intent);
        }
    }
}
