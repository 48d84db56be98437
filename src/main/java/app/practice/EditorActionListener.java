package app.practice;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

/**
 * Always returns false, so the editor keeps its default handling for every action, including Enter
 * and the send, next and done actions.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {
    
    public final WritingPracticeActivity activity;
    
    public EditorActionListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId != 4 && actionId != 6 && actionId != 5 && event != null) {
            if (66 == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
            }
        }
        return false;
    }
}
