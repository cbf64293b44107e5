/*
 * Builds Retrofit the way the app does and runs the API interfaces against a MockWebServer: an
 * AuthInterceptor signs requests, an ApiErrorConverterFactory wraps a null-on-EOF Gson converter,
 * and calls are adapted to RxJava 2. The first test logs in as a guest, sets the returned token
 * and mac key on the interceptor, and checks the signed query, error bodies and empty replies. The
 * second test runs UserRepository over the server and a UserDao on Robolectric's SQLite. It checks
 * what observers receive, how friends are ordered and hashed, and how a refresh from the server
 * changes the friend list. Replies are queued in order and consumed one per request, so every
 * takeRequest has to match the calls made.
 */
package com.evlaza.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlaza.common.di.provider.api.ApiConfigProvider;
import com.evlaza.common.utils.net.ApiError;
import com.evlaza.common.utils.net.ApiErrorConverterFactory;
import com.evlaza.common.utils.net.AuthInterceptor;
import com.evlaza.common.utils.net.NullOnEofConverterFactory;
import com.evlaza.model.auth.AuthRepository;
import com.evlaza.model.auth.TokenApi;
import com.evlaza.model.common.CommonApi;
import com.evlaza.model.common.types.VersionInfo;
import com.evlaza.model.db.DatabaseHelper;
import com.evlaza.model.db.user.User;
import com.evlaza.model.db.user.UserDao;
import com.evlaza.model.joy.JoyApi;
import com.evlaza.model.joy.types.LuckyBagInfo;
import com.evlaza.model.provider.ModelAutoGsonAdapterFactory;
import com.evlaza.model.user_info.UserInfoApi;
import com.evlaza.model.user_info.UserRepository;
import com.evlaza.model.user_info.types.Self;
import com.google.gson.GsonBuilder;

import io.reactivex.subscribers.TestSubscriber;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The API interfaces over Retrofit as the app builds it, and the user store on SQLite. */
@RunWith(RobolectricTestRunner.class)
public class ModelApiTest {
    /**
     * One server per test instance; it is started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Fixed config values. The device id, dev-1, later appears as random_str in the signature.
     */
    private final AuthInterceptor auth = new AuthInterceptor(new ApiConfigProvider() {
        public String getDeviceId() { return "dev-1"; }
        public String getAppKey() { return "key"; }
        public String getAppSecret() { return "secret"; }
        public String getAppVersion() { return "2.0.0"; }
        public String getUserAgent() { return "agent/1"; }
    });
    private Retrofit retrofit;
    private UserDao dao;

