/*
 * Builds the binding from a twelve-slot array in which slots 1 to 11 are matched by id and slot 0
 * is the root, found by tag. The long constructor casts eleven slots, including a DecibelView,
 * into the superclass in its parameter order, then keeps and untags the root and calls
 * invalidateAll. Because no variables or observed fields exist, executeBindings only clears the
 * dirty flag.
 */
package com.fenvavik.yd252.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.view.DecibelView;

public class ActivityMagneticBindingImpl extends ActivityMagneticBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.clickFinish, 2);
        sViewsWithIds.put(R.id.decibelView, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.tvMinMagnetic, 5);
        sViewsWithIds.put(R.id.tvMaxMagnetic, 6);
        sViewsWithIds.put(R.id.tvXMagnetic, 7);
        sViewsWithIds.put(R.id.tvYMagnetic, 8);
        sViewsWithIds.put(R.id.tvZMagnetic, 9);
        sViewsWithIds.put(R.id.tvStatus, 10);
        // The ad layout has the highest id slot, 11, which sets the array size of twelve.
        sViewsWithIds.put(R.id.adLinearLayout, 11);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMagneticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityMagneticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, so the slots are not in sequence: slot 6 is
        // passed before slot 5, and slot 10 before slots 7 to 9.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[2]
            , (DecibelView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Slot 0 was found by its tag, which is cleared now that rootLayout holds the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
