/*
 * Holds one letter and the adapter that owns the row; a click builds an intent from the adapter's
 * context and passes the letter's id under "SELECT_LETTER".
 */
package app.hangul.ui;

import android.content.Intent;
import android.view.View;
import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;
import app.model.PracticeItem;

/**
 * Title of a batchim row: opens the letter's detail screen.
 */
public class BatchimTitleClickListener implements View.OnClickListener {
    public final AboutHangulDetailAdapter adapter;
    public final PracticeItem letter;

    public BatchimTitleClickListener(AboutHangulDetailAdapter adapter, PracticeItem letter) {
        this.adapter = adapter;
        this.letter = letter;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context is used both to build and to start the intent, so it must be able
        // to start activities.
        Intent intent = new Intent(AboutHangulDetailAdapter.getContext(adapter), HangulVowelConsonantsDetailActivity.class);
        // The detail screen reads this key to choose which letter to show; the id comes from
        // getLetterId at click time.
        intent.putExtra("SELECT_LETTER", letter.getLetterId());
        AboutHangulDetailAdapter.getContext(adapter).startActivity(intent);
    }
}
