/*
 * Read-only image record that Gson fills from src and ref; there are no setters.
 */
package com.honestwalker.android.APICore.API.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private String src;
    private String ref;

    public String getSrc() {
        return src;
    }

    public String getRef() {
        return ref;
    }
}
