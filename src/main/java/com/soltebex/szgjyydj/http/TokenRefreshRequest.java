/*
 * Request type that sends the current session token, read from UserSession at each call, together
 * with fixed hospital parameters. prepare packs them as an encrypted JSON body and sets the
 * refresh address; onBuild adds the same values to the inherited params map.
 */
package com.soltebex.szgjyydj.http;

import app.net.request.ApiRequest;
import app.util.CryptoUtil;
import app.util.JsonUtils;

import com.soltebex.szgjyydj.MyApp;
import com.soltebex.szgjyydj.update.UserSession;

import java.util.HashMap;
import java.util.Map;

public class TokenRefreshRequest extends ApiRequest {

    public TokenRefreshRequest(String url) {
        super(url);
    }

    @Override
    public void prepare() {
        Map<String, Object> params = new HashMap<>();
        params.put("hospital", 1117);
        params.put("token", UserSession.getToken(MyApp.getInstance()));
        // The map is serialised to JSON, and that JSON string is encrypted before it becomes the
        // body.
        setBody(CryptoUtil.encrypt(JsonUtils.toJson(params)));
        setTokenUrl("http://api.hospital-service.example:18088/v2/token/refresh.jsp");//刷新token的地址
    }

    @Override
    public void onBuild() {
        params.put("hospital", 1117);
        params.put("app_type", "hospital");
        params.put("token", UserSession.getToken(MyApp.getInstance()));
    }

}
