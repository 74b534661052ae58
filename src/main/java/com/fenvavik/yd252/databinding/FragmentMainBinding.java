/*
 * Holds the home tab's seven entry views as final LinearLayout fields that screen code reaches
 * directly. The constructor receives them under parameter names that differ from the field names,
 * and maps each parameter to a field.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the home tab; each entry is named after the screen it opens, and the two
 * section headers are not kept.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnDataListOne;
    @NonNull
    public final LinearLayout btnHometown;
    @NonNull
    public final LinearLayout btnMeasure;
    @NonNull
    public final LinearLayout btnSearchAddress;
    @NonNull
    public final LinearLayout btnGpsList;
    @NonNull
    public final LinearLayout btnTaTab;
    @NonNull
    public final LinearLayout btnDataListThree;

    /**
     * Nine views come in, in alphabetical order of parameter name, and only the seven
     * LinearLayouts are kept. Because all seven share one type, passing two in swapped order
     * compiles but wires an entry to the wrong field.
     */
    public FragmentMainBinding(Object bindingComponent, View root, int localFieldCount,
         LinearLayout gnjd, LinearLayout jj, LinearLayout linMapPosition, LinearLayout linMapSearch, LinearLayout lingps, TextView mainAlg1, TextView mainAlg2, LinearLayout qqjd, LinearLayout vr) {
        super(bindingComponent, root, localFieldCount);
        this.btnDataListOne = gnjd;
        this.btnHometown = jj;
        this.btnMeasure = linMapPosition;
        this.btnSearchAddress = linMapSearch;
        this.btnGpsList = lingps;
        this.btnTaTab = qqjd;
        this.btnDataListThree = vr;
    }
}
