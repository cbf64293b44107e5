// Stand-in for ARouter's launcher (com.alibaba.android.arouter.launcher.ARouter). The served arouter-api finds
// its routes through its build plugin and the APK's dex files, neither of which exists here, so this is a small
// working router under ARouter's names: at init it scans the app's class folders/jars for @Route and
// @Interceptor classes; navigation starts activities with the postcard's extras, makes fragments with them as
// arguments, hands out providers, and runs the interceptors first unless the postcard is on the green channel.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final String TAG = "ARouter::";
    /** The app's code packages, scanned besides the manifest package and the application class's package. */
    private static final String APP_CODE_ROOT = "com/evlaza";
    private static final byte[] ROUTE_DESC =
            ("L" + Route.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
    private static final byte[] INTERCEPTOR_DESC =
            ("L" + Interceptor.class.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);

    private static volatile ARouter instance;

    private final Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Class<?>> routes = new LinkedHashMap<>();
    private final List<IInterceptor> interceptors = new ArrayList<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private final Map<Class<?>, ISyringe> injectors = new HashMap<>();

    private ARouter(Application application) {
        this.application = application;
    }

    /**
     * Finds the routes and interceptors and initialises the interceptors with the application context. A
     * second call with the same application does nothing; with another application (a new test) the router
     * is built again for it.
     */
    public static synchronized void init(Application application) {
        // A later init with a different application builds a new router here, whereas ARouter
        // ignores every init after the first one.
        if (instance != null && instance.application == application) {
            return;
        }
        ARouter router = new ARouter(application);
        router.load();
        instance = router;
    }

    public static ARouter getInstance() {
        ARouter router = instance;
        if (router == null) {
            // This stub throws IllegalStateException where ARouter throws its InitException with
            // this same message.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return router;
    }

    public Postcard build(String path) {
        if (TextUtils.isEmpty(path)) {
            // This stub throws IllegalArgumentException where ARouter throws its HandlerException.
            throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        }
        return new Postcard(path, groupOf(path));
    }

    /** Runs {@code <TargetClass>$$ARouter$$Autowired} on the target; classes without one are left alone. */
    public void inject(Object target) {
        Class<?> type = target.getClass();
        ISyringe syringe;
        synchronized (injectors) {
            if (injectors.containsKey(type)) {
                syringe = injectors.get(type);
            } else {
                syringe = null;
                try {
                    Class<?> injector = Class.forName(type.getName() + "$$ARouter$$Autowired", true, type.getClassLoader());
                    syringe = (ISyringe) newInstance(injector);
                } catch (ClassNotFoundException e) {
                    Log.d(TAG, "No autowired injector for " + type.getName());
                }
                injectors.put(type, syringe);
            }
        }
        if (syringe != null) {
            syringe.inject(target);
        }
    }

    /** The routed provider implementing the service, made and initialised once; null when none is routed. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        for (Class<?> destination : routes.values()) {
            if (IProvider.class.isAssignableFrom(destination) && service.isAssignableFrom(destination)) {
                return (T) provider(destination);
            }
        }
        Log.w(TAG, "No provider routed for " + service.getName());
        return null;
    }

    /** Carries out a postcard's navigation (Postcard.navigation(..) comes here). */
    public Object navigation(Context context, Postcard postcard, NavigationCallback callback) {
        Class<?> destination = routes.get(postcard.getPath());
        if (destination == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            // With no callback, this stub only logs, whereas ARouter hands the lost postcard to a
            // routed DegradeService when one exists.
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (callback != null) {
            callback.onFound(postcard);
        }
        // Only activity starts are intercepted; fragments and providers are always on the green channel.
        if (postcard.isGreenChannel() || !Activity.class.isAssignableFrom(destination)) {
            return arrive(context, postcard, destination, callback);
        }
        // The interceptors run one after another on the calling thread, whereas ARouter runs them
        // on its worker pool and interrupts the navigation once the postcard's timeout passes.
        intercept(0, context, postcard, destination, callback);
        return null;
    }

    private void intercept(int index, Context context, Postcard postcard, Class<?> destination,
                           NavigationCallback callback) {
        if (index >= interceptors.size()) {
            arrive(context, postcard, destination, callback);
            return;
        }
        AtomicBoolean answered = new AtomicBoolean();
        InterceptorCallback step = new InterceptorCallback() {
            @Override
            public void onContinue(Postcard next) {
                if (answered.compareAndSet(false, true)) {
                    intercept(index + 1, context, next != null ? next : postcard, destination, callback);
                }
            }

            @Override
            public void onInterrupt(Throwable exception) {
                if (answered.compareAndSet(false, true)) {
                    Log.i(TAG, "Navigation to " + postcard.getPath() + " interrupted: " + exception);
                    if (callback != null) {
                        callback.onInterrupt(postcard);
                    }
                }
            }
        };
        try {
            interceptors.get(index).process(postcard, step);
        } catch (RuntimeException e) {
            step.onInterrupt(e);
        }
    }

    private Object arrive(Context context, Postcard postcard, Class<?> destination, NavigationCallback callback) {
        if (Activity.class.isAssignableFrom(destination)) {
            Context from = context != null ? context : application;
            Intent intent = new Intent(from, destination);
            intent.putExtras(postcard.getExtras());
            intent.addFlags(postcard.getFlags());
            if (!(from instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            runOnMain(() -> {
                from.startActivity(intent, postcard.getOptionsBundle());
                if (from instanceof Activity && postcard.getEnterAnim() != -1 && postcard.getExitAnim() != -1) {
                    ((Activity) from).overridePendingTransition(postcard.getEnterAnim(), postcard.getExitAnim());
                }
                if (callback != null) {
                    callback.onArrival(postcard);
                }
            });
            return null;
        }
        Object result;
        if (IProvider.class.isAssignableFrom(destination)) {
            result = provider(destination);
        } else if (androidx.fragment.app.Fragment.class.isAssignableFrom(destination)) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) newInstance(destination);
            // The fragment gets a copy of the extras, so later changes to the postcard do not
            // reach it; ARouter passes the postcard's own Bundle.
            fragment.setArguments(new Bundle(postcard.getExtras()));
            result = fragment;
        } else if (android.app.Fragment.class.isAssignableFrom(destination)) {
            android.app.Fragment fragment = (android.app.Fragment) newInstance(destination);
            fragment.setArguments(new Bundle(postcard.getExtras()));
            result = fragment;
        } else {
            Log.w(TAG, "Route " + postcard.getPath() + " is neither an activity, a fragment nor a provider");
            return null;
        }
        if (callback != null) {
            callback.onArrival(postcard);
        }
        return result;
    }

    private IProvider provider(Class<?> type) {
        synchronized (providers) {
            IProvider provider = providers.get(type);
            if (provider == null) {
                provider = (IProvider) newInstance(type);
                provider.init(application);
                providers.put(type, provider);
            }
            return provider;
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private static String groupOf(String path) {
        if (!path.startsWith("/")) {
            // A path without a leading slash gets a null group here, whereas ARouter rejects such
            // a path with an exception when the postcard is built.
            return null;
        }
        int end = path.indexOf('/', 1);
        return end < 0 ? path.substring(1) : path.substring(1, end);
    }

    private static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter::Cannot create " + type.getName(), e);
        }
    }

    // ---- finding the routes -----------------------------------------------------------------------------

    private void load() {
        ClassLoader loader = ARouter.class.getClassLoader();
        Set<String> roots = new LinkedHashSet<>();
        roots.add(APP_CODE_ROOT);
        roots.add(application.getPackageName().replace('.', '/'));
        Class<?> appClass = application.getClass();
        if (appClass != Application.class && appClass.getPackage() != null) {
            roots.add(appClass.getPackage().getName().replace('.', '/'));
        }
        Set<String> classNames = new LinkedHashSet<>();
        for (String root : roots) {
            try {
                Enumeration<URL> urls = loader.getResources(root);
                while (urls.hasMoreElements()) {
                    collect(urls.nextElement(), root, classNames);
                }
            } catch (IOException e) {
                Log.w(TAG, "Cannot scan " + root, e);
            }
        }
        List<Class<?>> interceptorTypes = new ArrayList<>();
        for (String name : classNames) {
            Class<?> type;
            try {
                type = Class.forName(name, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "Cannot load " + name + ": " + e);
                continue;
            }
            Route route = type.getAnnotation(Route.class);
            if (route != null) {
                Class<?> previous = routes.putIfAbsent(route.path(), type);
                if (previous != null && previous != type) {
                    Log.w(TAG, "Path " + route.path() + " is routed twice: " + previous.getName() + ", " + name);
                }
            }
            if (type.getAnnotation(Interceptor.class) != null && IInterceptor.class.isAssignableFrom(type)) {
                interceptorTypes.add(type);
            }
        }
        // Interceptors with equal priority are ordered by class name here, whereas ARouter fails
        // at init when two interceptors share a priority.
        Collections.sort(interceptorTypes, Comparator
                .comparingInt((Class<?> t) -> t.getAnnotation(Interceptor.class).priority())
                .thenComparing(Class::getName));
        for (Class<?> type : interceptorTypes) {
            IInterceptor interceptor = (IInterceptor) newInstance(type);
            interceptor.init(application);
            interceptors.add(interceptor);
        }
        Log.i(TAG, "Routes " + routes.keySet() + ", " + interceptors.size() + " interceptor(s)");
    }

    /** Adds the names of the annotated classes under the root at the URL (a folder or a jar). */
    private static void collect(URL url, String root, Set<String> classNames) throws IOException {
        if ("file".equals(url.getProtocol())) {
            File dir;
            try {
                dir = new File(url.toURI());
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            collectDir(dir, root, classNames);
            return;
        }
        URLConnection connection = url.openConnection();
        if (connection instanceof JarURLConnection) {
            connection.setUseCaches(false);
            try (JarFile jar = ((JarURLConnection) connection).getJarFile()) {
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    String name = entry.getName();
                    if (name.startsWith(root + "/") && name.endsWith(".class")) {
                        try (InputStream in = jar.getInputStream(entry)) {
                            addIfAnnotated(name, in.readAllBytes(), classNames);
                        }
                    }
                }
            }
        }
    }

    private static void collectDir(File dir, String path, Set<String> classNames) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = path + "/" + file.getName();
            if (file.isDirectory()) {
                collectDir(file, name, classNames);
            } else if (name.endsWith(".class")) {
                addIfAnnotated(name, Files.readAllBytes(file.toPath()), classNames);
            }
        }
    }

    /** Cheap check before loading: an annotated class names the annotation's descriptor in its constant pool. */
    private static void addIfAnnotated(String entryName, byte[] bytes, Set<String> classNames) {
        if (contains(bytes, ROUTE_DESC) || contains(bytes, INTERCEPTOR_DESC)) {
            classNames.add(entryName.substring(0, entryName.length() - ".class".length()).replace('/', '.'));
        }
    }

    private static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
