/*
 * A handwriting pad that draws finger strokes into a fixed 512 by 512 bitmap and shows that bitmap
 * scaled to fit the view. A matrix computed on the first draw maps the bitmap onto the view, and
 * its inverse maps touch points back into bitmap coordinates. Touch events extend one shared path,
 * which is painted into the bitmap's canvas on each event and each draw. Lifting the finger
 * notifies a listener, and the bitmap's pixels can then be read out as brightness values.
 * initBitmap or resetCanvas must run before touch input, since strokes are drawn into the bitmap's
 * canvas.
 */
package com.dalvivio.cocosandroid.hangul;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PaintView extends View {
    public Bitmap bitmap;
    public Canvas canvas;
    public Matrix scaleMatrix = new Matrix();
    public Matrix inverseMatrix = new Matrix();
    public boolean transformReady;
    public EventUpListener eventUpListener;
    public PointF lastPoint = new PointF();
    /**
     * Each move event adds an entry pointing to the same currentPath and the same paint, so only
     * the last entry matters when drawing.
     */
    public ArrayList<StrokeItem> strokes = new ArrayList<StrokeItem>();
    public View hintView;
    public boolean hintShown;
    public Path currentPath;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentPath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(16.0F);
        paint.setFilterBitmap(true);
    }

    /**
     * Converts view coordinates to bitmap coordinates with the inverse of scaleMatrix; until
     * updateTransform runs, the inverse is the identity.
     */
    public void mapPoint(float x, float y, PointF point) {
        float[] src = {x, y};
        inverseMatrix.mapPoints(src);
        point.x = src[0];
        point.y = src[1];
    }

    public void clearCanvas() {
        releaseBitmap();
    }

    public void resetCanvas() {
        initBitmap();
    }

    /**
     * After recycling, bitmap is null, so drawGrid only resets the path and returns, and onDraw
     * then shows nothing until a new bitmap is made.
     */
    public void releaseBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            canvas = null;
        }

        drawGrid();
    }

    public void drawGrid() {
        // Resetting the path first keeps earlier strokes from being painted again onto the fresh
        // grid.
        currentPath.reset();

        if (bitmap == null) {
            return;
        }

        bitmap.eraseColor(Color.WHITE);

        Paint outsideLinePaint = new Paint();
        outsideLinePaint.setStyle(Paint.Style.STROKE);
        outsideLinePaint.setColor(Color.GRAY);
        outsideLinePaint.setStrokeWidth(1f);

        Paint horizontalDotLinePaint = new Paint();
        horizontalDotLinePaint.setStyle(Paint.Style.STROKE);
        horizontalDotLinePaint.setColor(Color.GRAY);
        horizontalDotLinePaint.setStrokeWidth(1f);
        horizontalDotLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        Paint verticalDotLinePaint = new Paint();
        verticalDotLinePaint.setStyle(Paint.Style.STROKE);
        verticalDotLinePaint.setColor(Color.GRAY);
        verticalDotLinePaint.setStrokeWidth(1f);
        verticalDotLinePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));

        // The guide lines are dashed 4 pixels on and 4 off over white, and the grey border is
        // inset 2 pixels from the edges.
        canvas.drawLine(2, canvas.getHeight() / 2, canvas.getWidth() - 2, canvas.getHeight() / 2, horizontalDotLinePaint);
        canvas.drawLine(canvas.getWidth() / 2, 2, canvas.getHeight() / 2, canvas.getHeight() - 2, verticalDotLinePaint);
        canvas.drawRect(new RectF(2, 2, canvas.getWidth() - 3, canvas.getHeight() - 3), outsideLinePaint);
        // The cleared pad is shown at once, not at the next touch.
        invalidate();
    }

    public class StrokeItem {
        public Path path;
        public Paint paint;

        public void setPath(Path _path) {
            path = _path;
        }

        public Path getPath() {
            return path;
        }

        public Paint getPaint() {
            return paint;
        }

        public void setPaint(Paint _paint) {
            paint = _paint;
        }
    }

    public final void updateTransform() {
        float viewW = getWidth();
        float viewH = getHeight();
        float bitmapW = 512;
        float bitmapH = 512;
        float scaleX, scaleY;
        scaleX = viewW / bitmapW;
        scaleY = viewH / bitmapH;
        // Takes the smaller scale so the whole square fits, then centres it. For a 1024 by 768
        // view the scales are 2 and 1.5, so 1.5 is used, the square is drawn 768 wide, and the
        // offsets are 128 and 0.
        scaleX = scaleY = scaleX <= scaleY ? scaleX : scaleY;
        float offsetX = (viewW / 2) - ((scaleX * bitmapW) / 2);
        float offsetY = (viewH / 2) - ((scaleY * bitmapH) / 2);
        scaleMatrix.setScale(scaleX, scaleY);
        scaleMatrix.postTranslate(offsetX, offsetY);
        scaleMatrix.invert(inverseMatrix);
        transformReady = true;
    }

    public float[] getPixelData() {
        float[] data = null;

        Bitmap tofloatSnap = Bitmap.createScaledBitmap(bitmap, 512, 512, false);

        int[] pixels = new int[512 * 512];
        // The 512 by 512 pixels are read row by row into one array of 262144 values.
        tofloatSnap.getPixels(pixels, 0, 512, 0, 0, 512, 512);

        data = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            // gray scale the pixels
            int brightness = pixels[i] & 0xff;
            data[i] = (float) ((double) brightness / 255.0);
        }
        return data;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!transformReady) {
            updateTransform();
        }

        if (bitmap == null) {
            return;
        }

        // Paints the latest stroke into the bitmap before the bitmap is shown, so the screen
        // includes the newest point.
        if (strokes.size() > 0) {
            this.canvas.drawPath(strokes.get(strokes.size() - 1).getPath(), strokes.get(strokes.size() - 1).getPaint());
        }

        canvas.drawBitmap(bitmap, scaleMatrix, paint);
    }

    public Paint paint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (hintShown == true) {
            hintView.setVisibility(INVISIBLE);
            hintShown = false;
        }
        StrokeItem item = new StrokeItem();
        // Commits the path as it stood before this event, so each event paints the stroke up to
        // the previous point.
        this.canvas.drawPath(currentPath, paint);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mapPoint(event.getX(), event.getY(), lastPoint);
            currentPath.moveTo(lastPoint.x, lastPoint.y);
            // A line to the same point gives a touch without movement a segment, which the round
            // cap draws as a dot.
            currentPath.lineTo(lastPoint.x, lastPoint.y);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mapPoint(event.getX(), event.getY(), lastPoint);
            currentPath.lineTo(lastPoint.x, lastPoint.y);
            item.setPath(currentPath);
            paint.setColor(Color.BLACK);
            item.setPaint(paint);
            strokes.add(item);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            eventUpListener.onEventUp();
        }

        invalidate();
        return true;
    }


    public void setDrawText(View view) {
        hintView = view;
        hintShown = true;
    }

    public void setEventUpListener(EventUpListener _eventUpListener) {
        eventUpListener = _eventUpListener;
    }

    public interface EventUpListener {
        void onEventUp();
    }

    public void initBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        drawGrid();
    }

}
