/*
 * Builds the current words-five question once the activity's word list is ready. It takes the
 * first entry of the current group as the answer, plays that word's audio, shuffles the group in
 * place, then asks the activity to bind views, refresh progress and set up options, in that order.
 * The message's content is ignored.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

import java.util.Collections;
import java.util.Iterator;

public class WordsFiveHandler extends Handler {

    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WordsFiveHandler(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        try{
            // Must precede the shuffle below, which reorders this same list.
            activity.setWordPosition(activity.getCurrentGroup().get(0));
            Iterator<Integer> iterator = activity.getCurrentGroup().iterator();
            while(iterator.hasNext()){
                Log.i("PracticeWhatYouListenWordsFiveActivity","letters1 item:"+iterator.next());
            }
            // Word positions are 1-based: position 3 reads wordList index 2. playKoreanLetter receives
            // the 1-based value.
            activity.currentWord = activity.getWordList().get(activity.getWordPosition()-1);
            // Without an asset path the word is played by its position; otherwise its asset file
            // is played.
            if (activity.currentWord.getAudioPath() == null) {
                activity.playerHelper.playKoreanLetter(activity.getWordPosition(), activity);
            } else {
                activity.playerHelper.playAsset(activity, activity.currentWord.getAudioPath());
            }
            Collections.shuffle(activity.getCurrentGroup());
            Iterator<Integer> iterator1 = activity.getCurrentGroup().iterator();
            while(iterator1.hasNext()){
                Log.i("PracticeWhatYouListenWordsFiveActivity","letters2 item:"+iterator1.next());
            }
            activity.invokeBindViews();
            activity.invokeRefreshProgress();
            activity.invokeSetupOptions();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
