package app.widget.dialog.res.colors;

import android.graphics.Color;

/**
 * Colours shared by the app's dialogs.
 */
public class DialogColors {
    /**
     * Opaque white, ARGB 0xFFFFFFFF, as Color.WHITE defines it.
     */
    public static final int BACKGROUND = Color.WHITE;
}
