// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): image view that loads its picture over HTTP.
package com.honestwalker.androidutils.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.honestwalker.androidutils.UIHandler;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AsyncImageView extends ImageView {

    private int defaultImage;
    private String loadingUrl;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void configDefaultLoadFailedImage(int resId) {
        defaultImage = resId;
    }

    public void loadUrl(String url) {
        loadingUrl = url;
        if (url == null || url.isEmpty()) {
            setImageResource(defaultImage);
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            // An http URL opens an HttpURLConnection.
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // The default image is shown instead.
            }
            Bitmap result = bitmap;
            UIHandler.post(() -> {
                // A recycled row may have moved on to another URL meanwhile.
                if (!url.equals(loadingUrl)) return;
                if (result != null) {
                    setImageBitmap(result);
                } else {
                    setImageResource(defaultImage);
                }
            });
        }).start();
    }
}
