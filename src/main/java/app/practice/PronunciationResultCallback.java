package app.practice;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import d.e.d.c.a_2;

import java.util.List;

import app.model.PhraseItem;

/**
 * Callback typed for a phrase list, keeping the pronunciation practice screen it was created for.
 */
public class PronunciationResultCallback extends a_2<List<PhraseItem>> {
    
    public final DailyPhrasesPronunciationPraticeActivity activity;
    
    public PronunciationResultCallback(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }
}
