/*
 * Scheduled on a Timer; run hands the focus and keyboard work back to the field's own thread.
 */
package app.cocos.ui.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * Focuses a field of an account dialog (user name, email or password) and shows the keyboard
 * once the dialog is up.
 */
public class NameFocusTask extends TimerTask {
    public final UserInfoItemListener owner;
    public final EditText input;

    public NameFocusTask(UserInfoItemListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer's background thread, and post moves requestFocus and
        // showSoftInput onto the view's UI thread.
        input.post(() -> {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, 0);
        });
    }
}
