package com.fenvavik.yd252.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪：外圈和一个随倾斜移动的气泡，水平时气泡变为绿色
 */
public class LevelView extends View {
    /** Tilt (radians) that moves the bubble to the edge of the ring. */
    private static final double MAX_TILT = Math.PI / 6;
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRoll, mPitch;
    private boolean mCenter;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(6f);
        mRingPaint.setColor(Color.parseColor("#969699"));
    }

    /** roll and pitch in radians; a tilt of MAX_TILT or more puts the bubble at the ring. */
    public void setAngle(float roll, float pitch) {
        mRoll = roll;
        mPitch = pitch;
        invalidate();
    }

    public void setCenter(boolean center) {
        mCenter = center;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The 6px margin equals the stroke width, keeping the ring's stroke inside the view. E.g.
        // 200x300 gives radius 94, bubble 18.8 and travel 75.2, so the bubble never crosses the
        // ring.
        float radius = Math.min(cx, cy) - 6f, bubble = radius / 5f, travel = radius - bubble;
        canvas.drawCircle(cx, cy, radius, mRingPaint);
        // When level the bubble sits in the centre; otherwise it moves to the raised side (a positive roll raises
        // the right edge, a negative pitch the top edge).
        float dx = mCenter ? 0 : (float) (mRoll / MAX_TILT), dy = mCenter ? 0 : (float) (mPitch / MAX_TILT);
        float len = (float) Math.hypot(dx, dy);
        // Keeps the bubble within the ring. E.g. a roll of π/12 alone moves it halfway; roll and
        // pitch both π/6 give length √2, scaled back to about 0.71 each.
        if (len > 1f) {
            dx /= len;
            dy /= len;
        }
        mBubblePaint.setColor(mCenter ? Color.parseColor("#4CAF50") : Color.parseColor("#0098E5"));
        canvas.drawCircle(cx + dx * travel, cy + dy * travel, bubble, mBubblePaint);
    }
}
