/*
 * Offers a choice of three map apps for navigating to one point. The caller passes a PoiModel
 * through setPoi. A tap then checks whether the matching app is installed and hands the point's
 * latitude, longitude and name to MapNavigator, or shows a toast if the app is missing. Whatever
 * is tapped, the dialog closes afterwards.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.name.MapNavigator;

import com.baidu.mapapi.model.LatLng;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.bean.PoiModel;

public class MapNavDialog extends LoadingDialog implements View.OnClickListener {
    public TextView tencentView, amapView, baiduView;
    public PoiModel poi;
    public Context context;

    /**
     * The layout is built during construction, so the views exist before setPoi or show is called.
     */
    public MapNavDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        setContentView(R.layout.dialog_map_util);
        getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        tencentView = findViewById(R.id.tvTencent);
        baiduView = findViewById(R.id.tvBaidu);
        findViewById(R.id.closeImg).setOnClickListener(this);
        tencentView.setOnClickListener(this);
        amapView = findViewById(R.id.tvAmap);
        amapView.setOnClickListener(this);
        baiduView.setOnClickListener(this);
    }

    /**
     * Returns this so the call can be chained, e.g. new MapNavDialog(ctx).setPoi(p).show().
     */
    public MapNavDialog setPoi(PoiModel poi) {
        this.poi = poi;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAmap:
                if (MapNavigator.isAmapInstalled(context)) {
                    // Without a point the tap does nothing, but the dialog is still closed below.
                    if (poi != null){
                        MapNavigator.navigateWithAmap(context, new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
                    }
                } else Toast.makeText(context, "未安装高德地图", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvBaidu:
                if (MapNavigator.isBaiduMapInstalled(context)) {
                    if (poi != null){
                        MapNavigator.navigateWithBaiduMap(context, new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
                    }
                } else Toast.makeText(context, "未安装百度地图", Toast.LENGTH_SHORT).show();
                break;

            case R.id.tvTencent:
                if (MapNavigator.isTencentMapInstalled(context)) {
                    if (poi != null){
                        MapNavigator.navigateWithTencentMap(context, new LatLng(poi.getLatitude(), poi.getLongitude()), poi.getName());
                    }
                } else Toast.makeText(context, "未安装腾讯地图", Toast.LENGTH_SHORT).show();
                break;
            case R.id.closeImg:
                this.dismiss();
                break;
        }
        // Runs for every clicked id, so a missing app, a null poi or the close button all end with
        // the dialog dismissed, after any toast has been queued.
        dismiss();
    }
}
