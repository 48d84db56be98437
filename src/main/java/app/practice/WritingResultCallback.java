package app.practice;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.PhraseItem;

/**
 * The same callback type for a phrase list, bound to the writing practice screen.
 */
public class WritingResultCallback extends TypeToken<List<PhraseItem>> {
    
    public final WritingPracticeActivity activity;
    
    public WritingResultCallback(WritingPracticeActivity activity) {
        this.activity = activity;
    }
}
