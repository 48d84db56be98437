/*
 * Builds the tap-the-pairs board once the data loader has stored the word list. For each chosen
 * letter number it adds an original tile and a translation tile to the activity's tile list, then
 * shuffles that list. It then refreshes progress, sets up the image and bottom buttons, and builds
 * the letter buttons last, after the tile order is fixed. Any exception is printed and the steps
 * after it are skipped.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.model.PracticeItem;
import app.util.ErrorRecord;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

import java.util.Collections;
import java.util.Iterator;

public class TapPairsHandler extends Handler {
    public final PracticeTapThePairsThreeActivity activity;

    public TapPairsHandler(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void handleMessage(Message message) {
        super.handleMessage(message);

        try {
            // Each chosen letter gets an original tile ("ori") and a translation tile ("tra")
            for (int index = 0; index < PracticeTapThePairsThreeActivity.getCurrentOptions(activity).size(); ++index) {
                int letterNumber = (Integer) PracticeTapThePairsThreeActivity.getCurrentOptions(activity).get(index);
                // Option numbers are 1-based positions in the word list. Example: option 4 reads
                // wordList.get(3) and yields tiles keyed "ori4" and "tra4", whose shared suffix is
                // what the card listener compares.
                ErrorRecord originalTile = new ErrorRecord("ori" + String.valueOf(letterNumber), ((PracticeItem) PracticeTapThePairsThreeActivity.getWordList(activity).get(letterNumber - 1)).getLetter());
                ErrorRecord translationTile = new ErrorRecord("tra" + String.valueOf(letterNumber), ((PracticeItem) PracticeTapThePairsThreeActivity.getWordList(activity).get(letterNumber - 1)).getTranslation());
                // Tiles are appended to whatever the list already holds, so a second message would
                // add every pair again.
                PracticeTapThePairsThreeActivity.getLetterTiles(activity).add(originalTile);
                PracticeTapThePairsThreeActivity.getLetterTiles(activity).add(translationTile);
            }

            // The card listener looks tiles up by their index in this shuffled list, so the letter
            // buttons must be built after the shuffle.
            Collections.shuffle(PracticeTapThePairsThreeActivity.getLetterTiles(activity));

            Iterator iterator = PracticeTapThePairsThreeActivity.getCurrentOptions(activity).iterator();
            while (iterator.hasNext()) {
                Log.i("PracticeTapThePairsThreeActivity", "letters item:" + ((Integer) iterator.next()).intValue());
            }

            PracticeTapThePairsThreeActivity.invokeUpdateProgressUi(activity);
            PracticeTapThePairsThreeActivity.invokeSetupImageButton(activity);
            PracticeTapThePairsThreeActivity.invokeSetupBottomButtons(activity);
            PracticeTapThePairsThreeActivity.invokeSetupLetterButtons(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
