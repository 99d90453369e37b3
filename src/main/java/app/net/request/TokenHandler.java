/*
 * Declares the hooks that ApiClient subclasses implement to decide on token fetches and react to
 * them.
 */
package app.net.request;

import android.content.Context;

public interface TokenHandler {

    boolean needsToken();

    void onTokenFailed(Context context);

    void onTokenRefreshed(Context context, ApiRequest request, String token);
}
