/*
 * Binds the compass layout into ActivitySouthgBinding. mapBindings fills an eight-slot array, with
 * the root at 0 and seven views with ids at 1 to 7. The constructor casts each slot to the type
 * the base constructor expects, including the custom compass view. There are no variables or
 * observables, so the rebind cycle only toggles one dirty bit.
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

import com.fenvavik.yd252.view.CompassSatelliteView25_2;
import com.pdf.sanweisjdt.R;

public class ActivitySouthgBindingImpl extends ActivitySouthgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the layout, not the base parameter order; the two are linked only
        // through the casts in the constructor.
        sViewsWithIds.put(R.id.tvDirection, 1);
        sViewsWithIds.put(R.id.compassView, 2);
        sViewsWithIds.put(R.id.tvLatitude, 3);
        sViewsWithIds.put(R.id.tvLongitude, 4);
        sViewsWithIds.put(R.id.tvAddress, 5);
        sViewsWithIds.put(R.id.btnHorizontal, 6);
        sViewsWithIds.put(R.id.adContainer, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ActivitySouthgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySouthgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, tvDirection is the fifth argument and reads bindings[1]. The compass view
        // is third and reads bindings[2], cast to CompassSatelliteView25_2, so the layout must use
        // that class at compassView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (CompassSatelliteView25_2) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        // The cast requires a LinearLayout as the layout's outermost element.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones flags left by the field initializer to 1 and queues a pass.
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
        // No variables are declared, so any id returns true without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, which makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
