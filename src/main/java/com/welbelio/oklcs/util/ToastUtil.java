/*
 * Shows short toasts with the application context, either as a new toast on each call or through
 * one shared toast.
 */
package com.welbelio.oklcs.util;

import android.widget.Toast;

import app.common.util.text.RefreshUtil;

import com.genialsir.common.base.BaseApplication;

public class ToastUtil {
    /**
     * Shared by both showSingle methods, so a call from either one replaces the text of the same
     * toast instead of queuing another.
     */
    private static Toast toast;

    public static void showToast(Object text) {
        // Creates a fresh toast per call; String.valueOf turns a null argument into "null".
        Toast.makeText(BaseApplication.getAppContext(), String.valueOf(text), Toast.LENGTH_SHORT).show();
    }
    public static void showSingleResToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppContext(), RefreshUtil.getString(resId), Toast.LENGTH_SHORT);
        } else {
            toast.setText(RefreshUtil.getString(resId));
        }
        toast.show();
    }
    public static void showSingleToast(Object text) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getAppContext(), String.valueOf(text), Toast.LENGTH_SHORT);
        } else {
            toast.setText(String.valueOf(text));
        }
        toast.show();
    }

}
