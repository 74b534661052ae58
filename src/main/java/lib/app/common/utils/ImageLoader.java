/*
 * Loads an image URL into an ImageView with Glide, whose request follows the given context's
 * lifecycle.
 */
package lib.app.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
