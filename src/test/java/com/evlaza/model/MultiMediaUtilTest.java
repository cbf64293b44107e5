/*
 * Tests MultiMediaUtil.uploadHeadImg against a MockWebServer through a Retrofit MultiMediaApi with
 * no auth interceptor. The helper queues a URL reply, runs the upload function on a file path and
 * checks the returned URL. It also checks the request path and the multipart part named pic, then
 * hands back the body for each case's own checks. The test covers a small file sent as it is, a
 * large file sent as a compressed JPEG copy, and an empty path that fails without reaching the
 * server.
 */
package com.evlaza.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evlaza.model.multimedia.MultiMediaApi;
import com.evlaza.model.multimedia.MultiMediaUtil;
import com.evlaza.model.provider.ModelAutoGsonAdapterFactory;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class MultiMediaUtilTest {
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the raw multipart body so each case can check the filename and contents of the pic
     * part.
     */
    private String upload(MultiMediaApi api, File image) throws Exception {
        server.enqueue(new MockResponse().setBody("{\"url\":\"https://cdn.test/head.jpg\"}"));
        assertEquals("https://cdn.test/head.jpg",
                MultiMediaUtil.uploadHeadImg(api, app).apply(image.getPath()).blockingFirst().url());
        RecordedRequest request = server.takeRequest();
        assertEquals("/multimedia/headimgs", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("name=\"pic\""));
        return body;
    }

    @Test
    public void uploadsTheHeadImageAsPartPic() throws Exception {
        // The server is started here rather than in a setup method; tearDown still shuts it down.
        server.start();
        MultiMediaApi api = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .registerTypeAdapterFactory(ModelAutoGsonAdapterFactory.create()).create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MultiMediaApi.class);

        // Up to 50 KB the image goes as it is.
        File small = new File(app.getFilesDir(), "small.jpg");
        Files.write(small.toPath(), "tiny image".getBytes());
        String body = upload(api, small);
        // The raw bytes sit between the part headers' blank line and the closing CRLF, so the
        // small file was sent unchanged under its own name.
        assertTrue(body.contains("filename=\"small.jpg\"") && body.contains("\r\n\r\ntiny image\r\n"));

        // A larger one is compressed to a new file first.
        File large = new File(app.getFilesDir(), "large.png");
        // A 400 by 300 PNG followed by 60 KB of zero bytes puts the file above 50 KB, so
        // compression is applied.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = new java.io.FileOutputStream(large)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            out.write(new byte[60 * 1024]);
        }
        // The part's filename ends in .jpg, so the compressed copy was sent instead of large.png.
        assertNotEquals(-1, upload(api, large).indexOf(".jpg\""));

        // An empty path fails in the stream, with nothing sent.
        MultiMediaUtil.uploadHeadImg(api, app).apply("").test().assertError(RuntimeException.class);
        // Only the two uploads reached the server; the empty path sent nothing.
        assertEquals(2, server.getRequestCount());
    }
}
