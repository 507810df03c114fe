/*
 * Keeps a list of strings as one JSON string under signInData in a private preferences file,
 * reached through a single instance; Gson converts in both directions.
 */
package com.welbelio.oklcs.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.genialsir.common.base.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SignInStore {

    private final SharedPreferences prefs;
    private static final class SingletonHolder {
        private static final SignInStore instance =new SignInStore();
    }

    private SignInStore() {
        final String preferencesName = "signInSettings";
        prefs = BaseApplication.getAppContext().getSharedPreferences(preferencesName,
                Context.MODE_PRIVATE);
    }

    public static SignInStore getInstance() {
        return SingletonHolder.instance;
    }

    public List<String> getSignInData() {
        // When nothing has been saved, the stored value is empty and Gson returns null, so callers
        // get null rather than an empty list.
        String signInData = prefs.getString("signInData", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        //  关键 fromjson
        return gson.fromJson(signInData, type);
    }

    /**
     * Overwrites the whole list; saving null stores the JSON literal null, which reads back as
     * null.
     */
    public void saveSignInData(List<String> data) {
        //获取SharedPreferences.Editor对象
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        //使用editor对象添加数据
        editor.putString("signInData", gson.toJson(data));
        //提交
        editor.apply();
    }

}