    @Before
    public void setUp() throws Exception {
        server.start();
        GsonConverterFactory gson = GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create()).create());
        // The converter chain mirrors the app's: ApiErrorConverterFactory wraps
        // NullOnEofConverterFactory, which wraps Gson with the model's generated type adapters.
        retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .client(new OkHttpClient.Builder().addInterceptor(auth).build())
                .addConverterFactory(new ApiErrorConverterFactory(new NullOnEofConverterFactory(gson)))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        dao = new UserDao(new DatabaseHelper(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues a 200 reply with the given body. Replies are served in the order they are queued.
     */
    private void reply(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    @Test
    public void guestLoginThenSignedCallsAndErrors() throws Exception {
        reply("{\"uid\":42,\"id\":\"A42\",\"username\":\"guest\",\"token\":\"tok\",\"mac_key\":\"mk\",\"is_new\":true}");
        // The login is sent as a form with Basic authorization, because no credentials are set
        // yet.
        Self self = new AuthRepository(retrofit.create(TokenApi.class)).deviceToken("uuid-1").blockingFirst();
        RecordedRequest login = server.takeRequest();
        assertEquals("/tokens/device", login.getRequestUrl().encodedPath());
        assertEquals("device_id=uuid-1", login.getBody().readUtf8());
        assertTrue(login.getHeader("Authorization").startsWith("Basic "));
        assertEquals(42, self.getUid());
        assertEquals("mk", self.getMac_key());
        assertTrue(self.isIs_new());

        // From here on the interceptor has the token and mac key, so requests carry the signed
        // query.
        auth.setCredentials(self.getToken(), self.getMac_key());
        reply("{\"need_upgrade\":true,\"force_update\":false,\"latest\":\"2.1.0\",\"fake\":true}");
        VersionInfo version = retrofit.create(CommonApi.class).latestVersion("android", "f1", "206").blockingFirst();
        assertTrue(version.need_upgrade() && version.fake());
        assertEquals("2.1.0", version.latest());

        reply("{\"id\":9,\"reward_type\":\"cash\",\"reward_amount\":150}");
        LuckyBagInfo bag = retrofit.create(JoyApi.class).luckyBagReceiveReward().blockingFirst();
        // The version call's request is still first in the queue, so it is taken and dropped
        // before the lucky bag request is read.
        server.takeRequest();
        RecordedRequest signed = server.takeRequest();
        String ts = signed.getRequestUrl().queryParameter("timestamp");
        // The mac is the SHA-1 hex of the concatenated token, timestamp, random_str and mac_key
        // pairs. With timestamp 100 the input would be
        // token=toktimestamp=100random_str=dev-1mac_key=mk.
        assertEquals(DigestUtils.sha1Hex("token=toktimestamp=" + ts + "random_str=dev-1mac_key=mk"),
                signed.getRequestUrl().queryParameter("mac"));
        assertEquals(9, bag.id());
        assertEquals("cash", bag.rewardType());
        assertEquals(150, bag.rewardAmount());

        // A 200 reply whose body carries errcode becomes an ApiError on the stream, not a value.
        reply("{\"errcode\":23509,\"errmsg\":\"taken\"}");
        Throwable error = retrofit.create(JoyApi.class).luckyBagOpen(9).test().await().errors().get(0);
        assertEquals(23509, ((ApiError) error).getErrcode());

        server.enqueue(new MockResponse().setResponseCode(204));
        // A 204 reply has no body, and blockingGet yields null here.
        assertNull(retrofit.create(TokenApi.class).deleteToken("tok").blockingGet());
        // The request left over from luckyBagOpen is dropped first, so the path checked next is
        // the delete's.
        server.takeRequest();
        assertEquals("/tokens/tok", server.takeRequest().getRequestUrl().encodedPath());
    }

    @Test
    public void repositoryKeepsUsersInTheLocalStore() throws Exception {
        UserRepository repository = new UserRepository(retrofit.create(UserInfoApi.class), dao);
        // Nothing is emitted until the user is stored locally.
        TestSubscriber<User> observed = repository.observeUser(7).test();
        observed.assertNoValues();

        reply("{\"uid\":7,\"username\":\"ann\",\"token\":\"t\",\"facebook_id\":\"fb7\"}");
        // bindFacebook stores the returned user, so the observer receives its first value.
        assertEquals("fb7", repository.bindFacebook(7, "fb-token").blockingFirst().getFacebook_id());
        assertEquals("fb_token=fb-token", server.takeRequest().getBody().readUtf8());
        observed.assertValueCount(1);
        assertEquals("ann", observed.values().get(0).getUsername());

        // A friend stays a friend until the server's copy of the user is fetched again.
        User friend = observed.values().get(0);
        // User 7 is marked as a friend only in the local store.
        friend.setStatus(UserDao.STATUS_FRIEND);
        dao.insertAll(friend);
        reply("{\"uid\":12,\"username\":\"bob\",\"status\":1}");
        reply("{\"uid\":3,\"username\":\"cid\",\"status\":1}");
        repository.bindGoogle(12, "g").blockingFirst();
        repository.bindGoogle(3, "g").blockingFirst();
        // Requests arrive in call order, so user 12's bind comes first.
        assertEquals("/users/12/bind_google", server.takeRequest().getRequestUrl().encodedPath());
        server.takeRequest();
        // The list holds users 3, 7 and 12, with uid 3 first.
        List<User> friends = repository.localFriends().blockingFirst();
        assertEquals(3, friends.size());
        assertEquals(3, friends.get(0).getUid());
        // localFriendsHash is private and is reached through reflection. It hashes the friends'
        // uids joined in list order, so 3, 7 and 12 give the MD5 of "3712".
        Method hash = UserRepository.class.getDeclaredMethod("localFriendsHash");
        hash.setAccessible(true);
        assertEquals(DigestUtils.md5Hex("3712"), ((io.reactivex.Observable<?>) hash.invoke(repository)).blockingFirst());

        // Refreshing user 7 stores the server's copy: the observer sees the new name and the
        // friend list drops from three to two.
        reply("{\"uid\":7,\"username\":\"ann2\",\"status\":1}");
        User refreshed = repository.refreshUser(7).blockingFirst();
        assertEquals("/users/7", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("ann2", refreshed.getUsername());
        assertEquals("ann2", observed.values().get(observed.values().size() - 1).getUsername());
        assertEquals(2, repository.localFriends().blockingFirst().size());

        // After cancel, clearing the store adds no value to the observer, while localFriends reads
        // it as empty.
        observed.cancel();
        int seen = observed.values().size();
        dao.deleteAll();
        assertTrue(repository.localFriends().blockingFirst().isEmpty());
        observed.assertValueCount(seen);
    }
}
