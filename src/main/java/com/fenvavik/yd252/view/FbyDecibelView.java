/*
 * Draws a dial picture with a pointer rotated in proportion to a reading, with no text. setData
 * clamps the reading to 0..overallProgram, setMax changes that full scale, and onDraw maps the
 * reading onto a 300-degree sweep around the view centre. onMeasure fixes the height at 0.773 of
 * the width, and the pictures are rescaled to the view on each draw.
 */
package com.fenvavik.yd252.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.net.util.PublicUtil;

/**
 * 带指针的刻度盘界面
 */
public class FbyDecibelView extends View {

    private Paint      mIconPaint;         //表盘画笔
    private Paint      mTextPaint;         //文字画笔
    private Bitmap     backgroundBitmap;   //背景图
    private Bitmap     pointerBitmap;      //指针图
    private int mViewAangle = 300; // 自定义View的角度
    private float      currentProgress = 0;          // 当前的刻度
    private int overallProgram = 180;                                   // overallProgram 总刻度
    public FbyDecibelView(Context context) {
        super(context);
        initView();
    }


    /**
     * 获取文字的高度
     *
     * @param mPaint
     * @return
     */
    private float getTextHeight(Paint mPaint, String text) {
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * 获取文字的宽度
     *
     * @param mPaint
     * @return
     */
    private float getTextWidth(Paint mPaint, String text) {
        return mPaint.measureText(text, 0, text.length());
    }

    /** Sets the full-scale value of the dial (180 unless given here), keeping its drawing. */
    public void setMax(int max) {
        // The current reading is not clamped again, so a value above a smaller new maximum stays
        // until the next setData.
        overallProgram = max;
        invalidate();
    }

    public void initView() {
        backgroundBitmap = BitmapFactory.decodeResource( getResources(),  R.drawable.fby);   //背景图
        pointerBitmap = BitmapFactory.decodeResource( getResources(),  R.drawable.fby_zhen);//指针图
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#2E3033"));
        mTextPaint.setTextSize(70F);
        mTextPaint.setAntiAlias(true);
    }








    @Override
    public void onDraw(Canvas canvas) {
        int centreX = getMeasuredWidth() / 2;
        int centreY = getMeasuredHeight() / 2;

        //背景
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundBitmap,getMeasuredWidth(),getMeasuredHeight());
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);

        //指针图
        int pointerBitmapHeight = (int) (getMeasuredHeight()*0.353);
        int pointerBitmapWidth = (int) (pointerBitmapHeight*0.7666);
        pointerBitmap = PublicUtil.changeBitmapSize(pointerBitmap,pointerBitmapWidth,pointerBitmapHeight);



        //旋转的角度
        float rotateToDegrees = currentProgress/ overallProgram * mViewAangle;
        String text = currentProgress + "";
        // The reading's text is measured only to place the pointer and is not drawn; the cast
        // truncates the height before 21 is subtracted, so the offset is a whole number of pixels.
        int textHeight = (int) getTextHeight(mTextPaint, text)-21;
        canvas.save();
        // The pointer is placed as in the dial with text: its left edge two-thirds of its width
        // left of centre and its top the offset plus 8 above centre, then turned with the canvas.
        canvas.rotate(rotateToDegrees, centreX,centreY);
        //画指针
        canvas.drawBitmap(pointerBitmap, centreX - (pointerBitmap.getWidth() / 3)*2 -0.5f, centreY - textHeight - 8, mIconPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height depends only on the width; a width of 1080 gives a height of 834.
        setMeasuredDimension(width, (int) (width*0.773));
    }

    /**
     * 设置刻度
     *
     * @param progress
     */
    public void setData(double progress) {
        // The value is clamped to 0..overallProgram, so the rotation stays within 0..300°.
        if (progress < 0) {
            this.currentProgress = 0;
        } else if (progress > overallProgram) {
            this.currentProgress = overallProgram;
        } else {
            this.currentProgress = (float)progress;
        }
        invalidate();
    }
    public FbyDecibelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
