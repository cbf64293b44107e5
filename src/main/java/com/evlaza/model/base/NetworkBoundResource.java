package com.evlaza.model.base;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.evlaza.common.a.r.f_2;

import g.a.c0.b;
import g.a.j0.c;
import g.a.j0.e_2;
import g.a.n;

import j.a.a;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads local data first, then decides whether to fetch from the network, and emits loading,
 * success or error states through one subject.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {


    /**
     * Serialized subject, so the db and network callbacks can emit from different threads.
     */
    private e_2<Resource<ResultType>> mSubject = c.<Resource<ResultType>>d().b();
    private b mCompositeDisposable = new b();
    private boolean mForceRefresh;

    /**
     * True until the first local result arrives; later local emissions skip the fetch decision.
     */
    private AtomicBoolean mLocalFirst = new AtomicBoolean(true);

    @MainThread
    public NetworkBoundResource() {
        this(false);
    }

    @MainThread
    public NetworkBoundResource(boolean forceRefresh) {
        this.mForceRefresh = forceRefresh;
    }

    @MainThread
    public n<Resource<ResultType>> getAsObservable() {
        // Loading starts when a subscriber arrives, and disposing clears the pending work.
        return mSubject.share()
                .doOnSubscribe(disposable -> loadData())
                .doOnDispose(() -> {
                    mCompositeDisposable.dispose();
                    // After disposal the composite is null, so loading again on this instance
                    // would fail with a NullPointerException.
                    mCompositeDisposable = null;
                });
    }

    private void fetchFromNetwork(ResultType localData) {
        // The network result is saved rather than emitted; the updated local data comes back
        // through loadFromDb.
        mCompositeDisposable.b(createCall()
                .e(this::saveCallResult)
                .s(f_2.a(), throwable -> {
                    a.d(throwable, "NetworkBoundResource fetch from network");
                    // On failure the error carries the last local data, so callers can keep
                    // showing it.
                    mSubject.onNext(Resource.error(throwable, localData));
                }));
    }

    private void loadData() {
        //1. init the state of the subject
        mSubject.onNext(Resource.loading(null));
        //2. start subscribing load from DB method
        mCompositeDisposable.b(loadFromDb()
                .w(g.a.i0.a.c())
                .s(localData -> {
                    // Only the first local result may trigger a fetch; getAndSet makes the check
                    // happen once.
                    if (mLocalFirst.getAndSet(false)) {
                        //3. when success load db data, check if should fetch from network
                        if (shouldFetch(localData)) {
                            //3.1 if yes, emit loading state with the local data which is fetched from db
                            mSubject.onNext(Resource.loading(localData));
                            //4. start fetch from network
                            fetchFromNetwork(localData);
                        } else if (mForceRefresh) {
                            // forceRefresh fetches even when shouldFetch declines.
                            mSubject.onNext(Resource.loading(localData));
                            fetchFromNetwork(localData);
                        } else {
                            //3.2 if no, reuse the local data
                            mSubject.onNext(Resource.success(localData));
                        }
                    } else {
                        // Later local emissions, such as after saveCallResult writes, are passed
                        // on as success.
                        mSubject.onNext(Resource.success(localData));
                    }
                }, throwable -> {
                    // A db error emits no local data and starts no network fetch.
                    a.d(throwable, "NetworkBoundResource load from db error");
                    //3.3 if error, emit error as resource state
                    mSubject.onNext(Resource.error(throwable, null));
                }));
    }

    @WorkerThread
    public abstract void saveCallResult(RequestType item);

    @MainThread
    public abstract g.a.f_2<ResultType> loadFromDb();

    @WorkerThread
    public abstract g.a.f_2<RequestType> createCall();

    @WorkerThread
    public abstract boolean shouldFetch(ResultType data);

}
