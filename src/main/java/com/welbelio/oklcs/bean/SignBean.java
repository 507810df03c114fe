package com.welbelio.oklcs.bean;

/**
 * The sign the server recorded: whose, and on which day (yyyy-MM-dd).
 */
public class SignBean {

    private String userid;
    private String date;

    @Override
    public String toString() {
        return userid + " " + date;
    }
}
