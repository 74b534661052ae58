/*
 * Draws a square compass card in code: a ring of 180 ticks with 12 labels, a north triangle and
 * crosshair lines, all turned by the negative of the heading, plus a fixed pointer line at the
 * top. setmDegree stores the heading and asks for a redraw unless the view is locked. A tap in the
 * top-right corner toggles the lock in onTouchEvent through setLock, then reports the new state to
 * the LockListener. onDraw walks the label list built by initTextTag with a running index, so the
 * list must hold one entry per labelled tick.
 */
package com.fenvavik.yd252.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pdf.sanweisjdt.R;

import java.util.ArrayList;
import java.util.List;

public class CompassView extends View {

    private Paint mLinepaint;       //刻度画笔
    private Paint mTagLinepaint;    //方位角刻度画笔
    private Paint mTextTagPaint;    //标签画笔
    private Paint mLockPaint;       //锁定画笔
    private Paint mDegreePain;      //度数画笔
    private Paint mNorthPain;       //指北箭头画笔
    private Paint mSmallerCirclePaint;//灰色中心圆
    private Paint mCenterLineShortPaint; //中心短线
    private float mDegree      = 0;//方位角
    /**
     * Holds the labels in clockwise order from north, one per 30 degrees; onDraw reads them
     * through a counter and uses the last one to size the horizontal line.
     */
    private List<String> mTagList = new ArrayList<>();
    private Paint        mCenterLineLongPaint;
    /**
     * The width of this text in the lock paint, together with that paint's line height, sets the
     * tap area in onTouchEvent.
     */
    private String lockStr = "锁定";
    private boolean isLock = false;
    /**
     * This callback is optional; when it is null, lock changes are simply not reported.
     */
    private LockListener lockListener;

    public CompassView(Context context) {
        super(context);
        initView();
        initTextTag();
    }

