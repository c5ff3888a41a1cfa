// Stand-in for the CircularSeekBar library the app shipped with: a ring seek bar written for this project.
package com.devadvance.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A ring seek bar. Progress runs clockwise from the top: 0 at the top, a full lap is max.
 * Dragging the pointer past the top clockwise reports one lap up (maxReached), back
 * counter-clockwise one lap down (minReached). Progress set in code is not reported.
 */
public class CircularSeekBar extends View {

    /** Listener of the bar. */
    public interface OnCircularSeekBarChangeListener {
        /** Progress changed; fromUser is true for touches. */
        void onProgressChanged(CircularSeekBar bar, int progress, boolean fromUser);

        /** Touch ended. */
        void onStopTrackingTouch(CircularSeekBar bar);

        /** Touch started. */
        void onStartTrackingTouch(CircularSeekBar bar);

        /** The pointer passed the top clockwise: one lap of max more. */
        void onMaxReached(CircularSeekBar bar, int maxReached);

        /** The pointer passed the top counter-clockwise: one lap of max less. */
        void onMinReached(CircularSeekBar bar, int minReached);
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private final float strokeWidth;
    private final float defaultPointerRadius;

    private float pointerRadius;
    private int max = 100;
    private int progress;
    private boolean readOnly;
    private boolean locked;
    private OnCircularSeekBarChangeListener listener;

    private boolean tracking;
    private float lastAngle;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;
        strokeWidth = 6 * density;
        defaultPointerRadius = 10 * density;
        pointerRadius = defaultPointerRadius;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.BLUE);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.TRANSPARENT);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.BLUE);
    }

    /** Locks the bar: it ignores touches until unlock(). Nothing drawn changes. */
    public void lock() {
        locked = true;
        tracking = false;
    }

    /** Unlocks the bar: it takes touches again unless it is read-only. */
    public void unlock() {
        locked = false;
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setCircleProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setCircleFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPointerColor(int color) {
        pointerPaint.setColor(color);
        invalidate();
    }

    /** Pointer radius in pixels; 0 hides the pointer. */
    public void setPointerRadius(float radius) {
        pointerRadius = Math.max(0, radius);
        invalidate();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        if (readOnly) {
            tracking = false;
        }
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the value of one lap; the progress is kept within it. */
    public void setMax(int max) {
        this.max = Math.max(0, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** Moves the pointer (kept within 0..max); the listener is not told. */
    public void setProgress(int progress) {
        // Unlike the CircularSeekBar library, which passes a changed value to the listener's
        // onProgressChanged with fromUser false, this stub tells no listener.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int fallback = (int) (200 * density);
        boolean wFree = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED;
        boolean hFree = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED;
        int w = wFree ? Integer.MAX_VALUE : MeasureSpec.getSize(widthSpec);
        int h = hFree ? Integer.MAX_VALUE : MeasureSpec.getSize(heightSpec);
        int side = Math.min(w, h);
        if (side == Integer.MAX_VALUE) {
            side = fallback;
        }
        setMeasuredDimension(resolveSize(side, widthSpec), resolveSize(side, heightSpec));
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float ringRadius() {
        float inner = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float inset = Math.max(strokeWidth / 2, Math.max(pointerRadius, defaultPointerRadius));
        return Math.max(0, inner - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float r = ringRadius();
        if (r <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, Math.max(0, r - strokeWidth / 2), fillPaint);
        canvas.drawCircle(cx, cy, r, circlePaint);
        float sweep = max > 0 ? 360f * progress / max : 0;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        if (sweep > 0) {
            canvas.drawArc(oval, -90, sweep, false, progressPaint);
        }
        if (pointerRadius > 0) {
            double rad = Math.toRadians(sweep);
            canvas.drawCircle((float) (cx + r * Math.sin(rad)), (float) (cy - r * Math.cos(rad)),
                    pointerRadius, pointerPaint);
        }
    }

    /** Angle of a point around the centre, 0 at the top, growing clockwise, in [0, 360). */
    private float angleOf(float x, float y) {
        double deg = Math.toDegrees(Math.atan2(x - centerX(), centerY() - y));
        return (float) ((deg + 360) % 360);
    }

    private boolean onRing(float x, float y) {
        float d = (float) Math.hypot(x - centerX(), y - centerY());
        float tolerance = Math.max(strokeWidth, pointerRadius) + 24 * density;
        return Math.abs(d - ringRadius()) <= tolerance;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly || locked || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!onRing(x, y)) {
                    return false;
                }
                tracking = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                lastAngle = angleOf(x, y);
                moveTo(lastAngle);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                // Right at the centre the angle means nothing.
                if (Math.hypot(x - centerX(), y - centerY()) < ringRadius() / 4) {
                    return true;
                }
                float angle = angleOf(x, y);
                if (listener != null) {
                    if (lastAngle > 270 && angle < 90) {
                        listener.onMaxReached(this, max);
                    } else if (lastAngle < 90 && angle > 270) {
                        listener.onMinReached(this, max);
                    }
                }
                lastAngle = angle;
                moveTo(angle);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return tracking;
        }
    }

    private void moveTo(float angle) {
        progress = Math.min(max, (int) (angle / 360f * max));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }
}
