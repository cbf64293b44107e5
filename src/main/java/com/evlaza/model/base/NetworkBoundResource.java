/*
 * Loads data from a local database, decides whether to refresh it from the network, and publishes
 * each state as a Resource through a subject. Subscribing to getAsObservable runs loadData, which
 * emits loading and reads loadFromDb on the io scheduler. On the first database emission it either
 * fetches (shouldFetch, or a forced refresh) or emits success. createCall results are written with
 * saveCallResult, and later database emissions are published as success.
 */
package com.evlaza.model.base;

import androidx.annotation.MainThread;
import androidx.annotation.WorkerThread;

import com.evlaza.common.core.rx.RxConsumers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NetworkBoundResource<ResultType, RequestType> {


    /**
     * The BehaviorSubject replays its latest Resource to new subscribers, and toSerialized orders
     * onNext calls arriving from the database and network threads.
     */
    private Subject<Resource<ResultType>> mSubject = BehaviorSubject.<Resource<ResultType>>create().toSerialized();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean mForceRefresh;

    /**
     * Only the first database emission gets the fetch decision, because getAndSet flips this to
     * false. It is never set back, so a later loadData on the same instance goes straight to
     * success.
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
    public Observable<Resource<ResultType>> getAsObservable() {
        // The hooks sit after share, so every subscriber to the returned stream calls loadData
        // again, and disposing any one of them clears all running loads.
        return mSubject.share()
                .doOnSubscribe(disposable -> loadData())
                .doOnDispose(() -> {
                    // Cleared, not disposed, so loading again on this instance still works.
                    mCompositeDisposable.clear();
                });
    }

    private void fetchFromNetwork(ResultType localData) {
        // The success consumer is empty, so the network result is never published itself;
        // subscribers see new data only if saveCallResult makes loadFromDb emit again.
        mCompositeDisposable.add(createCall()
                .doOnNext(this::saveCallResult)
                .subscribe(RxConsumers.empty(), throwable -> {
                    Timber.e(throwable, "NetworkBoundResource fetch from network");
                    // The error keeps the data read from the database before the fetch, so
                    // subscribers still get it.
                    mSubject.onNext(Resource.error(throwable, localData));
                }));
    }

    private void loadData() {
        //1. init the state of the subject
        mSubject.onNext(Resource.loading(null));
        //2. start subscribing load from DB method
        mCompositeDisposable.add(loadFromDb()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(localData -> {
                    if (mLocalFirst.getAndSet(false)) {
                        //3. when success load db data, check if should fetch from network
                        if (shouldFetch(localData)) {
                            //3.1 if yes, emit loading state with the local data which is fetched from db
                            mSubject.onNext(Resource.loading(localData));
                            //4. start fetch from network
                            fetchFromNetwork(localData);
                        } else if (mForceRefresh) {
                            // A forced refresh fetches even when shouldFetch said no. For example,
                            // with forceRefresh true and shouldFetch false, this emits
                            // loading(localData) and then calls the network.
                            mSubject.onNext(Resource.loading(localData));
                            fetchFromNetwork(localData);
                        } else {
                            //3.2 if no, reuse the local data
                            mSubject.onNext(Resource.success(localData));
                        }
                    } else {
                        // Emissions after the first, such as those caused by saveCallResult, are
                        // published as success without any fetch decision.
                        mSubject.onNext(Resource.success(localData));
                    }
                }, throwable -> {
                    // A database failure ends the loadFromDb subscription, and the error carries
                    // no data.
                    Timber.e(throwable, "NetworkBoundResource load from db error");
                    //3.3 if error, emit error as resource state
                    mSubject.onNext(Resource.error(throwable, null));
                }));
    }

    @WorkerThread
    public abstract void saveCallResult(RequestType item);

    @MainThread
    public abstract io.reactivex.Flowable<ResultType> loadFromDb();

    @WorkerThread
    public abstract io.reactivex.Flowable<RequestType> createCall();

    @WorkerThread
    public abstract boolean shouldFetch(ResultType data);

}
