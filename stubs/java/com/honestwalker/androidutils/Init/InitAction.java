// Replacement for the utility library com.honestwalker.androidutils (no registry serves it): the app's start-up hook.
package com.honestwalker.androidutils.Init;

import android.content.Context;

public interface InitAction {
    void init(Context context);
}
