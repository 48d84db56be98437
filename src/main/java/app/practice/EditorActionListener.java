/*
 * Listens for editor actions on a text field of the writing practice screen. It returns false in
 * every case, so the field's default handling of each action goes ahead unchanged.
 */
package app.practice;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalvivio.cocosandroid.player.WritingPracticeActivity;

public class EditorActionListener implements TextView.OnEditorActionListener {
    
    public final WritingPracticeActivity activity;
    
    public EditorActionListener(WritingPracticeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_NEXT && event != null) {
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction()) {
            }
        }
        return false;
    }
}
