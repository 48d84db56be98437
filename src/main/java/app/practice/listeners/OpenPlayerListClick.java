/*
 * Opens the player list for the catalogue's current practice type, passing the type as PRAME_TYPE,
 * phrase type 1, and the catalogue items serialized to JSON with Gson.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;
import com.dalvivio.cocosandroid.player.PlayerListActivity;

public class OpenPlayerListClick implements View.OnClickListener {

    public final CatalogueHandler catalogueHandler;

    public OpenPlayerListClick(CatalogueHandler catalogueHandler) {
        this.catalogueHandler = catalogueHandler;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        Log.i("PracticeCatalogueActivity", "index:" + catalogueHandler.activity.practiceType);
        Intent intent = new Intent(catalogueHandler.activity, PlayerListActivity.class);
        intent.putExtra("PRAME_TYPE", catalogueHandler.activity.practiceType);
        intent.putExtra("PHRASES_TYPE", 1);
        // The items are read from the activity when the click happens, after LoadPhrasesTask
        // stored them and the handler installed this listener.
        intent.putExtra("phrasesArray", new Gson().toJson(PracticeCatalogueActivity.getCatalogueItems(catalogueHandler.activity)));
        catalogueHandler.activity.startActivity(intent);
    }
}
