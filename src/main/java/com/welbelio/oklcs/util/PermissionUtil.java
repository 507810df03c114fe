/*
 * Checks and requests READ_PHONE_STATE, which DeviceInfoUtil uses before it reads the device id.
 */
package com.welbelio.oklcs.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.genialsir.common.base.BaseApplication;

public class PermissionUtil {
    /**
     * Returns PERMISSION_GRANTED or PERMISSION_DENIED for the application context.
     */
    public static int getPhoneStatePermission(){
        return ContextCompat.checkSelfPermission(BaseApplication.getAppContext(),
                Manifest.permission.READ_PHONE_STATE);
    }
    public static void requestPhoneStatePermission(Activity activity){
        // Request code 2 is what the activity's permission result callback receives.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
    }
}
