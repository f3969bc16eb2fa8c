/*
 * A web image that zooms and pans by touch. Touches go to a scale detector and a gesture detector.
 * The first pinch copies the current image matrix and switches to MATRIX, and from then on
 * gestures scale and move that matrix. The zooming flag tells the view's own setScaleType calls
 * apart from a caller's, so resetZoom can return to the caller's type.
 */
package com.melranor.reference.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * WebImageView that can be zoomed with two fingers (up to MAX_SCALE) and moved while zoomed.
 * A double tap returns to the scale type set by the caller.
 */
public class WebTouchImageView extends WebImageView {
    private static final float MAX_SCALE = 4f;

    private Matrix matrix;
    /**
     * Total zoom since the pinch began, kept between 1 and MAX_SCALE.
     */
    private float scale;
    // set while the view itself switches to MATRIX, so the caller's scale type is kept
    private boolean zooming;
    private ScaleType baseScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public WebTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        matrix = new Matrix();
        scale = 1f;
        // setScaleType may already have set the base type during the super constructor; only when
        // it has not is the current type taken.
        if (baseScaleType == null) {
            baseScaleType = getScaleType();
        }
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startZoom();
                float factor = detector.getScaleFactor();
                // For example, scale 3.5 and factor 1.5 would give 5.25, which is capped at 4, so
                // the matrix is scaled by 4 / 3.5 ≈ 1.14.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = newScale / scale;
                scale = newScale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only while zoomed; at scale 1 the picture stays put.
                if (scale > 1f) {
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (!zooming) {
            baseScaleType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, or before the detectors are built, the view keeps its default touch
        // handling.
        if (getDrawable() == null || scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the gesture's later events coming to this view.
        return true;
    }

    /**
     * Starts from the matrix the current scale type gives, so the picture does not jump.
     */
    private void startZoom() {
        if (!zooming) {
            matrix.set(getImageMatrix());
            scale = 1f;
            zooming = true;
            // Calling super.setScaleType skips the override, so the caller's base type is kept.
            super.setScaleType(ScaleType.MATRIX);
        }
    }

    public void resetZoom() {
        // Does nothing unless a pinch has switched the view to MATRIX.
        if (zooming) {
            zooming = false;
            scale = 1f;
            matrix.reset();
            super.setScaleType(baseScaleType);
        }
    }
}
