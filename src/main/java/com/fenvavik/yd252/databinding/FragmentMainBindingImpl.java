/*
 * Concrete binding for the main fragment layout, built on FragmentMainBinding: it finds the root
 * and nine views by id, casts the nine and hands them to the parent constructor, and tracks a
 * single dirtyFlags value. setVariable accepts any id without storing it, onFieldChange returns
 * false for every input, and executeBindings only resets the flag, so nothing is written to the
 * views here.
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

import com.pdf.sanweisjdt.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mainAlg1, 1);
        viewIdMap.put(R.id.mainAlg2, 2);
        viewIdMap.put(R.id.lin_map_position, 3);
        viewIdMap.put(R.id.lin_map_search, 4);
        viewIdMap.put(R.id.jj, 5);
        viewIdMap.put(R.id.vr, 6);
        viewIdMap.put(R.id.gnjd, 7);
        viewIdMap.put(R.id.qqjd, 8);
        viewIdMap.put(R.id.lingps, 9);

    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: index 0 for the root plus indices 1 to 9 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public FragmentMainBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The nine views are passed in the alphabetical order of their ids (gnjd, jj,
        // lin_map_position, lin_map_search, lingps, mainAlg1, mainAlg2, qqjd, vr), so slot 7 goes
        // first and slot 6 last; slots 1 and 2 are cast to TextView and the rest to LinearLayout.
        super(bindingComponent, view, 0, (LinearLayout) bindings[7], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[9], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[6]);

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
