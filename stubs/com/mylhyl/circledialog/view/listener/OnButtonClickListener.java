// Stand-in for CircleDialog's OnButtonClickListener (com.mylhyl:circleDialog, served by no registry).
package com.mylhyl.circledialog.view.listener;

import android.view.View;

public interface OnButtonClickListener {
    /** Returns true to dismiss the dialog. */
    boolean onClick(View v);
}
