/*
 * Captures List of PhraseItem as a Gson TypeToken and keeps the writing activity passed in.
 */
package app.practice;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.PhraseItem;

/**
 * The same callback type for a phrase list, bound to the writing practice screen.
 */
public class WritingPhrasesType extends TypeToken<List<PhraseItem>> {
    
    /**
     * The type Gson reads comes from the generic superclass, not from this field.
     */
    public final WritingPracticeActivity activity;
    
    public WritingPhrasesType(WritingPracticeActivity activity) {
        this.activity = activity;
    }
}
