/*
 * Gson fills each field from the JSON key of the same name, so fields such as publish_time and
 * main_picture must keep the server's underscore spelling. Missing keys stay null, img included.
 * There are no setters, so the article is read-only after parsing, and being Serializable it can
 * go into a Bundle or an object stream.
 */
package com.honestwalker.android.APICore.API.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One article; each image's ref marks the place in body that the image takes.
 */
public class NewsContentNodeEntity implements Serializable {

    private String nid;
    private String title;
    private String summary;
    private String body;
    private String author;
    private String publish_time;
    private String main_picture;
    private List<ImageBean> img;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getBody() {
        return body;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getMain_picture() {
        return main_picture;
    }

    public List<ImageBean> getImg() {
        return img;
    }
}
