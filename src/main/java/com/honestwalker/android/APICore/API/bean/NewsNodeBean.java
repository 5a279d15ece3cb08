/*
 * Gson maps each JSON key onto the field of the same name, so main_picture keeps the server's
 * underscore spelling and missing keys stay null. With no setters, a row is read-only once parsed.
 */
package com.honestwalker.android.APICore.API.bean;

import java.io.Serializable;

/**
 * One row of a news list.
 */
public class NewsNodeBean implements Serializable {

    private String nid;
    private String title;
    private String summary;
    private String tag;
    private String main_picture;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getMain_picture() {
        return main_picture;
    }
}
