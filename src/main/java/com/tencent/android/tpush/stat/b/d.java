/*
 * Holds device identifier strings (imei, imsi, mac, mid) plus a timestamp, a version and a guid,
 * and converts between this object and JSON. The static a(String) parses a JSON string and copies
 * each key that is present and non-null. d() writes the fields back: it skips any string field
 * that m.b flags and puts guid and ts unconditionally. toString returns that JSON text.
 */
package com.tencent.android.tpush.stat.b;

import android.text.TextUtils;

import com.tencent.android.tpush.service.e.m;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

    private String a = null;
    private String b = null;
    private String c = null;
    /**
     * mid starts as "0" rather than null, so e() and c() see a value even when no mid was parsed.
     */
    private String d = "0";
    private long e = 0;
    private int f = 0;
    private long g = 0;

    public static d a(String str) {
        d deviceInfo = new d();
        // A null or empty string, or one that is not valid JSON, yields an object holding the
        // defaults. A JSON error part way through keeps the fields already read.
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                if (!jsonObject.isNull("imei")) {
                    deviceInfo.c(jsonObject.getString("imei"));
                }
                if (!jsonObject.isNull("imsi")) {
                    deviceInfo.d(jsonObject.getString("imsi"));
                }
                if (!jsonObject.isNull("mac")) {
                    deviceInfo.e(jsonObject.getString("mac"));
                }
                if (!jsonObject.isNull("mid")) {
                    deviceInfo.b(jsonObject.getString("mid"));
                }
                if (!jsonObject.isNull("ts")) {
                    deviceInfo.b(jsonObject.getLong("ts"));
                }
                if (!jsonObject.isNull("ver")) {
                    // ver and guid use opt getters, so a non-numeric value falls back to 0 instead
                    // of throwing. ts uses getLong, which throws on such a value and ends the
                    // parse at that key.
                    deviceInfo.f = jsonObject.optInt("ver", 0);
                }
                if (!jsonObject.isNull("guid")) {
                    deviceInfo.g = jsonObject.optLong("guid", 0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return deviceInfo;
    }

    private void a(JSONObject json, String key, String value) {
        // Writes nothing when json is null or when m.b returns true for either the key or the
        // value.
        if (json == null || m.b(key) || m.b(value))
            return;

        try {
            json.put(key, value);
        } catch (JSONException jx) {
            jx.printStackTrace();
        }
    }

    public long a() {
        return g;
    }

    public void a(long guid) {
        this.g = guid;
    }

    public long b() {
        return e;
    }

    public void b(long ts) {
        this.e = ts;
    }

    public void b(String mid) {
        this.d = mid;
    }


    public void c(String imei) {
        this.a = imei;
    }


    public boolean c() {
        return com.tencent.android.tpush.stat.b.c.a(d);
    }

    /**
     * Converts this object to a JSONObject.
     *
     * @return JSONObject
     */
    JSONObject d() {
        JSONObject json = new JSONObject();
        try {

            a(json, "imei", a);
            a(json, "imsi", b);
            a(json, "mac", c);
            a(json, "mid", d);
            try {
                // guid is written inside its own catch-all block, so a failure there cannot skip
                // writing ts.
                json.put("guid", g);
            } catch (Throwable ignored) {
            }

            json.put("ts", e);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return json;
    }


    public void d(String imsi) {
        this.b = imsi;
    }


    public String e() {
        return d;
    }

    public void e(String mac) {
        this.c = mac;
    }

    @Override
    public String toString() {
        return this.d().toString();
    }

}
