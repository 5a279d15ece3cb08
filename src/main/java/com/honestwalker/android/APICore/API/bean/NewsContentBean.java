/*
 * Wraps the single article under the key node; null when that key is absent.
 */
package com.honestwalker.android.APICore.API.bean;

import java.io.Serializable;

public class NewsContentBean implements Serializable {

    private NewsContentNodeEntity node;

    public NewsContentNodeEntity getNode() {
        return node;
    }
}
