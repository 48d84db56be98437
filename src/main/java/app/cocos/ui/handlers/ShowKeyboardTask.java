/*
 * Focuses the given EditText and asks the input method manager to show the soft keyboard for it,
 * with no show flags (0). As a TimerTask, run executes on the scheduling Timer's own thread when
 * it fires.
 */
package app.cocos.ui.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvivio.cocosandroid.activity.ForgotPasswordEmailActivity;

import java.util.TimerTask;

public class ShowKeyboardTask extends TimerTask {
    public final ForgotPasswordEmailActivity activity;
    public final EditText input;

    public ShowKeyboardTask(ForgotPasswordEmailActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void run() {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
    }
}
