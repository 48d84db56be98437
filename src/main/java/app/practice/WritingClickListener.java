/*
 * Opens WritingPracticeActivity for the current phrases, sending the activity's phrase type, a
 * PHRASES_TYPE of 0 and the phrases serialized by Gson, read at click time.
 */
package app.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

public class WritingClickListener implements View.OnClickListener {
    public final PhrasesCatalogueHandler host;

    public WritingClickListener(PhrasesCatalogueHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.activity, WritingPracticeActivity.class);
        intent.putExtra("PRAME_TYPE", host.activity.phraseType);
        intent.putExtra("PHRASES_TYPE", 0);

        // These extras match the ones the player and pronunciation listeners send.
        intent.putExtra("phrasesArray", new Gson().toJson(DailyPhrasesCatalogueActivity.getPhrases(host.activity)));
        host.activity.startActivity(intent);
    }
}
