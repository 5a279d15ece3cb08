/*
 * Holds the column list under tags; it stays null when the answer has no tags.
 */
package com.honestwalker.android.APICore.API.bean;

import java.io.Serializable;
import java.util.List;

public class MenuTagBean implements Serializable {

    private List<TagsEntity> tags;

    public List<TagsEntity> getTags() {
        return tags;
    }
}
