/*
 * Fires one shake per registration: after register, each accelerometer reading's magnitude is
 * compared with the threshold, and the first above it calls the subclass's onShake and unregisters
 * the listener.
 */
package com.bravavik.android.interaction;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class ShakeListener implements SensorEventListener {

    public final SensorManager sensorManager;
    /**
     * The constructor always overwrites this default with its argument.
     */
    public int threshold = 19;// 摇一摇阈值，默认为19

    public ShakeListener(Context context, int threshold) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.threshold = threshold;
    }

    // 处理抖动，这里当作摇一摇回调
    public abstract void onShake();

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 获取目前x、y、z轴加速度
            float x = event.values[SensorManager.DATA_X];
            float y = event.values[SensorManager.DATA_Y];
            float z = event.values[SensorManager.DATA_Z];
            // 计算摇晃幅度，检查是否达到阈值
            double shakeAxis = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2) + Math.pow(z, 2));
            // The magnitude includes gravity, about 9.8 at rest; with threshold 19, x=12, y=10,
            // z=9.8 gives about 18.4 and no shake, while x=15 gives about 20.5.
            if (shakeAxis > threshold) {
                onShake();
                unregister();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    public void register(){
        if (sensorManager != null) {
            // Readings arrive at the UI delay rate until unregister is called.
            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void unregister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
