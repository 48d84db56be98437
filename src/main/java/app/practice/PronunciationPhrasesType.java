/*
 * Subclasses Gson's TypeToken so that List of PhraseItem is captured as the generic superclass
 * type, letting a JSON array be parsed into PhraseItem objects.
 */
package app.practice;

import com.dalvivio.cocosandroid.player.DailyPhrasesPronunciationPraticeActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.model.PhraseItem;

/**
 * Callback typed for a phrase list, keeping the pronunciation practice screen it was created for.
 */
public class PronunciationPhrasesType extends TypeToken<List<PhraseItem>> {
    
    /**
     * Extra state; the captured type does not depend on it.
     */
    public final DailyPhrasesPronunciationPraticeActivity activity;
    
    public PronunciationPhrasesType(DailyPhrasesPronunciationPraticeActivity activity) {
        this.activity = activity;
    }
}
