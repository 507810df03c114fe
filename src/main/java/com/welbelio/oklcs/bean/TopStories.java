package com.welbelio.oklcs.bean;

/**
 * A story shown in the home banner; same fields as a list story.
 */
public class TopStories extends Stories {
}
