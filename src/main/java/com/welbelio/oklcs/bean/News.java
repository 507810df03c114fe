package com.welbelio.oklcs.bean;

/**
 * A news item: its HTML body and the stylesheets the body needs.
 */
public class News {

    private String title;
    private String body;
    private String[] css;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String[] getCss() {
        return css;
    }
}
