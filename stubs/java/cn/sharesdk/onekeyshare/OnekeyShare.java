// Stand-in for the ShareSDK sharing service (not rebuilt; shares nothing): show() only displays what would be shared.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;

public class OnekeyShare {

    private String title;
    private String text;
    private String imageUrl;
    private String url;

    /**
     * The theme is ignored here; OnekeyShare itself applies it to the share panel.
     */
    public void setTheme(OnekeyShareTheme theme) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text + "\n" + imageUrl + "\n" + url)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
