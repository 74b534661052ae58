/*
 * Concrete binding for the mine fragment layout: mapBindings gathers a NestedScrollView root and
 * twenty-two views by id, and the constructor casts them and passes them to FragmentMineBinding. A
 * single dirtyFlags value tracks pending work: it starts at -1, invalidateAll sets it to 1 and
 * asks for a rebind, and executeBindings sets it back to 0. No variables are stored and no field
 * changes are reported.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pdf.sanweisjdt.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        // The id names and parameter names differ for two views: headerRootLayout in slot 1
        // reaches the parent as headerLayout and is kept as loginEntryView, and imgHeaders2 in
        // slot 6 arrives as imgHeaders and is kept as imageHeader.
        viewIdMap.put(R.id.headerRootLayout, 1);
        viewIdMap.put(R.id.titleMine, 2);
        viewIdMap.put(R.id.username, 3);
        viewIdMap.put(R.id.mineVisibleImgArrowLogin, 4);
        viewIdMap.put(R.id.tvStatue, 5);
        viewIdMap.put(R.id.imgHeaders2, 6);
        viewIdMap.put(R.id.vipBg, 7);
        viewIdMap.put(R.id.clickOption, 8);
        viewIdMap.put(R.id.algOption, 9);
        viewIdMap.put(R.id.click1, 10);
        viewIdMap.put(R.id.alg11, 11);
        viewIdMap.put(R.id.click2, 12);
        viewIdMap.put(R.id.alg12, 13);
        viewIdMap.put(R.id.click3, 14);
        viewIdMap.put(R.id.alg13, 15);
        viewIdMap.put(R.id.click4, 16);
        viewIdMap.put(R.id.alg14, 17);
        viewIdMap.put(R.id.loginOut, 18);
        viewIdMap.put(R.id.alg12422, 19);
        viewIdMap.put(R.id.viewLineVisbielCancel, 20);
        viewIdMap.put(R.id.cancel, 21);
        viewIdMap.put(R.id.alg1422, 22);

    }
    // views
    @NonNull
    public final NestedScrollView rootScrollView;

    public long dirtyFlags = -1;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twenty-three slots: index 0 for the root and the twenty-two ids numbered 1
        // to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includedLayouts, viewIdMap));
    }

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, with the seven alg images first (slots
        // 11, 13, 19, 15, 17, 22, 9) and then the row layouts, so slot 21 (cancel) comes eighth; a
        // wrong index here would bind a different view of the same type without any error.
        super(bindingComponent, view, 0, (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[19], (ImageView) bindings[15], (ImageView) bindings[17], (ImageView) bindings[22], (ImageView) bindings[9], (RelativeLayout) bindings[21], (RelativeLayout) bindings[10], (RelativeLayout) bindings[12], (RelativeLayout) bindings[14], (RelativeLayout) bindings[16], (RelativeLayout) bindings[8], (RelativeLayout) bindings[1], (ImageView) bindings[6], (RelativeLayout) bindings[18], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (View) bindings[20], (LinearLayout) bindings[7]);

        this.rootScrollView = (NestedScrollView) bindings[0];
        // setTag(null) clears the lookup tag on the scroll view root before setRootTag links this
        // binding to it.
        this.rootScrollView.setTag(null);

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
