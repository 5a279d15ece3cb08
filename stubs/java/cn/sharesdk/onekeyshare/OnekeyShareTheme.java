// Stand-in for the ShareSDK sharing service (not rebuilt; shares nothing): the share panel's themes.
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
