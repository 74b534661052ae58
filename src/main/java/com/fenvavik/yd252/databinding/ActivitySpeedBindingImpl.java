/*
 * Binds the speed layout into ActivitySpeedBinding. mapBindings fills an eight-slot array, with
 * the root at 0 and the gauge and six labels at 1 to 7. The constructor casts these slots into the
 * base fields. No variables exist, so the binding's update cycle only sets and clears one dirty
 * bit.
 */
package com.fenvavik.yd252.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvavik.yd252.view.FbyDecibelView;
import com.pdf.sanweisjdt.R;

public class ActivitySpeedBindingImpl extends ActivitySpeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow field order: the gauge at 1, then speed, max speed, distance, latitude,
        // longitude and altitude at 2 to 7.
        sViewsWithIds.put(R.id.speedDashboard, 1);
        sViewsWithIds.put(R.id.tvSpeed, 2);
        sViewsWithIds.put(R.id.tvMaxSpeed, 3);
        sViewsWithIds.put(R.id.tvDistance, 4);
        sViewsWithIds.put(R.id.tvLatitude, 5);
        sViewsWithIds.put(R.id.tvLongitude, 6);
        sViewsWithIds.put(R.id.tvAltitude, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvAltitude is the second parameter and reads slot 7, and tvSpeed, the last
        // parameter, reads slot 2.
        super(bindingComponent, root, 0
            , (FbyDecibelView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]);
        // The root is kept only in this subclass's field and must be a LinearLayout in the layout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flags with 1 and requests one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
