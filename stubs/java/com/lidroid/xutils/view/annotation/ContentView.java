// Replacement for xUtils' view injection (no registry serves it): names an activity's layout.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.*;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
    int value();
}
