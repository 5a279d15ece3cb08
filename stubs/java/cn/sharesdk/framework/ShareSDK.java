// Stand-in for the ShareSDK sharing service (not rebuilt; shares nothing): initSDK is a no-op.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
