/*
 * Builds the concrete binding for one layout. The short constructor gathers the layout's views
 * into an eight-slot array, and the long one casts the slots into the superclass in its parameter
 * order, clears lookup tags and calls invalidateAll. With no variables or observable fields, a
 * rebind only resets the dirty flag and writes to no view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.sanweisjdt.R;

public class ActivityCTabBindingImpl extends ActivityCTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 7 are matched by view id; slots 0 and 1 have no entry and are found through
        // their layout tags.
        sViewsWithIds.put(R.id.title22, 2);
        sViewsWithIds.put(R.id.tvShowClick, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.recyclerViewDate, 5);
        sViewsWithIds.put(R.id.imgNotdata, 6);
        sViewsWithIds.put(R.id.adLinearLayout, 7);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityCTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order, not slot order: slot 3 (tvShowClick)
        // becomes tvExpand, and slot 2 is passed as titleView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start as all ones from the field initializer, and this call sets them
                // to 0x1, so hasPendingBindings returns true until executeBindings clears them.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
