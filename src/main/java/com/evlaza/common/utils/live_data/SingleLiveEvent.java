/*
 * Makes a LiveData that hands each value set through setValue or call to an observer only once, so
 * an observer that subscribes or resumes later is not given a value that was already delivered.
 * setValue raises a pending flag and the wrapper built in observe clears it on first delivery.
 */
package com.evlaza.common.utils.live_data;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * 单次事件 LiveData，解决数据粘性
 *
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True from a setValue until the first wrapped observer consumes the value, and false again
     * after that.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    /** 该方法用于，当传入的 Object 泛型为 Void 类型的时候用 */
    @MainThread
    public void call() {
        setValue(null);
    }

    /**
     * 通过 hasActiveObservers 判断是否已有活跃的观察者，有则打印 log，告诉开发者同时只会有一个被通知
     * 然后无论是否有，均会添加订阅监听
     */
    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            timber.log.Timber.w("Multiple observers registered but only one will be notified of changes.");
        }

        //注册一个包装后的观察者
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // The atomic test-and-clear lets only the first wrapper that runs consume a value,
                // so with several observers the later ones skip it, and a lifecycle replay of an
                // old value is dropped.
                if (mPending.compareAndSet(true, false)) {
                    //仅在有待分发的新值时通知观察者
                    observer.onChanged(t);
                }
            }
        });
    }

    /**
     * 标记有待分发的新值，再交给父类设置
     */
    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // The flag is raised before super.setValue, because super.setValue may dispatch to active
        // observers straight away and the wrapper must already see it set.
        mPending.set(true);
        super.setValue(t);
    }
}
