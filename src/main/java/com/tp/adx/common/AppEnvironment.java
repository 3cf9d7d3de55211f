/*
 * Holds SDK-wide environment settings in one lazily created shared instance. Its constructor takes
 * the application context from GlobalInner, sets debugMode from whether a flag file exists, and
 * reads the country and package name; the other public fields keep their defaults until callers
 * assign them.
 */
package com.tp.adx.common;

import android.content.Context;
import android.os.Environment;

import com.tp.adx.sdk.common.GlobalInner;

import java.io.File;

/**
 * @All:SDK环境参数配置类
 */
public class AppEnvironment {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    private static volatile AppEnvironment instance = null;

    public boolean testMode;
    public boolean forceUpdate;
    public String appName;
    public String channel;
    public String userAgent;
    public String  sdkVersion;
    public String country;
    public String packageName;
    public boolean  logEnabled = true;
    boolean initialized;
    public boolean debugMode;//在Download目录下（外部存储不可用时为缓存目录）存在tp_debug_mode.flag文件时为true
    public boolean networkEnabled = true;

    /**
     * Double-checked locking: the second null check inside the lock stops two racing threads from
     * each building an instance.
     */
    public static AppEnvironment getInstance() {
        if (instance == null) {
            synchronized (AppEnvironment.class) {
                if (instance == null) {
                    instance = new AppEnvironment();
                }
            }
        }
        return instance;
    }

    public AppEnvironment() {
        // When this context is null, the flag is still looked up in Download, but country and
        // packageName stay null.
        Context context = GlobalInner.getInstance().getContext();
        String path;
        // Cache directory only with a context and external storage both unmounted and removable;
        // otherwise the flag is looked for in the public Download directory.
        if (context != null && !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            path = context.getCacheDir().getPath();
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        }
        debugMode = new File(path + File.separator + "tp_debug_mode.flag").exists();

        if (context != null) {

            // Country code of the configured default locale.
            country = context.getResources().getConfiguration().locale.getCountry();
            packageName = context.getPackageName();
        }
    }

    public interface ValueChangeListener {
        void onValueChanged(String name, boolean value);
    }
}
