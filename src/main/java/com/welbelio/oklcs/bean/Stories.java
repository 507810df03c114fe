package com.welbelio.oklcs.bean;

/**
 * One story of the home list: images is the address of its picture, url the page to open.
 */
public class Stories {

    private String id;
    private String title;
    private String images;
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }
}
