/*
 * Concrete binding for the tool list layout: it finds the layout's views by id and collects them
 * in an array, then passes them to the parent constructor by fixed slot. A single dirtyFlags value
 * tracks pending work. It starts at -1, invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings resets it to 0 without updating any view. hasPendingBindings reports whether the
 * flag is nonzero.
 */
package com.fenvavik.yd252.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pdf.sanweisjdt.R;

public class ActivityToolListBindingImpl extends ActivityToolListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        // Numbering starts at 1 because slot 0 of the array holds the root layout, so seven ids
        // plus the root give the array size of 8 used in the constructor.
        viewIdMap.put(R.id.algLintop, 1);
        viewIdMap.put(R.id.imgBacks, 2);
        viewIdMap.put(R.id.relalg1, 3);
        viewIdMap.put(R.id.relalg2, 4);
        viewIdMap.put(R.id.relalg3, 5);
        viewIdMap.put(R.id.relalg4, 6);
        viewIdMap.put(R.id.adLinearLayout, 7);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public ActivityToolListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public ActivityToolListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 7 (adLinearLayout) is passed first and slots 1 to 6 follow in index order, which
        // matches the parent's parameter order; if the layout has a view of another type under one
        // of these ids, the cast throws a ClassCastException here.
        super(bindingComponent, view, 0, (LinearLayout) bindings[7],
         (LinearLayout) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RelativeLayout) bindings[6]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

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
