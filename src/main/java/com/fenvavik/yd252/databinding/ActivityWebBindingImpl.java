/*
 * Concrete binding for the web layout: mapBindings fills a ten-slot array with the root and nine
 * views found by id, and the constructor casts those views and forwards them to the parent. A
 * single dirtyFlags value tracks whether a rebind is due. setVariable stores nothing,
 * onFieldChange reports no change, and executeBindings only resets the flag.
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

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.adLinearLayout, 1);
        viewIdMap.put(R.id.webview, 2);
        viewIdMap.put(R.id.llTitleContainer, 3);
        viewIdMap.put(R.id.ivBack, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.ivIntroduce, 6);
        viewIdMap.put(R.id.llIntroduce, 7);
        viewIdMap.put(R.id.ivCloseIntroduce, 8);
        viewIdMap.put(R.id.tvIntroduce, 9);

    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: index 0 for the root plus the nine ids above, numbered 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: for example, slot 4
        // (R.id.ivBack) goes second as imgBacks, and slot 2 (R.id.webview) goes last as webView.
        super(bindingComponent, view, 0, (LinearLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[6], (LinearLayout) bindings[7], (RelativeLayout) bindings[3], (TextView) bindings[9], (TextView) bindings[5], (LinearLayout) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it, before
        // setRootTag attaches this binding to the view.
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
