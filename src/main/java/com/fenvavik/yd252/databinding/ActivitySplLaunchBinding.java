/*
 * Holds the launch screen's single container as a final field, set once by the constructor.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the launch screen; the splash ad goes into splashContainer.
 */
public abstract class ActivitySplLaunchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout splashContainer;

    public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }
}
