/*
 * Gates the pronunciation practice screen behind the audio recording permission and free storage,
 * then launches it with the same extras as the other catalogue cards: practice type, phrase type 1
 * and the items as JSON.
 */
package app.practice.listeners;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;

import app.util.AppUtils;
import app.util.PermissionHelper;
import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

public class PronunciationPracticeClick implements View.OnClickListener {
    public final CatalogueHandler catalogueHandler;

    public PronunciationPracticeClick(final CatalogueHandler catalogueHandler) {
        this.catalogueHandler = catalogueHandler;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(final View v) {

        // Storage is measured on every click, even when the permission check below ends the click
        // first.
        final boolean hasSpace = AppUtils.hasEnoughStorage();
        Log.i("PracticeCatalogueActivity", "hasSpace:" + hasSpace);

        // Permission is tested first, so without RECORD_AUDIO the retry dialog shows even if
        // storage is also short; the OK dialog appears only when permission is granted and space
        // is too low.
        if(!PermissionHelper.hasPermission(catalogueHandler.activity, Manifest.permission.RECORD_AUDIO))
            AppUtils.showRetryDialog(catalogueHandler.activity);
        else if(!hasSpace)
            AppUtils.showOkDialog(catalogueHandler.activity);
        else {
            final Intent intent = new Intent(catalogueHandler.activity, DailyPhrasesPronunciationPraticeActivity.class);
            intent.putExtra("PRAME_TYPE", catalogueHandler.activity.practiceType);
            intent.putExtra("PHRASES_TYPE", 1);
            intent.putExtra("phrasesArray", new Gson().toJson(PracticeCatalogueActivity.getCatalogueItems(catalogueHandler.activity)));
            catalogueHandler.activity.startActivity(intent);
        }
    }
}
