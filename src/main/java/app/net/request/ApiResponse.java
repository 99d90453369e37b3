/*
 * Parses a reply string once into a JSONObject and gives typed reads of its fields. Every getter
 * catches JSONException, prints it and falls back instead of throwing. Callbacks build it from
 * decrypted replies or from an error's text, and isSuccess reduces to errcode being 0.
 */
package app.net.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import app.util.JsonUtils;

/**
 * Wraps a raw response string; json is an empty object when the string does not parse as a JSON
 * object, so such a reply reads as a failure without errcode.
 */
public class ApiResponse {

    private JSONObject json;
    private String raw;

    public ApiResponse(String raw) {

        this.raw = raw;

        try {
            this.json = new JSONObject(raw);
        } catch (JSONException e) {
            e.printStackTrace();
            this.json = new JSONObject();
        }

    }

    public int getErrCode() {
        // -999 is returned when errcode is absent or not numeric, so isSuccess is then false.
        int errCode = -999;
        try {
            errCode = this.json.getInt("errcode");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return errCode;
    }

    /**
     * Returns null when the field is missing or cannot be read as a string.
     */
    public String getString(String name) {

        try {
            String result = this.json.getString(name);
            if (result == null) {
                result = "";
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads an array field and passes its JSON text with the TypeToken to JsonUtils.fromJson. For
     * example, TypeToken<List<Item>> yields a List<Item>. A missing or non-array field gives null.
     */
    public <T> T getList(String name, TypeToken<T> typeToken) {
        final T obj;

        try {
            final JSONArray jsonArray = this.json.getJSONArray(name);
            if (jsonArray != null) {
                obj = JsonUtils.fromJson(jsonArray.toString(), typeToken);
            } else {
                obj = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return obj;
    }

    /**
     * Same pattern for a nested object field mapped onto cls; a missing or non-object field gives
     * null.
     */
    public <T> T getObject(String name, Class<T> cls) {
        final T obj;

        try {
            final JSONObject jsonObject = this.json.getJSONObject(name);
            if (jsonObject != null) {
                obj = JsonUtils.fromJson(jsonObject.toString(), cls);
            } else {
                obj = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return obj;
    }

    public String getErrMsg() {
        String errMsg;
        try {
            errMsg = this.json.getString("errmsg");
        } catch (JSONException e) {
            e.printStackTrace();
            errMsg = null;
        }
        return errMsg;
    }

    public String getRaw() {
        return this.raw;
    }

    public boolean isSuccess() {
        return this.getErrCode() == 0;
    }
}
