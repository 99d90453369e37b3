package app.net.request;

import android.app.Activity;

import com.soltebex.szgjyydj.AppTest;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The network layer's error paths: whatever goes wrong, the listener hears of it, and each request
 * shows its loading dialog.
 */
public class ApiClientTest extends AppTest {

    private ApiResponse reply;
    private boolean succeeded;

    private final ApiClient.ResponseListener listener = new ApiClient.ResponseListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            succeeded = true;
            reply = response;
        }

        @Override
        public void onFailure(ApiResponse response) {
            reply = response;
        }
    };

    private void send(TokenHandler handler, Activity activity, String path) {
        reply = null;
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088" + path);
        request.removeToken();
        handler.send(activity, request, listener);
    }

    @Test
    public void failedRequestsReachTheListenerAndEachRequestShowsItsDialog() {
        Activity activity = open(Activity.class, null);
        TokenHandler handler = new TokenHandler();

        // a reply that is no JSON (an error page, a file) is a failure without errcode
        send(handler, activity, "/szgjyydj_2.0.0.apk");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> reply != null);
        assertFalse(succeeded);
        assertEquals(-999, reply.getErrCode());
        assertEquals("stand-in update package", reply.getRaw());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // an HTTP error is a failure too, and the second request shows a dialog of its own
        send(handler, activity, "/missing");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> reply != null);
        assertFalse(succeeded);
        assertEquals(-999, reply.getErrCode());
    }

    /** A listener that throws on success (its screen is gone) is not told that the request failed. */
    @Test
    public void listenerThatThrowsHearsOfNoFailure() {
        Activity activity = open(Activity.class, null);
        ApiRequest request = new TokenRefreshRequest("http://api.service.example:18088/v2/carousel/carousel.jsp");
        request.removeToken();
        new TokenHandler().send(activity, request, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                succeeded = true;
                throw new IllegalStateException("screen closed");
            }

            @Override
            public void onFailure(ApiResponse response) {
                reply = response;
            }
        });
        waitUntil(() -> succeeded && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(reply);
    }
}
