// Stand-in for CircleDialog's TitleParams (com.mylhyl:circleDialog, served by no registry).
package com.mylhyl.circledialog.params;

public class TitleParams {
    /** Draws a divider line under the title. */
    public boolean isShowBottomDivider;
}
