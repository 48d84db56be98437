/*
 * Opens PlayerListActivity for the activity's current phrase type, sending the phrase type, a
 * PHRASES_TYPE of 0 and the activity's phrases as read at click time.
 */
package app.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;
import com.dalvivio.cocosandroid.player.PlayerListActivity;

public class PhrasesPlayerClickListener implements View.OnClickListener {

    public final PhrasesCatalogueHandler host;

    public PhrasesPlayerClickListener(PhrasesCatalogueHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.activity, PlayerListActivity.class);
        intent.putExtra("PRAME_TYPE", host.activity.phraseType);
        // The pronunciation and writing listeners send the same three extras under the same keys.
        intent.putExtra("PHRASES_TYPE", 0);

        // The phrase list is passed under the phrasesArray key as Gson's JSON for it.
        intent.putExtra("phrasesArray", new Gson().toJson(DailyPhrasesCatalogueActivity.getPhrases(host.activity)));
        host.activity.startActivity(intent);
    }
}
