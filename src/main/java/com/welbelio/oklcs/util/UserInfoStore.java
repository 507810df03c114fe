/*
 * Persists one UserInfoBean as JSON under userInfo in a private preferences file, reached through
 * a single instance: saveUserInfo writes it, getUserInfo reads it back and clearUserInfo removes
 * it.
 */
package com.welbelio.oklcs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welbelio.oklcs.bean.UserInfoBean;
import com.genialsir.common.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserInfoStore {

    private final SharedPreferences prefs;
    private static final class SingletonHolder {
        private static final UserInfoStore instance =new UserInfoStore();
    }

    private UserInfoStore() {
        final String preferencesName = "userInfoHolder";
        prefs = BaseApplication.getAppContext().getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE);
    }

    public static UserInfoStore getInstance() {
        return SingletonHolder.instance;
    }

    public void clearUserInfo(){
        // After this call, getUserInfo returns null.
        prefs.edit().remove("userInfo").apply();
    }

    public UserInfoBean getUserInfo() {
        // A missing value reads as an empty string, for which Gson returns null, so callers must
        // check for null before using the bean.
        String userInfo = prefs.getString("userInfo", "");
        Gson gson = new Gson();
        Type type = new TypeToken<UserInfoBean>() {
        }.getType();
        //  关键 fromjson
        return gson.fromJson(userInfo, type);
    }

    /**
     * Replaces any stored bean; apply writes to disk in the background, but a getUserInfo call
     * made right after already sees the new value.
     */
    public void saveUserInfo(UserInfoBean data) {
        //获取SharedPreferences.Editor对象
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        //使用editor对象添加数据
        editor.putString("userInfo", gson.toJson(data));
        //提交
        editor.apply();
    }

}
