/*
 * Paints the blurred bitmap it is handed inside a rounded rectangle the size of the view, then
 * lays the overlay colour over the same shape.
 */
package com.fenvavik.yd252.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

public class CustomShapeBlurView extends RealtimeBlurView {
    public CustomShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectF mRectF = new RectF();
    public Paint mPaint = new Paint();

    @Override
    public void drawBlurredBitmap(Canvas canvas, Bitmap blurredBitmap, int overlayColor) {
        // With no blurred bitmap, nothing is drawn, not even the overlay colour.
        if (blurredBitmap != null) {
            mRectF.right = getWidth();
            mRectF.bottom = getHeight();
            mPaint.reset();
            mPaint.setAntiAlias(true);  //抗锯齿
            BitmapShader shader = new BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Stretches the blurred bitmap to fill the view; for example, a 270×135 bitmap in a
            // 1080×540 view is scaled by 4 on both axes.
            matrix.postScale(mRectF.width() / blurredBitmap.getWidth(), mRectF.height() / blurredBitmap.getHeight());
            shader.setLocalMatrix(matrix);
            mPaint.setShader(shader);
            //画圆角矩形
            canvas.drawRoundRect(mRectF, 30, 30, mPaint);
            mPaint.reset();  //一定得重置一下，再画一个带颜色的圆角矩形
            mPaint.setAntiAlias(true);  //抗锯齿
            mPaint.setColor(overlayColor); //叠加颜色
            canvas.drawRoundRect(mRectF, 30, 30, mPaint);
        }
    }
}
