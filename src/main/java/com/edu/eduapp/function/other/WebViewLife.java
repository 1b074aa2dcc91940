/*
 * Binds a web view and shake detection to the events of the lifecycle owner it is registered with.
 * The constructor gets the sensor service only when ConfigMMKV reports the privacy flag as read;
 * otherwise sensorManager stays null and every sensor step is skipped. ON_RESUME registers the
 * accelerometer listener and resumes the web view. ON_PAUSE pauses the web view, ON_STOP
 * unregisters the listener and ON_DESTROY destroys the web view. A strong reading posts a
 * SENSOR_SHAKE message to the handler, which then calls the ShakeListener.
 */
package com.edu.eduapp.function.other;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.edu.eduapp.base.webview.WVJBWebView;
import com.edu.eduapp.third.mmkv.ConfigMMKV;

public class WebViewLife implements LifecycleObserver {
    public static final String TAG = "WebViewLife";
    private final WVJBWebView webView;

    /**
     * Message code carried from the sensor callback to the handler; the handler acts on no other
     * value.
     */
    private static final int SENSOR_SHAKE = 10;

    /**
     * 摇一摇接口
     */
    public interface ShakeListener {
        void shake();
    }

    private final ShakeListener listener;
    private SensorManager sensorManager;

    WebViewLife(WVJBWebView webView, Context context, ShakeListener listener) {
        this.listener = listener;
        this.webView = webView;
        if (ConfigMMKV.INSTANCE.isReadPrivacy()) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (sensorManager != null) {
            // Listening ends at ON_STOP rather than ON_PAUSE, so shakes are still detected while
            // the owner is paused but not yet stopped.
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory() {
        if (webView != null) {
            webView.destroy();
        }
    }

    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // sensitivity
            int value = 18;
            // Readings are in m/s². At rest one axis shows about 9.8, which stays below 18, while
            // a jolt giving x = 19.2 passes. Every sample over the threshold sends its own
            // message, so one shake can call shake() several times.
            boolean isChanged = Math.abs(x) > value || Math.abs(y) > value || Math.abs(z) > value;
            if (isChanged) {
                Message message = new Message();
                message.what = SENSOR_SHAKE;
                handler.sendMessage(message);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Created without a Looper argument, so it uses the looper of the thread that constructs this
     * object, and shake() runs on that thread.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case SENSOR_SHAKE:
                    if (listener != null) {
                        listener.shake();
                    }
                    break;
            }
            return true;
        }
    });
}
