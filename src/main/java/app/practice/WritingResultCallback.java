package app.practice;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

import d.e.d.c.a_2;

import java.util.List;

import app.model.PhraseItem;

/**
 * The same callback type for a phrase list, bound to the writing practice screen.
 */
public class WritingResultCallback extends a_2<List<PhraseItem>> {
    
    public final WritingPracticeActivity activity;
    
    public WritingResultCallback(WritingPracticeActivity activity) {
        this.activity = activity;
    }
}
