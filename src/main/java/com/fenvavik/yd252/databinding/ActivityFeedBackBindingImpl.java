/*
 * Turns an inflated root into a binding. mapBindings fills a six-slot array, and the second
 * constructor casts five slots into the superclass and keeps slot 0 as rootLayout; it then clears
 * tags and schedules a rebind. executeBindings only clears the dirty flag because no variables or
 * observed fields exist here.
 */
package com.fenvavik.yd252.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pdf.sanweisjdt.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids cover slots 2 to 5, while slot 1, later contentLayout, and slot 0, the root, carry
        // no id entry and are located by tag.
        sViewsWithIds.put(R.id.etRemark, 2);
        sViewsWithIds.put(R.id.tvN, 3);
        sViewsWithIds.put(R.id.commIt, 4);
        sViewsWithIds.put(R.id.adLinearLayout, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the highest index in sViewsWithIds is 5, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (TextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding object before the first rebind is
        // requested.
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
            // The flag is nonzero from construction until executeBindings runs, since
            // invalidateAll leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
