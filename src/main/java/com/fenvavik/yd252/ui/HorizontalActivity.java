/*
 * Works as a spirit level using the accelerometer and magnetometer. sensorManager is obtained in
 * onCreate, both sensors are registered in onResume, and they are unregistered in onPause and
 * onStop. Each reading updates the latest copy of its sensor's values. Both copies are then
 * combined into a rotation matrix and orientation angles. Roll and pitch go to LevelView, and the
 * larger tilt is shown in whole degrees.
 */
package com.fenvavik.yd252.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.pdf.sanweisjdt.R;
import com.fenvavik.yd252.databinding.ActivityFradienterBinding;
import com.fenvavik.yd252.view.LevelView;

public class HorizontalActivity extends BaseActivity<ActivityFradienterBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor acc_sensor;
    private Sensor mag_sensor;
    /**
     * Both arrays start as zeros and are replaced by copies of each new reading. Until both
     * sensors have reported, the orientation is computed from a zero vector.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    /**
     * 3×3 rotation matrix in row-major order, filled by getRotationMatrix.
     */
    private float[] rotationMatrix = new float[9];
    /**
     * Filled by getOrientation with azimuth, pitch and roll in radians, in that order.
     */
    private float[] values = new float[3];
        private LevelView levelView;

    private void onBackClick(View v) {
        finish();
    }



    @Override
    public void initView() {
        super.initView();
        setTitle("水平校准");
        levelView = findViewById(R.id.gv_hv);
        findViewById(R.id.clickFinish).setOnClickListener(this::onBackClick);
    }

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Must be set here, before onResume first registers listeners with it.
                sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onPause() {
                // Unregistering here stops sensor callbacks while the screen is not in the
                // foreground. onResume registers them again.
                sensorManager.unregisterListener(this);
                super.onPause();
        }

        @Override
        public void onResume() {
                super.onResume();
                adControl.showAd(viewBinding.adLayout, this);
                // 为加速度、磁场两种传感器注册监听器
                acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
                sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);


        }

        @Override
        public void onSensorChanged(SensorEvent event) {
                switch(event.sensor.getType()){
                        case Sensor.TYPE_ACCELEROMETER:
                                // Copied because the framework may reuse the event and its values
                                // array after this callback returns.
                                accValues = event.values.clone();// 获得加速度
                                break;
                        case Sensor.TYPE_MAGNETIC_FIELD:
                                magValues = event.values.clone();// 获得磁场强度
                                break;
                        default:
                                break;
                }
                // 获得旋转矩阵
                SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
                // 获得方向值
                SensorManager.getOrientation(rotationMatrix, values);
                // Roll is passed negated, and pitch as given. Azimuth is passed but not used by
                // onAngleChanged.
                onAngleChanged(-values[2],values[1],values[0]);

        }

        @Override
        public void onStop() {
                sensorManager.unregisterListener(this);
                super.onStop();
        }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fradienter;
    }


    private void onAngleChanged(float roll, float pitch, float azimuth){
        // The casts truncate toward zero. A roll of 0.02 rad is 1.146° and gives 1, while anything
        // under 1° in magnitude gives 0.
        int rollAngleInt = (int)Math.toDegrees(roll);
        int pitchAngleInt = (int)Math.toDegrees(pitch);
        // Marks the view as centred only when both roll and pitch are within 1° of level.
        levelView.setCenter(rollAngleInt == 0 && pitchAngleInt == 0 );
        // The view receives the raw radians, not the truncated degrees.
        levelView.setAngle(roll, pitch);
        // Shows the worse of the two tilts. For example, roll -3 and pitch 2 display "3°".
        viewBinding.numbersText.setText(Math.max(Math.abs(rollAngleInt),Math.abs(pitchAngleInt)) +"°");
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}
