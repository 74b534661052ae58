/*
 * Builds the place screen's binding. mapBindings fills a 13-slot array from the layout, using
 * sViewsWithIds to put each of the twelve ids in its slot and the RelativeLayout root in slot 0.
 * The constructor then casts each slot and hands it to ActivityAddPoiBinding. No variables are
 * bound, so setVariable, onFieldChange and executeBindings do no view work; only mDirtyFlags
 * changes.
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

public class ActivityAddPoiBindingImpl extends ActivityAddPoiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 12 follow field order, while the super call reads them in parameter order.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.layoutLabel, 3);
        sViewsWithIds.put(R.id.tvLabel, 4);
        sViewsWithIds.put(R.id.ivMapType, 5);
        sViewsWithIds.put(R.id.ivMapPlus, 6);
        sViewsWithIds.put(R.id.ivMapMinus, 7);
        sViewsWithIds.put(R.id.ivMyLocation, 8);
        sViewsWithIds.put(R.id.ivThumbnail, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvAddress, 11);
        sViewsWithIds.put(R.id.cardGoThere, 12);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityAddPoiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve ids; it must grow with the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityAddPoiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in ActivityAddPoiBinding's alphabetical parameter order: slot 12
        // (cardGoThere) first, slot 1 (mapView) ninth and slot 10 (tvName) last. A mismatched cast
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[3]
            , (MapView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[10]);
        // Cast as RelativeLayout, so changing the layout's root class means changing this field's
        // type too.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit stands for rebinding everything; requestRebind runs after the lock is
            // released.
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
