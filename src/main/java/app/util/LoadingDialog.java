/*
 * A dialog whose whole content is a spinner built in code; because it can't be canceled, it closes
 * only when code dismisses it, not on back or an outside tap.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A progress spinner shown while a server call runs.
 */
public class LoadingDialog extends Dialog {

    public final int type;

    public LoadingDialog(Context context, int type) {
        super(context);
        this.type = type;
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
