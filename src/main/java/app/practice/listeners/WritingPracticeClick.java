/*
 * Opens the writing practice screen for the catalogue's practice type with phrase type 1 and the
 * catalogue items as Gson JSON; unlike the pronunciation card, it checks neither permission nor
 * storage first.
 */
package app.practice.listeners;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;
import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

public class WritingPracticeClick implements View.OnClickListener {
    public final CatalogueHandler catalogueHandler;

    public WritingPracticeClick(final CatalogueHandler catalogueHandler) {
        this.catalogueHandler = catalogueHandler;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(catalogueHandler.activity, WritingPracticeActivity.class);
        intent.putExtra("PRAME_TYPE", catalogueHandler.activity.practiceType);
        intent.putExtra("PHRASES_TYPE", 1);
        // The items are taken from the activity at click time.
        intent.putExtra("phrasesArray", new Gson().toJson(PracticeCatalogueActivity.getCatalogueItems(catalogueHandler.activity)));
        catalogueHandler.activity.startActivity(intent);
    }
}
