/*
 * Wires the catalogue's three cards to their click listeners once any message arrives;
 * LoadPhrasesTask sends that message after storing the catalogue items, so the cards stay inert
 * until then.
 */
package app.practice.listeners;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;

public class CatalogueHandler extends Handler {

    public final PracticeCatalogueActivity activity;

    public CatalogueHandler(PracticeCatalogueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Message content is ignored, and a failure is only printed.
        try{
            activity.cardFirst.setOnClickListener(new OpenPlayerListClick(this));
            activity.cardSecond.setOnClickListener(new PronunciationPracticeClick(this));
            activity.cardThird.setOnClickListener(new WritingPracticeClick(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
