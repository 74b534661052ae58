// Stand-in for CircleDialog's ConfigTitle callback (com.mylhyl:circleDialog, served by no registry).
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.TitleParams;

public interface ConfigTitle {
    void onConfig(TitleParams params);
}
