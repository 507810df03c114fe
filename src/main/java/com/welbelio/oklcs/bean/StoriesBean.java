/*
 * Gson fills the two lists from the matching JSON keys; a missing key leaves its list null.
 */
package com.welbelio.oklcs.bean;

import java.util.List;

public class StoriesBean {

    private List<Stories> stories;
    private List<TopStories> top_stories;

    public List<Stories> getStories() {
        return stories;
    }

    public List<TopStories> getTop_stories() {
        return top_stories;
    }
}
