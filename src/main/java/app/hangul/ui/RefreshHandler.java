/*
 * On any message, redraws the detail activity's parts in a fixed order: letter info, image,
 * pronunciation, origin and strokes. The message's content is ignored. If one step throws, the
 * steps after it are skipped and keep their old content.
 */
package app.hangul.ui;

import android.os.Handler;
import android.os.Message;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

public class RefreshHandler extends Handler {
    public final HangulVowelConsonantsDetailActivity activity;

    public RefreshHandler(HangulVowelConsonantsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            HangulVowelConsonantsDetailActivity.showLetterInfo(this.activity);
            HangulVowelConsonantsDetailActivity.showImage(this.activity);
            HangulVowelConsonantsDetailActivity.showPronunciation(this.activity);
            HangulVowelConsonantsDetailActivity.showOrigin(this.activity);
            HangulVowelConsonantsDetailActivity.showStrokes(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
