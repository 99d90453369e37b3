// Stand-in for the app's servers (which can't be had), for tests and the start command:
// tokens, login, the user's own data, news, banner, app update and exams.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.StandInServer.db;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

class CoreApi {

    static final int PAGE = 20;

    static Map<String, Object> handle(String path, StandInServer.Req r) {
        switch (path) {
            case "/v2/token/refresh.jsp": {
                String old = r.s("token", "");
                Integer uid = old.isEmpty() ? Integer.valueOf(0) : db.tokens.get(old);
                if (uid == null) throw new StandInServer.Fail(20003, "登录已失效，请重新登录");
                return ok("token", issue(uid));
            }
            case "/v2/user/login": {
                String name = r.s("user_name", ""), password = r.s("password", "");
                for (Store.User u : db.users) {
                    if (u.user_name.equals(name) && u.password.equalsIgnoreCase(password)) {
                        Map<String, Object> auth = new LinkedHashMap<>();
                        auth.put("token", issue(u.uid));
                        auth.put("expires_in", 3600);
                        return ok("user", user(u), "party", party(u), "auth", auth);
                    }
                }
                throw fail("用户名或密码错误");
            }
            case "/v2/token/revoke":
                if (r.token != null) db.tokens.remove(r.token);
                return ok();
            case "/v2/user/mod.jsp":
                return ok();
            case "/v2/user/query": {
                Integer uid = r.token == null ? null : db.tokens.get(r.token);
                // a known token whose user was removed: a reply without "user"
                if (uid != null && db.user(String.valueOf(uid)) == null) return ok();
                Store.User u = r.user();
                int unconfirmed = 0;
                for (Store.Message m : db.messages)
                    if (Boolean.FALSE.equals(m.receipts.get(String.valueOf(u.uid)))) unconfirmed++;
                return ok("user", user(u), "party", party(u), "message", String.valueOf(unconfirmed), "score", String.valueOf(u.score));
            }
            case "/v2/user/modify": {
                Store.User u = r.user();
                String phone = r.s("phone", "");
                if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                u.phone = phone;
                return ok("user", user(u));
            }
            case "/v2/user/avatar": {
                Store.User u = r.user();
                String avatar = r.s("avatar", "");
                if (avatar.isEmpty()) throw fail("头像地址不能为空");
                u.avatar = avatar;
                return ok("user", user(u));
            }
            case "/v2/user/password": {
                Store.User u = r.user();
                if (!u.password.equalsIgnoreCase(r.s("old_password", ""))) throw fail("原密码错误");
                String password = r.s("password", "");
                if (password.isEmpty() || !password.equals(r.s("repassword"))) throw fail("两次输入的密码不一致");
                u.password = password;
                return ok();
            }
            case "/v2/news/list": {
                int category = r.i("category", 7), maxId = r.i("max_id", Integer.MAX_VALUE);
                List<Store.News> page = new ArrayList<>();
                for (Store.News n : db.news)
                    if (n.category == category && n.news_id < maxId) page.add(n);
                page.sort((a, b) -> b.news_id - a.news_id);
                return ok("news", page.subList(0, Math.min(PAGE, page.size())));
            }
            case "/v2/news/article":
                for (Store.News n : db.news)
                    if (n.news_id == r.i("news_id", -1)) return ok("news", n);
                throw fail("新闻不存在");
            case "/v2/carousel/carousel.jsp": {
                List<Map<String, String>> data = new ArrayList<>();
                for (String url : db.banners) {
                    Map<String, String> b = new LinkedHashMap<>();
                    b.put("url", url);
                    data.add(b);
                }
                return ok("data", data);
            }
            case "/v2/app/update":
                return ok("app", db.app);
            case "/v2/exam/begin.jsp": {
                Store.Exam e = new Store.Exam();
                e.id = db.next();
                e.work_id = r.user().card_number;
                e.send_time = StandInServer.now("yyyy-MM-dd HH:mm");
                db.exams.add(e);
                return ok("id", String.valueOf(e.id));
            }
            case "/v2/exam/query": {
                String workId = r.s("work_id", "");
                if (workId.isEmpty()) workId = r.user().card_number;
                List<Store.Exam> list = new ArrayList<>();
                for (Store.Exam e : db.exams) if (e.work_id.equalsIgnoreCase(workId)) list.add(e);
                list.sort((a, b) -> b.send_time.compareTo(a.send_time));
                return ok("list", list);
            }
            default:
                return null;
        }
    }

    static String issue(int uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, uid);
        return token;
    }

    static Map<String, Object> user(Store.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("user_name", u.user_name);
        m.put("name", u.name);
        m.put("gender", u.gender);
        m.put("phone", u.phone);
        m.put("card_number", u.card_number);
        m.put("avatar", u.avatar);
        m.put("party_id", u.party_id);
        return m;
    }

    /** The caller's party, with the caller's level (1 member, 2 secretary, 3/4 admin). */
    static Map<String, Object> party(Store.User u) {
        Map<String, Object> m = party(db.party(u.party_id));
        m.put("level", u.level);
        return m;
    }

    static Map<String, Object> party(Store.Party p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("party_id", p.party_id);
        m.put("name", p.party_name);
        m.put("party_name", p.party_name);
        m.put("branch", p.branch);
        m.put("branch_name", p.branch_name);
        m.put("count", db.members(p.party_id).size());
        return m;
    }

    /** A party member row (party/member, party/secretary.jsp); a placeholder row has uid -1. */
    static Map<String, Object> member(Store.User u, Store.Party p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u == null ? -1 : u.uid);
        m.put("name", u == null ? "" : u.name);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("gender", u == null ? "" : u.gender);
        m.put("phone", u == null ? "" : u.phone);
        m.put("card_number", u == null ? "" : u.card_number);
        m.put("score", u == null ? "0" : String.valueOf(u.score));
        m.put("title", u == null ? "" : u.title);
        m.put("level", u == null ? "0" : String.valueOf(u.level));
        m.put("party_id", p.party_id);
        m.put("party_name", p.party_name);
        return m;
    }
}
