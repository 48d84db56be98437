/*
 * On any message it receives, attaches click listeners to the activity's three cards: the first
 * opens the phrase player, the second pronunciation practice and the third writing practice. Each
 * listener gets this handler and reaches the activity through its activity field.
 */
package app.practice;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.player.DailyPhrasesCatalogueActivity;

public class PhrasesCatalogueHandler extends Handler {
    public final DailyPhrasesCatalogueActivity activity;

    public PhrasesCatalogueHandler(DailyPhrasesCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
                activity.cardOne.setOnClickListener(new PhrasesPlayerClickListener(this));
                activity.cardTwo.setOnClickListener(new PronunciationClickListener(this));
                activity.cardThree.setOnClickListener(new WritingClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
