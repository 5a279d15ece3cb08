// Replacement for xUtils' view injection (no registry serves it): names the view id whose clicks a method handles.
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int value();
}
