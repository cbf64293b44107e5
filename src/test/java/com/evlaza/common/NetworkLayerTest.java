/*
 * Tests the HTTP layer against a local MockWebServer, started before and shut down after each
 * test. The auth interceptor is checked by recording what the server received for each Auth-Type:
 * the signature, query parameters and headers it adds or drops. The converter chain is checked for
 * error bodies, plain bodies and empty bodies. The error processor is checked for the events it
 * posts on a private EventBus and the toasts it shows, and the date converter is checked both
 * ways.
 */
package com.evlaza.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import com.evlaza.common.di.provider.api.ApiConfigProvider;
import com.evlaza.common.ui.toast.ToastUtils;
import com.evlaza.common.utils.net.AccountBannedEvent;
import com.evlaza.common.utils.net.ApiError;
import com.evlaza.common.utils.net.ApiErrorConverterFactory;
import com.evlaza.common.utils.net.ApiErrorProcessor;
import com.evlaza.common.utils.net.AuthInterceptor;
import com.evlaza.common.utils.net.NetworkUnavailableEvent;
import com.evlaza.common.utils.net.NullOnEofConverterFactory;
import com.evlaza.common.utils.net.TokenErrorEvent;
import com.evlaza.common.utils.time.ZonedDateTimeJsonConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * A new server per test instance, so queued responses and recorded requests never cross tests.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Fixed config values, so the expected signatures can be computed in the test.
     */
    static class Config implements ApiConfigProvider {
        public String getDeviceId() { return "dev-1"; }
        public String getAppKey() { return "key"; }
        public String getAppSecret() { return "secret"; }
        public String getAppVersion() { return "2.0.0"; }
        public String getUserAgent() { return "agent/1"; }
    }

    static class Item {
        String name;
    }

    interface Api {
        @GET("item") retrofit2.Call<Item> item();
    }

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Queues a reply, sends GET /path?a=1 with the given Auth-Type through a client that has only
     * this interceptor, and returns the request as the server saw it after the interceptor changed
     * it; the response is closed so the connection is released.
     */
    private RecordedRequest send(AuthInterceptor interceptor, String authType) throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        Request.Builder request = new Request.Builder().url(server.url("/path?a=1"));
        if (authType != null) request.header("Auth-Type", authType);
        new OkHttpClient.Builder().addInterceptor(interceptor).build().newCall(request.build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void signsEachAuthType() throws Exception {
        // The country, uid and credentials are set before any request, since the signed parameters
        // are built from them.
        AuthInterceptor interceptor = new AuthInterceptor(new Config());
        interceptor.setCountry("IN");
        interceptor.setUid(42);
        interceptor.setCredentials("tok", "mk");

        RecordedRequest basic = send(interceptor, "Basic");
        HttpUrl url = basic.getRequestUrl();
        // The Basic sign key is the SHA-1 hex of the app key and secret joined, here of
        // "keysecret".
        String signKey = DigestUtils.sha1Hex("keysecret");
        String ts = url.queryParameter("timestamp");
        // The Basic mac hashes timestamp, the device id as random_str and the derived sign key, in
        // that order; the timestamp is read back from the URL since it changes per call.
        assertEquals(DigestUtils.sha1Hex("timestamp=" + ts + "random_str=dev-1mac_key=" + signKey), url.queryParameter("mac"));
        // The Authorization header must equal this fixed value, built from the config's key and
        // secret.
        assertEquals("Basic a2V5OnNlY3JldA==", basic.getHeader("Authorization"));
        // The country IN is sent in lower case.
        assertEquals("in", url.queryParameter("app_region"));
        assertEquals("42", url.queryParameter("uid"));
        // The Auth-Type header only picks the scheme and is removed before the request goes out.
        assertNull(basic.getHeader("Auth-Type"));
        assertEquals("agent/1", basic.getHeader("User-Agent"));

        // No Auth-Type header means Token.
        url = send(interceptor, null).getRequestUrl();
        ts = url.queryParameter("timestamp");
        // Token requests put the token first in the signed text and use the mac key given to
        // setCredentials as it is, with no hashing.
        assertEquals(DigestUtils.sha1Hex("token=toktimestamp=" + ts + "random_str=dev-1mac_key=mk"), url.queryParameter("mac"));
        assertEquals("tok", url.queryParameter("token"));
        // Token requests carry the token but not the uid.
        assertNull(url.queryParameter("uid"));

        RecordedRequest third = send(interceptor, "ThirdParty");
        // ThirdParty requests pass through with the path and query untouched and no Authorization
        // header.
        assertEquals("/path?a=1", third.getPath());
        assertNull(third.getHeader("Authorization"));

        url = send(interceptor, "Statistic").getRequestUrl();
        assertEquals("android", url.queryParameter("app_platform"));
        assertEquals("42", url.queryParameter("uid"));
        // Statistic requests add the platform and uid but no device_id.
        assertNull(url.queryParameter("device_id"));
    }

    @Test
    public void convertersTurnErrorBodiesIntoApiErrorsAndEmptyBodiesIntoNull() throws Exception {
        GsonConverterFactory gson = GsonConverterFactory.create();
        // The error factory wraps the empty-body factory, which wraps Gson, so every body passes
        // through all three.
        Api api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(new ApiErrorConverterFactory(new NullOnEofConverterFactory(gson)))
                .build().create(Api.class);

        server.enqueue(new MockResponse().setBody("{\"errcode\":21101,\"errmsg\":\"bound\"}"));
        try {
            // A body with a non-zero errcode must throw ApiError from execute, carrying the code
            // and message.
            api.item().execute();
            fail("an error body must throw");
        } catch (ApiError e) {
            assertEquals(21101, e.getErrcode());
            assertEquals("bound", e.getErrmsg());
        }

        server.enqueue(new MockResponse().setBody("{\"errcode\":0,\"name\":\"ball\"}"));
        // An errcode of 0 is not an error, so the same body is read as an Item.
        assertEquals("ball", api.item().execute().body().name);

        server.enqueue(new MockResponse().setBody(""));
        // An empty body gives a null body instead of an end-of-input failure.
        assertNull(api.item().execute().body());
    }

    public static class Events {
        final List<Object> seen = new ArrayList<>();

        @Subscribe public void on(AccountBannedEvent e) { seen.add(e); }
        @Subscribe public void on(TokenErrorEvent e) { seen.add(e); }
        @Subscribe public void on(NetworkUnavailableEvent e) { seen.add(e); }
    }

    @Test
    public void processorTurnsCodesIntoEventsAndToasts() {
        // A private bus instead of the default one, so events from other tests cannot reach these
        // handlers.
        EventBus bus = EventBus.builder().build();
        Events events = new Events();
        bus.register(events);
        ApiErrorProcessor.init(RuntimeEnvironment.getApplication(), bus);
        ToastUtils.init(RuntimeEnvironment.getApplication());

        // 10013 is expected to post an account banned event and 20101 a token error event, each
        // carrying its code.
        ApiErrorProcessor.processApiError(new ApiError(10013, "banned"));
        ApiErrorProcessor.processApiError(new ApiError(20101, "token"));
        assertEquals(10013, ((AccountBannedEvent) events.seen.get(0)).getErrcode());
        assertEquals(20101, ((TokenErrorEvent) events.seen.get(1)).getErrcode());

        // For 21101 the toast shows a fixed local text instead of the server's message.
        ApiErrorProcessor.processApiError(new ApiError(21101, "from server"));
        ShadowLooper.idleMainLooper();
        assertEquals("This account is already bound", ShadowToast.getTextOfLatestToast());

        // For a code with no special handling, the toast shows the server's errmsg.
        ApiErrorProcessor.processApiError(new ApiError(31999, "from server"));
        ShadowLooper.idleMainLooper();
        assertEquals("from server", ShadowToast.getTextOfLatestToast());

        // An empty errmsg falls back to a generic message.
        ApiErrorProcessor.processApiError(new ApiError(31999, ""));
        ShadowLooper.idleMainLooper();
        assertEquals("Something went wrong, please try again later", ShadowToast.getTextOfLatestToast());

        // An HTTP 500 failure is shown as a network error toast.
        ApiErrorProcessor.processOtherException(new HttpException(Response.error(500,
                ResponseBody.create(MediaType.get("text/plain"), ""))));
        ShadowLooper.idleMainLooper();
        assertEquals("Network error, please check your connection", ShadowToast.getTextOfLatestToast());

        // A connection failure posts an event, the third one seen, instead of only a toast.
        ApiErrorProcessor.processOtherException(new ConnectException());
        assertTrue(events.seen.get(2) instanceof NetworkUnavailableEvent);
    }

    @Test
    public void zonedDateTimeConverterWorksBothWays() {
        // The converter takes its formatter from outside; this one reads and writes in UTC.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);
        Gson gson = new GsonBuilder().registerTypeAdapter(ZonedDateTime.class, new ZonedDateTimeJsonConverter(formatter)).create();
        ZonedDateTime time = ZonedDateTime.of(2021, 3, 4, 5, 6, 7, 0, ZoneOffset.UTC);
        String json = gson.toJson(time);
        assertEquals("\"2021-03-04 05:06:07\"", json);
        assertEquals(time, gson.fromJson(json, ZonedDateTime.class));
        JsonObject empty = new JsonObject();
        empty.addProperty("t", "");
        // An empty string is read as a null time instead of failing to parse.
        assertNull(gson.fromJson(empty.get("t"), ZonedDateTime.class));
    }
}
