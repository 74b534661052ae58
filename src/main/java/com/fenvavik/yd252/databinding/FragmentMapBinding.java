/*
 * Abstract holder for the map fragment's views: the constructor receives twelve views and stores
 * ten of them under new names, for example ivMapPlus as zoomInButton, so callers use these field
 * names rather than the layout ids.
 */
package com.fenvavik.yd252.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class FragmentMapBinding extends ViewDataBinding{

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView zoomOutButton;
    @NonNull
    public final ImageView zoomInButton;
    @NonNull
    public final ImageView myLocationButton;
    @NonNull
    public final LinearLayout mapNoContainer;
    /**
     * This is the Baidu map SDK's MapView, received as the map parameter.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final ImageView mapOverlayImage;
    @NonNull
    public final RelativeLayout addressLayout;
    @NonNull
    public final ImageView styleButton;
    @NonNull
    public final TextView mapNoText;

    // relAlg4 and trafficImg are passed in but not kept as fields
    public FragmentMapBinding(  Object bindingComponent, View root, int localFieldCount,
         ImageView ivBack, ImageView ivMapMinus, ImageView ivMapPlus, ImageView ivMyLocation, LinearLayout llMapNoContainer, MapView map, ImageView mapmjclImg, RelativeLayout relAddress, RelativeLayout relAlg4, ImageView styleImg, ImageView trafficImg, TextView tvMapNo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = ivBack;
        // ivMapMinus and ivMapPlus become zoomOutButton and zoomInButton; further down, mapmjclImg
        // becomes mapOverlayImage, relAddress becomes addressLayout, and llMapNoContainer and
        // tvMapNo become mapNoContainer and mapNoText.
        this.zoomOutButton = ivMapMinus;
        this.zoomInButton = ivMapPlus;
        this.myLocationButton = ivMyLocation;
        this.mapNoContainer = llMapNoContainer;
        this.mapView = map;
        this.mapOverlayImage = mapmjclImg;
        this.addressLayout = relAddress;
        this.styleButton = styleImg;
        this.mapNoText = tvMapNo;


    }

}
