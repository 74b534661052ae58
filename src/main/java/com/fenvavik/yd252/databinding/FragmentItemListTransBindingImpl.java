/*
 * Concrete binding for the list fragment layout: the views that mapBindings finds are cast and
 * passed to the parent, while the root and an inner content layout are kept in this class.
 * dirtyFlags starts at -1 to mark pending work. invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it without touching any view.
 */
package com.fenvavik.yd252.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pdf.sanweisjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentItemListTransBindingImpl extends FragmentItemListTransBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        // Numbering starts at 2, not 1: slot 0 is the root and slot 1 is read as contentLayout in
        // the constructor, so neither has an id entry here.
        viewIdMap.put(R.id.title22, 2);
        viewIdMap.put(R.id.refreshLayout, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.adLayout, 5);


    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;

    public long dirtyFlags = -1;

    public FragmentItemListTransBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root, contentLayout and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public FragmentItemListTransBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The views are forwarded in reverse slot order, 5 down to 2, to match the parent's order
        // of adLayout, recyclerView, refreshLayout and title.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[3], (TextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout comes from slot 1 and, like the root, has its tag cleared once it has been
        // found.
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();

    }

    @Override
    public boolean setVariable(int id, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object field, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }


}
