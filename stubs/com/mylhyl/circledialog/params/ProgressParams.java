// Stand-in for CircleDialog's ProgressParams (com.mylhyl:circleDialog, served by no registry).
package com.mylhyl.circledialog.params;

public class ProgressParams {
    /** An indeterminate spinner. */
    public static final int STYLE_SPINNER = 1;
    /** Tint of the spinner; 0 keeps the theme's colour. */
    public int indeterminateColor;
}
