// Replacement for xUtils' view injection (no registry serves it): names the view id a field receives.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.*;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}
