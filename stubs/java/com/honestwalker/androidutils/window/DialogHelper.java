// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): dialog helper set-up.
package com.honestwalker.androidutils.window;

public class DialogHelper {

    // The app only initialises it; it shows no dialogs through it.
    public static void init() {
    }
}
