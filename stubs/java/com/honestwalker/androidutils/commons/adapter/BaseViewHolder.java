// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): base of the row view holders.
package com.honestwalker.androidutils.commons.adapter;

import android.view.View;

public class BaseViewHolder {

    private View baseView;

    public BaseViewHolder(View baseView) {
        this.baseView = baseView;
    }

    public View findViewById(int id) {
        return baseView.findViewById(id);
    }
}
