/*
 * Draws a square compass dial whose background picture turns against the heading, with a fixed
 * centre picture and the rounded heading in degrees on top. Callers pass a heading to setDegree,
 * which stores it in mDegree and asks for a redraw unless setLock has frozen the view; onDraw then
 * reads mDegree. onMeasure makes the view square, and onDraw relies on that when it centres the
 * middle picture. Both pictures are decoded once in initView and rescaled from those originals on
 * every draw.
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

import com.fenvavik.yd252.net.util.PublicUtil;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import com.pdf.sanweisjdt.R;

/**
 * 在指南仪上显示测量出来的方位角
 */
public class CompassSatelliteView25_2 extends View {

    private Paint mIconPaint;
    private Bitmap backgroundBitmap;//背景图
    private Bitmap backgroundBitmapNorth;//中间方向图
    private Bitmap backgroundSource, northSource;//the pictures as decoded, scaled anew for each size
    private Paint  mDegreePaint;//度数画笔
    private Paint  mDegreeTextPaint;//度数画笔
    private float  mDegree   = 0;//方位角
    /**
     * When true, setDegree drops new headings, so the dial stays at the last heading it accepted.
     */
    private boolean isLock = false;
    /**
     * Every constructor runs initView, so the pictures and paints exist before the first measure
     * or draw.
     */
    public CompassSatelliteView25_2(Context context) {
        super(context);
        initView();
    }

    public CompassSatelliteView25_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompassSatelliteView25_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 获取字符串的长度
     *
     * @param mPaint
     * @return
     */
    private float getTextWidth(Paint mPaint, String text) {
        return mPaint.measureText(text, 0, text.length());
    }
    /**
     * 获取文字的高度
     *
     * @param mPaint
     * @return
     */
    private float getTextHeight(Paint mPaint, String text) {
        // The height comes from the tight bounds of the actual glyphs, so it changes with the
        // characters drawn rather than matching the font's full line height.
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }



    public float getDegree() {
        return mDegree;
    }

    public void initView() {
        backgroundBitmapNorth = northSource = BitmapFactory.decodeResource( getResources(),  R.drawable.centerbg252);
        backgroundBitmap = backgroundSource = BitmapFactory.decodeResource( getResources(),  R.drawable.znz_bg_252);   //背景图
        mIconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //度数画笔
        mDegreePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePaint.setColor(Color.parseColor("#000000"));
        mDegreePaint.setAntiAlias(true);
        mDegreePaint.setStrokeWidth(5.5F);
        mDegreePaint.setStyle(Paint.Style.STROKE);

        //度数画笔
        mDegreeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreeTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mDegreeTextPaint.setAntiAlias(true);
        mDegreeTextPaint.setTextSize(60F);

    }

    public boolean isLock() {
        return isLock;
    }
    /**
     * 测量该View大小的具体函数 (onMeasure调用)
     *
     * @param measureSpec 该View的MeasureSpec
     * @return
     */
    public int measure(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec); // 取出测量规格的模式
        // UNSPECIFIED gives the 250-pixel default, while AT_MOST and EXACTLY both take the offered
        // size, so wrap_content fills whatever space the parent offers.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            result = 250; // 默认大小
        } else { // Match_parent和Fill_parent使用指定的大小
            result = MeasureSpec.getSize(measureSpec); // 使用测量规格的大小
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centreX = getMeasuredWidth() / 2;
        int centreY = getMeasuredHeight() / 2;

        canvas.save();
        // Rotating by the negative heading turns the background counterclockwise, so at heading 90
        // the picture's top ends up on the left; only the background is drawn before the matching
        // restore.
        canvas.rotate(-mDegree, centreX, centreY);

        //中间方向图
        int centerBitmapWidth =(getMeasuredWidth() - SmartUtil.dp2px(	180.0F));
        int centerBitmapHeight = (getMeasuredHeight() - SmartUtil.dp2px(	180.0F));

        // Each draw scales the decoded picture, so a size once shrunk loses nothing.
        backgroundBitmapNorth = PublicUtil.changeBitmapSize(northSource, centerBitmapWidth, centerBitmapHeight);
        //背景图
        int bitmapWidth =	getMeasuredWidth();
        int bitmapHeight = getMeasuredHeight();

        // The same applies here: the background is scaled from its source to the full measured size.
        backgroundBitmap = PublicUtil.changeBitmapSize(backgroundSource, bitmapWidth, bitmapHeight);
        canvas.drawBitmap(backgroundBitmap, 0, 0, mIconPaint);
        canvas.restore();

        // After restore, the centre picture and the heading text are drawn without rotation; the
        // text is the rounded heading, so 45.6 is written as "46°", centred on the view with its
        // baseline half the glyph height below centre.
        canvas.save();
        // Both offsets use the width because onMeasure keeps the view square and the picture is
        // reduced by the same amount on both axes.
        canvas.drawBitmap(backgroundBitmapNorth, centreX-backgroundBitmapNorth.getWidth() / 2, centreY-backgroundBitmapNorth.getWidth() / 2, mIconPaint);

       //画文字
        canvas.drawText(Math.round(mDegree) + "°", centreX-getTextWidth(mDegreeTextPaint, Math.round(mDegree) + "°") / 2, centreY+getTextHeight(mDegreeTextPaint, Math.round(mDegree) + "°") / 2, mDegreeTextPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度和高度都由设置的测量值决定，保持一致
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        // Taking the smaller size makes the view square; for example, a width of 1080 and a height
        // of 1500 give 1080 by 1080.
        int realSize = Math.min(width, height);
        setMeasuredDimension(realSize, realSize); // 宽/高一经设置,则宽/高皆为设置的值
    }


    /**
     * 设置方位角
     *
     * @param degree
     */
    public void setDegree(float degree) {
        // While the view is locked, a new heading is discarded rather than kept, so after
        // unlocking the old value stays until the next call.
        if(isLock){
            return;
        }
        this.mDegree = degree;
        invalidate();
    }
    public void setLock(boolean lock) {
        isLock = lock;
        invalidate();
    }


}
