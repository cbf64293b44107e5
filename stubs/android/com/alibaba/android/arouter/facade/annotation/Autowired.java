// Stand-in for ARouter's @Autowired annotation (com.alibaba.android.arouter): marks a field that the class's
// X$$ARouter$$Autowired injector fills from the extra of the given name.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Only name here; ARouter's also has required and desc.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    /** Name of the extra; empty means the field's own name. */
    String name() default "";
}
