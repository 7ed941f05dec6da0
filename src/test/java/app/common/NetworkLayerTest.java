/*
 * Checks the request layer, first against a MockWebServer and then through the UI. Every request
 * carries the User-Agent and Appinfo headers, and the token header appears only after a token is
 * saved. A backend that cannot be reached ends as the no-network toast, which RxTransformers
 * produces from an IOException.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.view.activity.WelcomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.network.repository.HomeRepository;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class NetworkLayerTest extends AppTestCase {

    @Test
    public void everyRequestCarriesUserAgentAndAppinfoAndTheTokenOnceStored() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Two replies are queued, one for each loadMainIndex call, and the server answers them
            // in order.
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[]}"));
            server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[]}"));
            // The property points the repository at the mock server; it is set before any
            // repository is made.
            System.setProperty("api.base.url", server.url("/").toString());

            new HomeRepository().loadMainIndex().blockingFirst();
            RecordedRequest first = server.takeRequest();
            assertTrue(first.getHeader("User-Agent").startsWith("Android/1.0.5/"));
            assertEquals("Android", new JSONObject(first.getHeader("Appinfo")).getString("os_type"));
            // No token is stored yet, so the header must be absent, not merely empty.
            assertNull(first.getHeader("token"));

            // Saving the token in prefs is enough for the next request to carry it.
            prefs().put("token", "t-42");
            new HomeRepository().loadMainIndex().blockingFirst();
            assertEquals("t-42", server.takeRequest().getHeader("token"));
        }
    }

    @Test
    public void unreachableBackendReachesTheScreenAsAToast() {
        // With the backend down the connection fails with an IOException, which maps to the
        // no-network message.
        backend.stop();
        launch(WelcomeActivity.class);
        // The request runs on the io thread, so the toast shows up later and is polled for.
        waitUntil("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No network connection, please check your network", ShadowToast.getTextOfLatestToast());
    }
}