    private void initTextTag() {
        // There are exactly twelve labels because onDraw takes one at every fifteenth of its 180
        // ticks (positions 0, 15, … 165), so more labelled ticks would read past the end of the
        // list.
        mTagList.add("北");

            mTagList.add("30°");
            mTagList.add("60°");
            mTagList.add("东");
            mTagList.add("120°");
            mTagList.add("150°");
            mTagList.add("南");
            mTagList.add("210°");
            mTagList.add("240°");
            mTagList.add("西");
            mTagList.add("300°");
            mTagList.add("330°");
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
        // UNSPECIFIED gives the 250-pixel default, while AT_MOST and EXACTLY both use the offered
        // size.
        if (specMode == MeasureSpec.UNSPECIFIED) {
            result = 250; // 默认大小
        } else { // Match_parent和Fill_parent使用指定的大小
            result = MeasureSpec.getSize(measureSpec); // 使用测量规格的大小
        }
        return result;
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
    private float getTextHeight(Paint mPaint) {
        // Uses the font's ascent-to-descent span, rounded up, so the result is the same for any
        // text at a given size.
        return (float) Math.ceil(mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent);
    }

    public float getmDegree() {
        return mDegree;
    }

    public void initView() {
        mLockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLockPaint.setColor(getResources().getColor(R.color.white));
        mLockPaint.setTextSize(43F);
        mLockPaint.setAntiAlias(true);

        //度数画笔
        mDegreePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDegreePain.setColor(getResources().getColor(R.color.compass_degree));
        mDegreePain.setAntiAlias(true);
        mDegreePain.setStrokeWidth(10F);
        mDegreePain.setStyle(Paint.Style.STROKE);
        //指北箭头
        mNorthPain = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNorthPain.setColor(getResources().getColor(R.color.compass_north));
        //灰色圆中心
        mSmallerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSmallerCirclePaint.setColor(Color.parseColor("#242424"));
        //刻度画笔
        mLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinepaint.setStrokeWidth(2.8F);
        mLinepaint.setColor(getResources().getColor(R.color.compass_line));
        //方位角刻度画笔
        mTagLinepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTagLinepaint.setStrokeWidth(3F);
        mTagLinepaint.setColor(getResources().getColor(R.color.compass_tag_line));
        //标签画笔
        mTextTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextTagPaint.setColor(getResources().getColor(R.color.white));
        mTextTagPaint.setTextSize(50);
        mTextTagPaint.setAntiAlias(true);
        //中心长线
        mCenterLineLongPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterLineLongPaint.setStrokeWidth(1.8F);
        mCenterLineLongPaint.setColor(Color.parseColor("#474747"));
        //中心短线
        mCenterLineShortPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterLineShortPaint.setStrokeWidth(2.5F);
        mCenterLineShortPaint.setColor(Color.parseColor("#888888"));
    }

    public boolean isLock() {
        return isLock;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centreX = getMeasuredWidth() / 2;
        int centreY = getMeasuredHeight() / 2;
        // For a 1000-pixel view the centre is 500, maxRadio is 400 and the grey circle has radius
        // 160; the 100-pixel margin leaves the top band free for ticks and labels.
        int maxRadio = Math.min(centreX, centreY) - 100;
        int smallerCircleRadio = (int) ((maxRadio) * 0.4);
        //灰色圆
        canvas.drawCircle(centreX, centreY, smallerCircleRadio, mSmallerCirclePaint);
        //画刻度附加三角 常驻指北
        canvas.save();
        // Everything up to the matching restore turns with the card; a positive heading rotates it
        // counterclockwise, moving the north mark away from the fixed pointer at the top.
        canvas.rotate(-mDegree, centreX, centreY);
        Path path = new Path();
        // The north triangle has its base at y 58 and its tip at y 30, just above the tick band
        // that starts at y 68.
        path.moveTo(centreX - 21, 58);
        path.lineTo(centreX + 21, 58);
        path.lineTo(centreX, 30);
        path.close();
        canvas.drawPath(path, mNorthPain);
        int index=0;
        //画刻度
        for (int position = 0; position < 180; position+=1) {
            canvas.drawLine(centreX, 68, centreX,  100, mLinepaint);
            canvas.save();
            // Every fifteenth tick, 30 degrees apart, is redrawn with the tag paint and labelled;
            // the inner save and restore do not undo the 2-degree rotation, which comes after
            // restore and keeps adding up.
            if(position%15==0) {
                canvas.drawLine(centreX, 68, centreX, 100, mTagLinepaint);
                drawTextTag(canvas, mTagList.get(index),centreX,100,25);
                index++;
            }
            canvas.restore();
            canvas.rotate(2F, centreX, centreY);
        }
        //画中间长横线
        maxRadio = Math.min(centreX, centreY) - 125;
        float xLength = maxRadio - getTextWidth(mTextTagPaint,mTagList.get(mTagList.size()-1));
        canvas.drawLine(centreX - xLength, centreY, centreX + xLength, centreY, mCenterLineLongPaint);
        //画中心长竖线
        canvas.drawLine(centreX, centreY - smallerCircleRadio - 5, centreX, centreY + smallerCircleRadio + 5, mCenterLineLongPaint);
        //画中心短横线
        int shortXLength = (int)( smallerCircleRadio * 0.23);
        canvas.drawLine(centreX - shortXLength, centreY, centreX + shortXLength, centreY, mCenterLineShortPaint);
        //画中心短竖线
        canvas.drawLine(centreX, centreY - shortXLength, centreX, centreY + shortXLength, mCenterLineShortPaint);
        canvas.restore();

        canvas.save();
        // Drawn after restore, this line at the top does not rotate, so it marks the heading
        // against the turning card.
        canvas.drawLine(centreX, 100, centreX, 0, mDegreePain);
    }

    private void drawTextTag(Canvas canvas, String text, int centreX, int centreY, int distance) {
        // The four compass points get white size-48 text and the degree labels grey size-38 text;
        // the paint is changed in place, so its size and colour carry over to later uses.
        if(text.equals("东") || text.equals("南") || text.equals("西") || text.equals("北")) {
            mTextTagPaint.setColor(getResources().getColor(R.color.white));
            mTextTagPaint.setTextSize(48);
        }else {
            mTextTagPaint.setColor(Color.parseColor("#A2A2A2"));
            mTextTagPaint.setTextSize(38);
        }
        // x centres the text on the tick, and y places the baseline half a line height plus
        // distance below centreY, which the caller passes as the tick's lower end.
        canvas.drawText(text,centreX - (getTextWidth(mTextTagPaint, text) / 2), centreY + getTextHeight(mTextTagPaint) / 2 + distance ,mTextTagPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度和高度都由设置的测量值决定，保持一致
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        int realSize = Math.min(width, height);
        setMeasuredDimension(realSize, realSize); // 宽/高一经设置,则宽/高皆为设置的值
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float touchX = event.getX();
                float touchY = event.getY();
                // The hit area is the top-right corner, as wide as the lock text in the lock paint
                // and as tall as that paint's line height.
                if (touchX >= getMeasuredWidth() - getTextWidth(mLockPaint, lockStr) && touchY <= getTextHeight(mLockPaint)) {
                    setLock(!isLock);
                    if(lockListener!=null){
                        // By this point isLock already holds the new state, which the listener
                        // receives.
                        lockListener.onLock(isLock);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Up events are claimed without toggling anything; a down event outside the corner
                // falls through to View's own handling.
                return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 设置方位角
     *
     * @param degree
     */
    public void setmDegree(float degree) {
        // Headings that arrive while the view is locked are discarded, so the card stays at the
        // heading it had when it was locked.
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

    public void setLockListener(LockListener lockListener) {
        this.lockListener = lockListener;
    }

    public interface LockListener {
        void onLock(boolean lock);
    }
}
