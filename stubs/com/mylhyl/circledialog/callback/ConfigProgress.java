// Stand-in for CircleDialog's ConfigProgress callback (com.mylhyl:circleDialog, served by no registry).
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ProgressParams;

public interface ConfigProgress {
    void onConfig(ProgressParams params);
}
