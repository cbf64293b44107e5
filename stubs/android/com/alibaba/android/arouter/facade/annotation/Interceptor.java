// Stand-in for ARouter's @Interceptor annotation (com.alibaba.android.arouter): marks an IInterceptor that the
// router runs for every navigation that is not on the green channel, lower priority first.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Interceptor {
    int priority();

    String name() default "";
}
