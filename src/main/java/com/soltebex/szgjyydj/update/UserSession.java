/*
 * Reads and writes login state in shared preferences. The user is stored as JSON under
 * LoginActivity's class name, the party as JSON under "party", plus a raw "token" and a "time" in
 * milliseconds. Getters parse the stored JSON on each call and return "" when parsing yields null.
 * getUser and getParty return the parsed object as-is, which may be null. Nothing here writes the
 * user or party entries.
 */
package com.soltebex.szgjyydj.update;

import android.content.Context;

import app.util.JsonUtils;
import app.util.PrefUtils;

import com.soltebex.szgjyydj.main.activity.LoginActivity;
import com.soltebex.szgjyydj.user.model.Party;
import com.soltebex.szgjyydj.user.model.User;

public class UserSession {

    public static String getCardNumber(Context context) {
        // The preferences key is the fully qualified class name of LoginActivity, so renaming or
        // moving that class orphans the stored user.
        String user = (String) PrefUtils.get(context, LoginActivity.class.getName(), "");
        User u = JsonUtils.fromJson(user, User.class);
        if (u != null) {
            return u.getCard_number();
        }
        return "";
    }

    public static void saveToken(Context context, String token) {
        PrefUtils.put(context, "token", token);
    }



    public static String getGender(Context context) {
        String user = (String) PrefUtils.get(context, LoginActivity.class.getName(), "");
        User u = JsonUtils.fromJson(user, User.class);
        if (u != null) {
            return u.getGender();
        }
        return "";
    }
    public static String getUserName(Context context) {
        String user = (String) PrefUtils.get(context, LoginActivity.class.getName(), "");
        User u = JsonUtils.fromJson(user, User.class);
        if (u != null) {
            return u.getName();
        }
        return "";
    }

    public static Party getParty(Context context) {
        String party = (String) PrefUtils.get(context, "party", "");
        // Unlike the string getters, this does not guard against a null result.
        return JsonUtils.fromJson(party, Party.class);
    }

    public static String getPartyId(Context context) {
        String party = (String) PrefUtils.get(context, "party", "");
        Party p = JsonUtils.fromJson(party, Party.class);
        if (p != null) {
            return p.getParty_id();
        }
        return "";
    }

    public static String getPartyLevel(Context context) {
        String party = (String) PrefUtils.get(context, "party", "");
        Party p = JsonUtils.fromJson(party, Party.class);
        if (p != null) {
            // Concatenation turns the level into text: level 3 gives "3".
            return "" + p.getLevel();
        }
        return "";
    }

    public static String getPartyName(Context context) {
        String party = (String) PrefUtils.get(context, "party", "");
        Party p = JsonUtils.fromJson(party, Party.class);
        if (p != null) {
            return p.getName();
        }
        return "";
    }

    public static String getPhone(Context context) {
        String user = (String) PrefUtils.get(context, LoginActivity.class.getName(), "");
        User u = JsonUtils.fromJson(user, User.class);
        if (u != null) {
            return u.getPhone();
        }
        return "";
    }

    public static Long getTime(Context context) {
        // The default is 0L, and the cast needs the stored value to be a Long, which saveTime
        // writes.
        return (Long) PrefUtils.get(context, "time", 0l);
    }

    public static String getToken(Context context) {
        return (String) PrefUtils.get(context, "token", "");
    }

    public static String getUid(Context context) {
        String user = (String) PrefUtils.get(context, LoginActivity.class.getName(), "");
        User u = JsonUtils.fromJson(user, User.class);
        if (u != null) {
            // The uid goes through the same conversion to text, so a numeric uid of 42 gives "42".
            return "" + u.getUid();
        }
        return "";
    }

    public static User getUser(Context context) {
        String user = (String) PrefUtils.get(context, LoginActivity.class.getName(), "");
        return JsonUtils.fromJson(user, User.class);
    }

    public static boolean isLoggedIn(Context context) {
        // Only checks that some user string is stored; it never reads the token or parses the
        // JSON.
        return !"".equals(PrefUtils.get(context, LoginActivity.class.getName(), ""));
    }

    public
    static void saveTime(Context context) {
        // Stores the current wall-clock time in milliseconds, which getTime reads back as a Long.
        PrefUtils.put(context, "time", System.currentTimeMillis());
    }

}
