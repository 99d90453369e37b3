/*
 * Declares the hook that ApiClient.send calls on a request holding a token key, before it decides
 * whether to fetch a token.
 */
package app.net.request;

public interface Preparable {

    void prepare();

}
