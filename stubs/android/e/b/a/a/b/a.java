// Stand-in for ARouter's launcher under the shortened names some first-commit lines call it by:
// e.b.a.a.b.a.c() is ARouter.getInstance() and .a(path) is ARouter.build(path). It hands over to this project's
// router in com.alibaba.android.arouter.launcher.ARouter.
package e.b.a.a.b;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    /** ARouter.getInstance(). */
    public static a c() {
        return INSTANCE;
    }

    /** ARouter.getInstance().build(path). */
    public Postcard a(String path) {
        return ARouter.getInstance().build(path);
    }
}
