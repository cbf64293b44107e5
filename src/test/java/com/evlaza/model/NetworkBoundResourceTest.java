/*
 * Checks which states NetworkBoundResource emits for Res, whose local store is a BehaviorProcessor
 * and whose network call and fetch decision are fixed for each test. setUp routes the I/O
 * scheduler to a TestScheduler. states() subscribes, runs the queued work, and turns each Resource
 * into "status:data" or "status:data:message" so a whole sequence can be compared at once.
 */
package com.evlaza.model;

import static org.junit.Assert.assertEquals;

import com.evlaza.model.base.NetworkBoundResource;
import com.evlaza.model.base.Resource;

import io.reactivex.Flowable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {
    /**
     * Work posted to it runs only when triggerActions is called, so states() can attach its
     * observer before anything runs.
     */
    private final TestScheduler io = new TestScheduler();

    /** The local store is a processor that re-emits after every save, as UserDao's streams do. */
    static class Res extends NetworkBoundResource<String, String> {
        final BehaviorProcessor<String> db = BehaviorProcessor.create();
        /**
         * Not final, so a test can replace the store with a failing one; saves still go to db.
         */
        Flowable<String> local = db;
        final Flowable<String> call;
        final boolean fetch;

        Res(String stored, Flowable<String> call, boolean fetch, boolean force) {
            super(force);
            // db holds stored from construction on, so any later subscription to loadFromDb
            // replays it first.
            db.onNext(stored);
            this.call = call;
            this.fetch = fetch;
        }

        @Override public void saveCallResult(String item) { db.onNext(item); }
        @Override public Flowable<String> loadFromDb() { return local; }
        @Override public Flowable<String> createCall() { return call; }
        @Override public boolean shouldFetch(String data) { return fetch; }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private List<String> states(Res res) {
        TestObserver<Resource<String>> observer = res.getAsObservable().test();
        // The whole chain runs here on the test thread, so values() already holds every state
        // emitted.
        io.triggerActions();
        List<String> states = new ArrayList<>();
        for (Resource<String> r : observer.values()) {
            states.add(r.status + ":" + r.data + (r.error != null ? ":" + r.error.getMessage() : ""));
        }
        return states;
    }

    @Test
    public void freshLocalDataIsServedWithoutFetching() {
        // A fetch would subscribe this error Flowable, so SUCCESS:cached as the last state shows
        // the call was skipped.
        Res res = new Res("cached", Flowable.error(new AssertionError("no fetch")), false, false);
        assertEquals(Arrays.asList("LOADING:null", "SUCCESS:cached"), states(res));
    }

    @Test
    public void fetchedDataIsSavedAndComesBackFromTheStore() {
        // Trace: LOADING with no data, then LOADING:old once the store is read, then
        // saveCallResult pushes new into db and its re-emission becomes SUCCESS:new.
        assertEquals(Arrays.asList("LOADING:null", "LOADING:old", "SUCCESS:new"),
                states(new Res("old", Flowable.just("new"), true, false)));
        // forceRefresh fetches even when shouldFetch declines
        assertEquals(Arrays.asList("LOADING:null", "LOADING:old", "SUCCESS:new"),
                states(new Res("old", Flowable.just("new"), false, true)));
    }

    @Test
    public void failuresKeepTheLocalData() {
        assertEquals(Arrays.asList("LOADING:null", "LOADING:old", "ERROR:old:offline"),
                states(new Res("old", Flowable.error(new IOException("offline")), true, false)));

        Res broken = new Res("old", Flowable.just("new"), true, false);
        // loadFromDb returns this field when it is called, so the swap has to happen before
        // states() subscribes.
        broken.local = Flowable.error(new IllegalStateException("no db"));
        assertEquals(Arrays.asList("LOADING:null", "ERROR:null:no db"), states(broken));
    }
}
