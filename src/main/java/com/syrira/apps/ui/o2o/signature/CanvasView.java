package com.syrira.apps.ui.o2o.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The signature pad of the O2O hand-over: a finger draws black strokes on a white sheet (DRAW) or
 * wipes them out again (ERASER). The sheet is kept as a bitmap, which is what gets uploaded;
 * hasSignature tells whether a stroke is left on it.
 */
public class CanvasView extends View {

    public enum Mode {
        DRAW, ERASER
    }

    public Mode mode = Mode.DRAW;
    public boolean hasSignature = false;

    public Bitmap bitmap;
    public Canvas bitmapCanvas;
    public final Path path = new Path();
    public final Paint penPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint eraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setupPaint(penPaint, Color.BLACK, 3 * density);
        setupPaint(eraserPaint, Color.WHITE, 24 * density);
        setBackgroundColor(Color.WHITE);
    }

    public static void setupPaint(Paint paint, int color, float width) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Paint currentPaint() {
        return mode == Mode.ERASER ? eraserPaint : penPaint;
    }

    /** The sheet as drawn so far (white, with the strokes), or null before the view was laid out. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Starts on a clean sheet. */
    public void clear() {
        path.reset();
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.WHITE);
        }
        hasSignature = false;
        invalidate();
    }

    /** Whether the sheet is all white again, every stroke rubbed out. */
    public boolean isBlank() {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            if (pixel != Color.WHITE) return false;
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
        if (old != null) {
            bitmapCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.drawPath(path, currentPaint());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, currentPaint());
                }
                if (mode == Mode.DRAW) {
                    hasSignature = true;
                } else if (hasSignature && bitmap != null) {
                    hasSignature = !isBlank();
                }
                path.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
