// Stand-in for the app's servers (which can't be had), for tests and the start command:
// the in-memory store, loaded from stubs/server/seed.json at every reset.
package standin;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Store {

    static class User {
        int uid, score, level;
        String user_name, password, name, gender, phone, card_number, avatar = "", party_id, title = "";
    }

    static class Party {
        String party_id, party_name, branch, branch_name;
    }

    static class News {
        int news_id, category;
        String title, summary, time, content;
        List<Map<String, String>> img = new ArrayList<>(), attachs;
    }

    static class Policy {
        int id, min_score, max_score, category;
        String title;
    }

    /** category 1 = application (flag 0 pending, 1 agreed, 2 rejected), 2 = deduction (score negative). */
    static class Score {
        int id, uid, category, activity_id, score, flag;
        String title, time, content = "";
        List<String> img = new ArrayList<>();
    }

    /** state 0 waits for the old party, 1 for the new one, 2 done, 3/4 refused by the old/new one. */
    static class Transfer {
        int id, uid, state;
        String original, dest, date;
    }

    static class Message {
        int id, sender;
        String content, create_time;
        Map<String, Boolean> receipts = new LinkedHashMap<>();
    }

    /** state "1" paid, waiting for the branch; "2" confirmed. */
    static class Charge {
        String id, userId, userName, partyId, year, quarter, money, type, state, create_time;
    }

    static class Code {
        String partyId, type, url;
    }

    static class App {
        int version_code, hospital;
        String app_name, app_type, version, desc, url;
    }

    static class Exam {
        int id, score, period;
        String work_id, send_time;
    }

    List<Party> parties;
    List<User> users;
    List<News> news;
    List<String> banners;
    App app;
    List<Policy> policies;
    List<Score> scores;
    List<Transfer> transfers;
    List<Message> messages;
    List<Charge> charges;
    List<Code> codes;
    List<Exam> exams;
    /** Files served on port 80: a "#rrggbb" value becomes a solid PNG, any other value the file's text. */
    Map<String, String> files;

    /** token -> uid (0 = a token issued before any login) */
    transient Map<String, Integer> tokens = new HashMap<>();
    /** ids of new records; the seed's ids stay below it */
    transient int seq = 5000;

    static Store load() throws Exception {
        File f = new File("stubs/server/seed.json");
        InputStream in = f.exists() ? Files.newInputStream(f.toPath()) : Store.class.getResourceAsStream("/seed.json");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            s.tokens = new HashMap<>();
            s.seq = 5000;
            return s;
        }
    }

    int next() {
        return ++seq;
    }

    User user(String uid) {
        for (User u : users) if (String.valueOf(u.uid).equals(uid)) return u;
        return null;
    }

    Party party(String id) {
        for (Party p : parties) if (p.party_id.equals(id)) return p;
        return null;
    }

    String partyName(String id) {
        Party p = party(id);
        return p == null ? "" : p.party_name;
    }

    List<User> members(String partyId) {
        List<User> list = new ArrayList<>();
        for (User u : users) if (u.party_id.equals(partyId)) list.add(u);
        return list;
    }

    Score score(int id) {
        for (Score s : scores) if (s.id == id) return s;
        return null;
    }

    Policy policy(int id, int category) {
        for (Policy p : policies) if (p.id == id && p.category == category) return p;
        return null;
    }

    Message message(String id) {
        for (Message m : messages) if (String.valueOf(m.id).equals(id)) return m;
        return null;
    }
}
