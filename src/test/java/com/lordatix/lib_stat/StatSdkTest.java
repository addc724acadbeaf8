/*
 * Checks that recorded statistics events stay in the local store until an upload really succeeds.
 * A MockWebServer is queued with a 500, then a 200 with body "error", then a 200 with body
 * "success". Under the initialize upload policy each recordAppStart sends one upload, and the
 * server answers them in queue order.
 */
package com.lordatix.lib_stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.lordatix.lib_stat.b.StatSdk;
import com.lordatix.lib_stat.db.helper.StatAgentBI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class StatSdkTest {

    /**
     * Polls up to 100 times at 50 ms, about five seconds in all, because storing and uploading
     * happen off the test thread. The final assert fails if the condition never became true.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void eventsAreStoredUntilAnUploadSucceeds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("error"));
        server.enqueue(new MockResponse().setBody("error"));
        server.enqueue(new MockResponse().setBody("success"));
        server.start();
        StatSdk.init(context, "743073", true, false);
        StatSdk.setUploadPolicy(StatSdk.UploadPolicy.UPLOAD_POLICY_WHILE_INITIALIZE, server.url("/stat/upload").toString());

        StatSdk.recordEvent(context, "home", "click", "goods", "1", null);
        await(() -> StatAgentBI.getStatLogList().getLogList().size() == 1);
        assertEquals("click", StatAgentBI.getStatLogList().getLogList().get(0).get("action"));

        StatSdk.recordAppStart();
        RecordedRequest failed = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(failed.getBody().readUtf8().contains("\"category\":\"home\""));
        // A fixed wait gives the failed upload time to finish before checking that the stored
        // event was kept.
        Thread.sleep(300);
        assertEquals(1, StatAgentBI.getStatLogList().getLogList().size());

        // 200 但返回 error：日志保留
        StatSdk.recordAppStart();
        server.takeRequest(5, TimeUnit.SECONDS);
        Thread.sleep(300);
        assertEquals(1, StatAgentBI.getStatLogList().getLogList().size());

        StatSdk.recordAppStart();
        // The third reply is "success", so only this upload leads to the stored log being cleared.
        assertEquals("/stat/upload", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        await(() -> StatAgentBI.getStatLogList().getLogList().isEmpty());
        server.shutdown();
    }
}
