/*
 * Gives Gson the generic type List of PhraseItem and keeps the activity passed in.
 */
package app.practice;

import com.dalvivio.cocosandroid.player.PlayerListActivity;

import app.model.PhraseItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps a reference to the player list activity and declares no methods of its own.
 */
public class PlayerListPhrasesType extends TypeToken<List<PhraseItem>> {

    /**
     * Kept for the activity's own use; TypeToken does not read it.
     */
    public final PlayerListActivity activity;

    public PlayerListPhrasesType(PlayerListActivity activity) {
        this.activity = activity;
    }
}
