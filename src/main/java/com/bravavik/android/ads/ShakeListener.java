/*
 * Detects a shake from the accelerometer and reports it once per registration. init must run
 * before register, because it supplies the activity and the SensorManager. register clears the
 * trigger flag and subscribes at the fastest rate. When the summed absolute acceleration on the
 * three axes exceeds the threshold, the listener hears onShake and the device vibrates for a
 * second. After that, readings are ignored until register is called again.
 */
package com.bravavik.android.ads;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.Log;

public class ShakeListener implements SensorEventListener {

    public SensorManager sensorManager;
    public boolean triggered = false;
    public Activity activity;
    /**
     * The sum of absolute axis accelerations, in m/s², that counts as a shake. init raises any
     * value under 12 to 12.
     */
    public int threshold=18;
    public ShakeCallback listener;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 传感器信息改变时执行该方法
        float[] values = event.values;
        if (event.sensor.getType()==Sensor.TYPE_ACCELEROMETER) {

            // The flag latches after the first shake, so one movement gives one callback and one
            // vibration. Only register clears it.
            if (triggered) {
                return;
            }

            // Example: readings (-9.8, 3, 6) sum to 9.8+3+6 = 18.8, which passes the default 18. A
            // device lying still reads about 9.8 on one axis and stays well under.
            float x = Math.abs(values[0]);
            float y = Math.abs(values[1]);
            float z = Math.abs(values[2]);
            // 三个方向的加速度之和超过阈值，就判定是在摇一摇
            if (x+y+z>threshold) {
                triggered = true;
                if (this.listener!=null){
                    listener.onShake();
                }
                // vibrate needs the VIBRATE permission in the manifest.
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(1000); //震动1秒
                }
                return;
            }
        }
        if (event.sensor.getType()==Sensor.TYPE_AMBIENT_TEMPERATURE) {
            // 环境温度
        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD){
            //磁力计
        }

        if (event.sensor.getType() ==Sensor.TYPE_GYROSCOPE){
            //陀螺仪
            float x = Math.abs(event.values[0]);
            float y = Math.abs(event.values[1]);
            float z = Math.abs(event.values[2]);
        }
        if (event.sensor.getType() == Sensor.TYPE_LIGHT){
            //光电精度
        }
        if (event.sensor.getType() ==Sensor.TYPE_PRESSURE ){
            //压力计
        }
        if (event.sensor.getType() ==Sensor.TYPE_PROXIMITY ){
            //接近传感器
        }
        if (event.sensor.getType() ==Sensor.TYPE_RELATIVE_HUMIDITY){
            //相对湿度
        }
        if (event.sensor.getType() == Sensor.TYPE_TEMPERATURE  ){
            //温度传感器
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Log.e("========*******","onAccuracyChanged"+accuracy);
    }

    public void register() {
        // Clearing the flag first lets a new registration report a fresh shake after an earlier
        // one latched.
        triggered = false;
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
    }


    public void init(Activity activity,int threshold) {
        this.activity = activity;
        // Example: init(activity, 8) stores 12, and init(activity, 20) stores 20.
        if (threshold<12){
            this.threshold = 12;
        }else {
            this.threshold = threshold;
        }
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }
}
