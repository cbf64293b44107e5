// Stand-in for ARouter's @Route annotation (com.alibaba.android.arouter): marks an activity, fragment or
// provider with its route path. Kept at run time, since this project's router finds routes by scanning classes.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only path here; ARouter's also has group, name, extras and priority.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /** The route path, "/group/name"; its first segment is the route's group. */
    String path();
}
