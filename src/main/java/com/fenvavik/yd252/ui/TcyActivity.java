/*
 * Shows live magnetic field readings. The sensor listener is registered in onResume and removed in
 * onPause. Each reading updates the X, Y and Z labels, the dashboard gauge with the field
 * magnitude, and the running maximum and minimum. The extremes live in two fields for the whole
 * life of the activity and are not reset when the sensor is registered again.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityMagneticBinding;
import com.fenvavik.yd252.net.util.PublicUtil;

public class TcyActivity extends BaseActivity<ActivityMagneticBinding> {

    private SensorManager mSensorManager;
    /**
     * Both extremes start at 0.0, which showMinMagnetic treats as "no reading yet".
     */
    private double maxMagnetic = 0.0;
    private double minMagnetic = 0.0;
    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                //手机在三个方向X、Y、Z的方向上产生的mgnetic
                double x = event.values[SensorManager.DATA_X];
                double y = event.values[SensorManager.DATA_Y];
                double z = event.values[SensorManager.DATA_Z];
                // Each axis is rounded to a whole number and then cast back to double, so 12.6 is
                // shown as "13.0uT".
                viewBinding.tvX.setText((double) Math.round(x) + "uT");
                viewBinding.tvY.setText((double) Math.round(y) + "uT");
                viewBinding.tvZ.setText((double) Math.round(z) + "uT");

                // Magnitude of the field vector: for axis values 3, 4 and 0 it is 5.0. The gauge
                // shows it rounded to one decimal, the min/max labels to two.
                double value = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                viewBinding.dashboardView.setData(PublicUtil.round(value, 1));

                showMaxMagnetic(value);
                showMinMagnetic(value);

                viewBinding.tvStatus.setText("检测中");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_magnetic;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false, 0f)
                .init();

        viewBinding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public boolean getImmersionBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initSensorManager();
    }

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void registerSensor() {
        if (mSensorManager != null) {
            mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering here stops readings while the screen is not in the foreground; onResume
        // registers the same listener again.
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();

        registerSensor();
    }

    private void showMaxMagnetic(double value) {
        if (value > maxMagnetic) {
            maxMagnetic = value;
            viewBinding.tvMax.setText(PublicUtil.round(maxMagnetic, 2) + "uT");
        }
    }

    private void showMinMagnetic(double value) {
        // The 0.0 check lets the first reading become the minimum; after that, only smaller values
        // replace it.
        if (minMagnetic == 0.0 || minMagnetic > value) {
            minMagnetic = value;
            viewBinding.tvMin.setText(PublicUtil.round(minMagnetic, 2) + "uT");
        }
    }
}
