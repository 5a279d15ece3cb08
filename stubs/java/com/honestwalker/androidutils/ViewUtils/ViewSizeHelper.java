// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): sizes views by width and aspect ratio.
package com.honestwalker.androidutils.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewSizeHelper {

    public static ViewSizeHelper getInstance(Context context) {
        return new ViewSizeHelper();
    }

    // The height keeps the ratio w:h.
    public void setWidth(View view, int width, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, 0);
        }
        params.width = width;
        params.height = width * h / w;
        view.setLayoutParams(params);
    }
}
