/*
 * Gathers device and app details into a JSON string through getDeviceInfoJson. That method calls
 * the helpers for device id, screen size and version name with the application context, and adds
 * fixed OS and package fields plus the current time. A single instance is reached through a holder
 * class. getDeviceId can trigger a phone-state permission request through PermissionUtil when it
 * is given an Activity.
 */
package com.welbelio.oklcs.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.log.Logger;

import com.genialsir.common.base.BaseApplication;

import org.json.JSONObject;

/**
 * 收集设备及该程序版本信息，拼接成一个json格式
 */
public class DeviceInfoUtil {
    /**
     * The JVM creates the instance when getInstance first touches this holder class.
     */
    private static final class SingletonHolder {
        private static final DeviceInfoUtil instance = new DeviceInfoUtil();
    }

    public static DeviceInfoUtil getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns width*height in pixels, for example 1080*2340; below HONEYCOMB_MR2 the point is
     * never filled, so the result is 0*0.
     */
    private String getResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(point.x)
                .append("*")
                .append(point.y);
        return builder.toString();
    }

    /**
     * Returns an empty string both when the version name is null or empty and when the package
     * lookup throws.
     */
    public String getVersionName(Context context) {
        String versionName = "";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            if (versionName != null && versionName.length() > 0) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            Log.e("VersionInfo", "version error", e);
        }
        return versionName;
    }

    /**
     * From Oreo on, the fallback value is ANDROID_ID; on earlier releases it is empty. From
     * Marshmallow on, without phone-state permission the fallback is returned, and a permission
     * request is made only if the context is an Activity. Otherwise the telephony id is returned
     * as is, possibly null, and the fallback is used only if that call throws.
     */
    public String getDeviceId(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        String deviceId = "";
        if (sdkVersion >= Build.VERSION_CODES.O) {
            //android8.0以上
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (sdkVersion >= Build.VERSION_CODES.M) {
            if (PermissionUtil.getPhoneStatePermission() != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof Activity) {
                    PermissionUtil.requestPhoneStatePermission((Activity) context);
                }
                return deviceId;
            }
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 收集设备以及app的相关信息
     */
    public String getDeviceInfoJson() {
        // A failing put skips the remaining puts, but the partly filled object is still returned;
        // rt holds the current time in milliseconds as a string.
        JSONObject joDeviceInfo = new JSONObject();
        try {
            joDeviceInfo.put("device_id", getDeviceId(BaseApplication.getAppContext()));
            //客户端系统 0代表android
            joDeviceInfo.put("os", "0");
            //包名
            joDeviceInfo.put("pkg", "com.welbelio.oklcs");
            //手机屏幕分辨率
            joDeviceInfo.put("resolution", getResolution(BaseApplication.getAppContext()));
            joDeviceInfo.put("rt", String.valueOf(System.currentTimeMillis()));
            joDeviceInfo.put("version", getVersionName(BaseApplication.getAppContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Logger.log("joDeviceInfo is " + joDeviceInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(joDeviceInfo);
    }

    private DeviceInfoUtil() {
    }
}
