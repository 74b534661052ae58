package com.fenvavik.yd252.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Shows a blurred copy of what lies behind it: before each frame the window's root view is drawn
 * into a bitmap downscaled by DOWNSAMPLE, box-blurred, and handed to drawBlurredBitmap.
 */
public class RealtimeBlurView extends View {
    /**
     * A 400x200 px view blurs a 100x50 bitmap; RADIUS 3 averages up to 7 samples per axis.
     */
    private static final int DOWNSAMPLE = 4, RADIUS = 3, OVERLAY_COLOR = 0xAAFFFFFF;
    /** Blur views skip drawing while any of them captures the window, so none draws itself. */
    private static int sCapturing;
    private Bitmap mBitmap;
    private int[] mPixels, mTmp;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG), mOverlayPaint = new Paint();
    private final Rect mSrc = new Rect(), mDst = new Rect();
    private final int[] mLoc = new int[2], mRootLoc = new int[2];

    /**
     * Runs before every frame while attached. It returns true so the frame always goes ahead, and
     * a hidden view skips the capture.
     */
    private final ViewTreeObserver.OnPreDrawListener mPreDraw = () -> {
        if (isShown()) capture();
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on each attach and removed on detach, so a detached view leaves no listener on the
        // tree.
        getViewTreeObserver().addOnPreDrawListener(mPreDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDraw);
        super.onDetachedFromWindow();
    }

    private void capture() {
        // Before layout there is nothing to capture; any earlier bitmap is kept as it is.
        if (getWidth() == 0 || getHeight() == 0) return;
        // Integer division with a floor of 1: a 3 px wide view still gets a 1 px wide bitmap.
        int w = Math.max(1, getWidth() / DOWNSAMPLE), h = Math.max(1, getHeight() / DOWNSAMPLE);
        // The bitmap and both pixel buffers are reallocated only when the downscaled size changes.
        boolean fresh = mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h;
        if (fresh) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mPixels = new int[w * h];
            mTmp = new int[w * h];
        }
        View root = getRootView();
        getLocationInWindow(mLoc);
        root.getLocationInWindow(mRootLoc);
        // Cleared first so transparent parts of the root don't keep the last frame's pixels.
        mBitmap.eraseColor(0);
        Canvas c = new Canvas(mBitmap);
        c.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        // The translate comes after the scale, so the offset is in full-size pixels and puts this
        // view's top-left at the bitmap origin.
        c.translate(mRootLoc[0] - mLoc[0], mRootLoc[1] - mLoc[1]);
        // While this is non-zero every blur view's draw() is skipped, this one included. The
        // finally block restores the count even if root.draw throws.
        sCapturing++;
        try {
            root.draw(c);
        } finally {
            sCapturing--;
        }
        mBitmap.getPixels(mPixels, 0, w, 0, 0, w, h);
        boxBlur(mPixels, mTmp, w, h, 1, w);
        boxBlur(mTmp, mPixels, h, w, w, 1);
        mBitmap.setPixels(mPixels, 0, w, 0, 0, w, h);
        // A new bitmap needs a redraw; later frames reuse it, and the recorded drawing shows its
        // new pixels.
        if (fresh) invalidate();
    }

    /** Averages each pixel with RADIUS neighbours on each side along one axis (step), per line. */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the samples taken, so pixel
                // 0 averages RADIUS + 1 = 4 values.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++, n++) {
                    int p = in[base + k * step];
                    // >>> keeps alpha unsigned; the other channels are masked to 0..255.
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                // Each average stays within 0..255, so the shifted channels never overlap.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // During a capture nothing of this view is drawn, neither the old blur nor the overlay.
        if (sCapturing == 0) super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mBitmap is null until the first capture; until then only the overlay colour is drawn.
        drawBlurredBitmap(canvas, mBitmap, OVERLAY_COLOR);
    }

    /** Draws the blurred bitmap stretched over the view, then the overlay colour over it. */
    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        mDst.set(0, 0, getWidth(), getHeight());
        if (blurredBitmap != null) {
            mSrc.set(0, 0, blurredBitmap.getWidth(), blurredBitmap.getHeight());
            canvas.drawBitmap(blurredBitmap, mSrc, mDst, mBitmapPaint);
        }
        mOverlayPaint.setColor(overlayColor);
        canvas.drawRect(mDst, mOverlayPaint);
    }
}
