/*
 * The user a login or register answer carries, filled by Gson from JSON.
 */
package com.welbelio.oklcs.bean;

public class UserInfoBean {

    private String userid;
    private String username;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
