package com.evdedor.ladakhexpedition.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms, from its own size up to MAX_SCALE, and that one finger pans
 * while it is zoomed. The parent clips it, so the zoomed image stays inside its page.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;

    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    private int lastPointerCount;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                panBy(0, 0);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        boolean zoomed = getScaleX() > 1f;
        // While zoomed, or while two fingers are down, a drag belongs to the image, not the pager.
        getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
        // The first move after a finger lifts only sets where the pan starts from.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoomed && !scaleDetector.isInProgress()
                && event.getPointerCount() == 1 && lastPointerCount == 1) {
            panBy(event.getRawX() - lastX, event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        lastPointerCount = event.getPointerCount();
        return true;
    }

    // Moves the zoomed view, keeping its edges outside the page's so that no gap shows.
    private void panBy(float dx, float dy) {
        float maxX = (getScaleX() - 1f) * getWidth() / 2f;
        float maxY = (getScaleY() - 1f) * getHeight() / 2f;
        setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() + dx)));
        setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() + dy)));
    }
}
