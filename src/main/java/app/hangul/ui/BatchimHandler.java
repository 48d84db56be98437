/*
 * On any message, inflates the detail layout, builds an AboutHangulDetailAdapter from the
 * activity's batchim letters and sets it on the activity's recycler view. BatchimDataLoader sends
 * message 0 once the letters are loaded.
 */
package app.hangul.ui;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.hangul.HangulBatchimActivity;

public class BatchimHandler extends Handler {
    public final HangulBatchimActivity activity;

    public BatchimHandler(HangulBatchimActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            // attachToRoot is false: the recycler view only supplies layout params, and the
            // inflated view goes to the adapter instead.
            View view = LayoutInflater.from(activity).inflate(R.layout.hangul_activity_detail, activity.recyclerView, false);
            activity.adapter = new AboutHangulDetailAdapter(activity, view, HangulBatchimActivity.buildBatchimLetters(activity));
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
