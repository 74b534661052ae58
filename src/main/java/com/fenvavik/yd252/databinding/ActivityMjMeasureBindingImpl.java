/*
 * Builds the binding for a map screen with perimeter and area texts. mapBindings fills a 17-slot
 * array using sViewsWithIds, with slot 0 holding the RelativeLayout root. The constructor casts
 * slots 1 to 16 and passes them to ActivityMjMeasureBinding. No variables or observable fields are
 * bound, so only mDirtyFlags changes: all ones at construction, 1 after invalidateAll and 0 after
 * executeBindings.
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

import com.baidu.mapapi.map.MapView;
import com.pdf.sanweisjdt.R;

public class ActivityMjMeasureBindingImpl extends ActivityMjMeasureBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the indexes the three-argument constructor reads, so any
        // renumbering must be mirrored there.
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.clickFinish, 3);
        sViewsWithIds.put(R.id.mapLayout, 4);
        sViewsWithIds.put(R.id.mapView, 5);
        sViewsWithIds.put(R.id.layoutExtra, 6);
        sViewsWithIds.put(R.id.tvNotice, 7);
        sViewsWithIds.put(R.id.tvPerimeter, 8);
        sViewsWithIds.put(R.id.tvArea, 9);
        sViewsWithIds.put(R.id.ivMapPlus, 10);
        sViewsWithIds.put(R.id.ivMapMinus, 11);
        sViewsWithIds.put(R.id.ivMyLocation, 12);
        sViewsWithIds.put(R.id.controlLayout, 13);
        sViewsWithIds.put(R.id.relClean, 14);
        sViewsWithIds.put(R.id.relWithdraw, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityMjMeasureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityMjMeasureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityMjMeasureBinding's constructor, not slot order: slot 16
        // (adContainer) goes first, slot 1 (contentLayout) seventh and slot 7 (tvNotice) last.
        // Slots 14 and 15 (relClean, relWithdraw) are cast to ImageView and slot 13
        // (controlLayout) to RelativeLayout. Each must be that class in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]);
        // The root slot is cast to RelativeLayout, so the layout's outer view must be one.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock and after the flag is set, so the scheduled rebind finds the
        // binding pending.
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
        return true;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
