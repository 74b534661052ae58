/*
 * A Glide transformation that redraws a bitmap with rounded corners of a fixed radius, at the
 * source's own size. transform hands the incoming bitmap to rectRoundCrop, which takes a same-size
 * ARGB_8888 bitmap from Glide's pool, or creates one, and paints the source into a rounded
 * rectangle through a clamped shader.
 */
package com.fenvavik.yd252.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRectRound extends BitmapTransformation {

    /**
     * Each instance keeps the corner radius it was made with.
     */
    private float radius = 0f;

    public GlideRectRound(Context context) {
        this(context, 5);}

    public GlideRectRound(Context context, int dp) {
        // The radius is dp times the system display density, so 5dp on a density-3 screen gives 15
        // pixels; the context is not used.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's size.
        return rectRoundCrop(pool, toTransform);
    }
    private Bitmap rectRoundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {}

}
