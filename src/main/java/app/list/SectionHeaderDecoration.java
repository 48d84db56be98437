/*
 * Item decoration for SectionListAdapter lists, like LessonHeaderDecoration but with a 60 dp band
 * and text sized 16 dp and drawn fill-and-stroke. For each position that isHeader accepts, it
 * reserves headerHeight above the row and paints the band and header text there. Other rows get a
 * 1 px top gap and a divider line. Lists with any other adapter type get no offsets and no
 * drawing.
 */
package app.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydanex.lib.R;

/**
 * getItemOffsets reserves space above rows and onDraw paints into it, so both must use the same
 * heights.
 */
public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    public int textPadding;
    public Rect bounds;
    public Paint backgroundPaint;
    public Paint linePaint;
    public Paint textPaint;
    public int headerHeight;
    public Context context;

    public SectionHeaderDecoration(final Context ctx) {
        this.context = ctx;
        // At density 3.0, 60 dp becomes (int)(180 + 0.5) = 180 px; at 1.5 it is 90 px.
        this.headerHeight = this.dpToPx(ctx, 60.0F);
        this.textPadding = this.dpToPx(ctx, 16.0F);
        this.bounds = new Rect();
        (this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(ctx.getResources().getColor(R.color.lesson_header_band));
        (this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setTextSize(this.dpToPx(ctx, 16.0F));
        this.textPaint.setColor(Color.BLACK);
        // FILL_AND_STROKE with a 1 px stroke draws the glyphs slightly heavier than fill alone.
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setStrokeWidth(1f);
        (this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(ctx.getResources().getColor(R.color.lesson_divider));
    }

    public final int dpToPx(final Context context, final float dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 is 22.5, plus 0.5 gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SectionListAdapter) {
            final SectionListAdapter adapter = (SectionListAdapter) parent.getAdapter();
            for (int count = parent.getChildCount(), i = 0; i < count; ++i) {
                View v = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(v);
                // isHeader and getHeaderText are called with the child's adapter position, so the
                // adapter must answer for every bound row.
                boolean isHeader = adapter.isHeader(position);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (isHeader) {
                    // Header rows get a filled band above them with the section title
                    c.drawRect(left, v.getTop() - this.headerHeight, right, v.getTop(), this.backgroundPaint);
                    this.textPaint.getTextBounds(adapter.getHeaderText(position), 0, adapter.getHeaderText(position).length(), this.bounds);
                    // The baseline simplifies to v.getTop() - 74 + bounds.height() / 3; with top
                    // 400 and text 30 px high it is 400 - 74 + 10 = 336.
                    c.drawText(adapter.getHeaderText(position), left + this.textPadding, v.getTop() - this.headerHeight + this.headerHeight - 74 + this.bounds.height() / 3, this.textPaint);
                } else {
                    c.drawRect(left, v.getTop() - 1, right, v.getTop(), this.linePaint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SectionListAdapter) {
            final SectionListAdapter adapter = (SectionListAdapter) parent.getAdapter();
            int position = parent.getChildAdapterPosition(v);
            if (adapter.isHeader(position)) {
                // At density 2.0 this is 120 px, so the header row starts 120 px below the bottom
                // of the previous row.
                outRect.top = this.headerHeight;
            } else {
                outRect.top = 1;
            }
        }
    }
}
