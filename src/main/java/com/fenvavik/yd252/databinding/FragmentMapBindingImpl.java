/*
 * Concrete binding for the map fragment layout: mapBindings collects a ConstraintLayout root and
 * twelve views by id into a thirteen-slot array. The constructor casts all twelve views and passes
 * them to the parent, which keeps ten. A single dirtyFlags value tracks pending work: it is -1 at
 * creation, 1 after invalidateAll and 0 after executeBindings, which binds nothing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.pdf.sanweisjdt.R;

public class FragmentMapBindingImpl extends FragmentMapBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.map, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.relAddress, 3);
        viewIdMap.put(R.id.styleImg, 4);
        viewIdMap.put(R.id.trafficImg, 5);
        viewIdMap.put(R.id.mapmjclImg, 6);
        viewIdMap.put(R.id.relAlg4, 7);
        viewIdMap.put(R.id.ivMapPlus, 8);
        viewIdMap.put(R.id.ivMapMinus, 9);
        viewIdMap.put(R.id.ivMyLocation, 10);
        viewIdMap.put(R.id.llMapNoContainer, 11);
        viewIdMap.put(R.id.tvMapNo, 12);

    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots: index 0 for the root plus the twelve ids numbered 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    public FragmentMapBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 2 (ivBack) comes first, then slot 9
        // (ivMapMinus) and slot 8 (ivMapPlus), and slot 1, the MapView, comes sixth; the cast
        // fails if the layout has a different view type under any of these ids.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[9], (ImageView) bindings[8], (ImageView) bindings[10], (LinearLayout) bindings[11], (MapView) bindings[1], (ImageView) bindings[6], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[12]);

        // The root here is a ConstraintLayout, unlike the RelativeLayout roots in the other
        // bindings above.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
