/*
 * Holds what ApiClient needs to post one call: the target URL, a params map sent as JSON, and
 * flags for encryption, reply decryption and the progress dialog. It also carries a token URL and
 * body for the token fetch. Subclasses fill params in onBuild, which the constructors run unless
 * build is false. They also implement prepare, which ApiClient.send calls when params holds the
 * token key.
 */
package app.net.request;

import java.util.HashMap;
import java.util.Map;

public abstract class ApiRequest implements Preparable {

    protected Map<String, Object> params = new HashMap<>();

    private Boolean encrypt = true;
    private Boolean decryptReply = true;
    private Boolean showDialog = true;

    private Boolean useToken;
    private String tokenUrl;

    private String body;
    private String url;

    public ApiRequest(String url) {
        this(url, true);
    }

    public ApiRequest(String url, Boolean build) {
        this(url, build, false);
    }

    public ApiRequest(String url, Boolean build, Boolean useToken) {
        this.url = url;
        this.useToken = useToken;
        // onBuild runs inside the constructor, before any subclass field initializers. It can
        // therefore rely only on the constructor's arguments and this class's fields.
        if (build) onBuild();
    }

    public abstract void onBuild();

    public void setShowDialog(Boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void putParam(String key, Object value) {
        this.params.put(key, value);
    }

    /**
     * True when params contains TokenConstants.TOKEN_KEY, even if its value is null, since HashMap
     * allows null values.
     */
    public Boolean hasToken() {
        return this.params.containsKey(TokenConstants.TOKEN_KEY);
    }

    public void setTokenUrl(String tokenUrl) {
        this.tokenUrl = tokenUrl;
    }

    public String getBody() {
        return this.body;
    }

    public String getTokenUrl() {
        return this.tokenUrl;
    }

    public Boolean isUseToken() {
        return this.useToken;
    }

    public Boolean isShowDialog() {
        return this.showDialog;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public Boolean isEncrypt() {
        return this.encrypt;
    }

    public Boolean isDecryptReply() {
        return this.decryptReply;
    }

    public String getUrl() {
        return this.url;
    }

    public void removeToken() {
        this.params.remove(TokenConstants.TOKEN_KEY);
    }
}
