/*
 * Shows a compass heading and the current location. One sensor listener smooths accelerometer and
 * magnetometer readings into shared gravity and geomagnetic arrays, turns them into an azimuth,
 * hands it to the compass view and writes an eight-point direction label. A Baidu LocationClient
 * stores each accepted position in the application's shared POI model and shows the address and
 * coordinates. The sensor listener is registered in onResume and removed in onPause. The location
 * client is built in initView, stopped and restarted around pause and resume, and rebuilt on each
 * PerEvent.
 */
package com.fenvavik.yd252.ui;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.MyApplication;
import com.fenvavik.yd252.bean.event.PerEvent;
import com.fenvavik.yd252.databinding.ActivitySouthgBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SouthGActivity extends BaseActivity<ActivitySouthgBinding> {
    /**
     * Low-pass filtered gravity and magnetic vectors; both start at zero and move toward the
     * sensor readings over successive events.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];
    private float azimuth;
    /**
     * Offset in degrees added to each azimuth before it is wrapped into 0 to 360; nothing in this
     * class assigns it, so it stays 0.
     */
    private float azimuthFix;
    /**
     * Output buffers for getRotationMatrix, reused on every event; nine elements hold a 3×3
     * matrix.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];
    private LocationClient mLocClient;
    private SensorManager mSensorManager;


    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Exponential smoothing: each new value is 97% of the old value plus 3% of the sample.
            // For example, an old value of 0 and a sample of 9.8 give 0.294, so readings settle
            // over many events and jitter in the heading is damped.
            final float FILTERING_FACTOR = 0.97f;
            // For the accelerometer
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity[0] = mGravity[0] * FILTERING_FACTOR + event.values[0] * (1 - FILTERING_FACTOR);
                mGravity[1] = mGravity[1] * FILTERING_FACTOR + event.values[1] * (1 - FILTERING_FACTOR);
                mGravity[2] = mGravity[2] * FILTERING_FACTOR + event.values[2] * (1 - FILTERING_FACTOR);
            }
            // For the compass
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                mGeomagnetic[0] = mGeomagnetic[0] * FILTERING_FACTOR + event.values[0] * (1 - FILTERING_FACTOR);
                mGeomagnetic[1] = mGeomagnetic[1] * FILTERING_FACTOR + event.values[1] * (1 - FILTERING_FACTOR);
                mGeomagnetic[2] = mGeomagnetic[2] * FILTERING_FACTOR + event.values[2] * (1 - FILTERING_FACTOR);
            }
            // Compute the new values based on our gravity & compass values
            if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // Convert from Radians to Degrees
                azimuth = (float) Math.toDegrees(orientation[0]);
                // getOrientation gives the azimuth within -180 to 180 degrees; adding 360 and
                // taking the remainder maps it into 0 to 360, so -90 becomes 270 and 45 stays 45.
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);
                // The label uses the degree read back from the compass view, not azimuth directly.
                float nowDegree = viewBinding.compassView.getDegree();
                double phone_dir = nowDegree;
                String dir = "";  // 方向
                // Eight 45-degree sectors centred on the compass points, with north covering both
                // ends of the range; for example, 100 falls in 67.5 to 112.5 and gives 东, and 350
                // gives 北.
                if (22.5 >= phone_dir || phone_dir >= 337.5) {
                    dir = "北";
                } else if (22.5 < phone_dir && phone_dir <= 67.5) {
                    dir = "东北";
                } else if (67.5 < phone_dir && phone_dir <= 112.5) {
                    dir = "东";
                } else if (112.5 < phone_dir && phone_dir <= 157.5) {
                    dir = "东南";
                } else if (157.5 < phone_dir && phone_dir <= 202.5) {
                    dir = "南";
                } else if (202.5 < phone_dir && phone_dir <= 247.5) {
                    dir = "西南";
                } else if (247.5 < phone_dir && phone_dir <= 292.5) {
                    dir = "西";
                } else if (292.5 < phone_dir && phone_dir <= 337.5) {
                    dir = "西北";
                }

                // While the compass view reports locked, the label keeps its last text, although
                // setDegree above still receives every new azimuth.
                if (!viewBinding.compassView.isLock())
                    viewBinding.tvDirection.setText(dir + Math.round(nowDegree) + "°");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_southg;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    /**
     * Both sensors feed the same listener, which tells them apart by sensor type.
     */
    private void registerSensor() {
        if (mSensorManager != null) {
            mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(mSensorEventListener, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Removes the listener from both sensors at once.
     */
    private void unregisterSensor() {
        if (mSensorManager != null)
            mSensorManager.unregisterListener(mSensorEventListener);
    }

    /**
     * 注册定位
     */
    public void initMapSdk() {
        // If construction throws, mLocClient keeps its previous value, which may be null, and
        // nothing is set up.
        try {
            mLocClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式为高精度
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        option.setOpenGps(true); // 设置使用gps
        option.setScanSpan(10000); // 设置发起定位请求的间隔
        option.setIsNeedAltitude(true);// 设置需要海拔信息
        option.setIsNeedAddress(true);// 设置需要地址信息
        option.setIsNeedLocationDescribe(true);// 设置需要地址描述
        option.setLocationNotify(true);// 设置当gps有效时输出GPS结果
        option.setNeedDeviceDirect(true);// 设置需要设备方向结果
        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (null == location) {
                    return;
                }
                // Readings whose latitude or longitude is 0 or Double.MIN_VALUE are skipped, so
                // the POI model and labels keep the last accepted position.
                if (location.getLatitude() != 0 && location.getLongitude() != 0)
                    if (location.getLatitude() != Double.MIN_VALUE && location.getLongitude() != Double.MIN_VALUE) {
                        // The position goes into the application-wide POI model under the name
                        // 我的位置, and the labels are then filled from that model.
                        MyApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
                        MyApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
                        MyApplication.getInstance().getPoiModel().setName("我的位置");
                        MyApplication.getInstance().getPoiModel().setCity(location.getCity());
                        MyApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
                        MyApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
                        viewBinding.tvAddress.setText(MyApplication.getInstance().getPoiModel().getAddress());
                        viewBinding.tvLatitude.setText("" + MyApplication.getInstance().getPoiModel().getLatitude());
                        viewBinding.tvLongitude.setText("" + MyApplication.getInstance().getPoiModel().getLongitude());
                    }
            }
        });
        // The options, including the ten-second request interval, are applied before the client is
        // started.
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding.btnHorizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SouthGActivity.this, HorizontalActivity.class));
            }
        });
        // closeActivity matches View.OnClickListener's signature, so it is passed as a method
        // reference.
        findViewById(R.id.clickFinish).setOnClickListener(this::closeActivity);
        initSensorManager();
        // The sensor manager is fetched here, but listening starts only in onResume.
        initMapSdk();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause stops sensor callbacks while the screen is not in the foreground.
        sensorSet(false);
        // The location client is stopped here and started again in onResume.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
        sensorSet(true);
        // Right after initView the client is already started and this is skipped; after a pause it
        // is restarted. If construction failed, mLocClient may be null and nothing happens.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
    }

    /**
     * 设置传感器打开与关闭
     */
    public void sensorSet(boolean isOpen) {
        if (isOpen) {
            registerSensor();
        } else {
            unregisterSensor();
        }
    }

    /**
     * Runs on the main thread for every PerEvent: stops the previous LocationClient and builds a
     * fresh one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerEvent(PerEvent event) {
        try {
            if (mLocClient != null) mLocClient.stop();
            initMapSdk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positive gives 北纬坐标, negative gives 南纬坐标, and exactly 0 gives an empty string.
     */
    private String getLatitudeName(double latitude) {
        if (latitude > 0) {
            return "北纬坐标";
        } else if (latitude < 0) {
            return "南纬坐标";
        } else
            return "";
    }

    /**
     * Positive gives 东经坐标, negative gives 西经坐标, and exactly 0 gives an empty string.
     */
    private String getLongitudeName(double longitude) {
        if (longitude > 0) {
            return "东经坐标";
        } else if (longitude < 0) {
            return "西经坐标";
        } else
            return "";
    }
}
