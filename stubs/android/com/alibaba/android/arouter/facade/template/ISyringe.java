// Stand-in for ARouter's ISyringe (com.alibaba.android.arouter): the type of the X$$ARouter$$Autowired injectors
// that ARouter.inject(target) runs.
package com.alibaba.android.arouter.facade.template;

public interface ISyringe {
    void inject(Object target);
}
