/*
 * Item decoration for lists backed by SectionListAdapter that draws a colored title band over
 * header rows and a thin divider over the other rows. getItemOffsets and onDraw both ask the
 * adapter's isHeader for each position, so the same rows get space and paint. For any other
 * adapter type both methods do nothing. Sizes are converted from dp once in the constructor using
 * the display density.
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
 * getItemOffsets reserves 80 dp above headers and 1 px above other rows; onDraw paints exactly into
 * those gaps.
 */
public class LessonHeaderDecoration extends RecyclerView.ItemDecoration {
    public int textPadding;
    public Rect bounds;
    public Paint backgroundPaint;
    public Paint linePaint;
    public Paint textPaint;
    public int headerHeight;
    public Context context;

    public LessonHeaderDecoration(final Context ctx) {
        this.context = ctx;
        // At density 2.0, 80 dp gives (int)(160 + 0.5) = 160 px and 16 dp gives 32 px.
        this.headerHeight = this.dpToPx(ctx, 80.0F);
        this.textPadding = this.dpToPx(ctx, 16.0F);
        this.bounds = new Rect();
        (this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(ctx.getResources().getColor(R.color.lesson_header_band));
        (this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setTextSize(64f);
        // The text size is a fixed 64 px and, unlike the band height, is not scaled by density.
        this.textPaint.setColor(Color.BLACK);
        (this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setColor(ctx.getResources().getColor(R.color.lesson_divider));
    }

    public final int dpToPx(final Context context, final float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 25 dp at density 1.5 is
        // 37.5, plus 0.5 gives 38.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof SectionListAdapter) {
            final SectionListAdapter adapter = (SectionListAdapter) parent.getAdapter();
            for (int count = parent.getChildCount(), i = 0; i < count; ++i) {
                View v = parent.getChildAt(i);
                // For a child no longer bound to the adapter this is -1
                // (RecyclerView.NO_POSITION), and that value still goes to isHeader.
                int position = parent.getChildAdapterPosition(v);
                boolean isHeader = adapter.isHeader(position);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (isHeader) {
                    // Header rows get a filled band above them with the section title
                    c.drawRect(left, v.getTop() - this.headerHeight, right, v.getTop(), this.backgroundPaint);
                    this.textPaint.getTextBounds(adapter.getHeaderText(position), 0, adapter.getHeaderText(position).length(), this.bounds);
                    // The baseline reduces to v.getTop() - 64 + bounds.height() / 3; with top 500
                    // and 45 px high text it is 500 - 64 + 15 = 451, inside the band that ends at
                    // 500.
                    c.drawText(adapter.getHeaderText(position), left + this.textPadding, v.getTop() - this.headerHeight + this.headerHeight - 64 + this.bounds.height() / 3, this.textPaint);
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
                // This must equal headerHeight so the band drawn in onDraw fits exactly between
                // the previous row and the header view.
                outRect.top = this.headerHeight;
            } else {
                outRect.top = 1;
            }
        }
    }
}
