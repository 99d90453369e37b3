// Stand-in for the app's servers (which can't be had), for tests and the start command:
// parties and members, score policies, score applications and deductions, party transfers.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.db;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

class PartyApi {

    static final String[] STATE_INFO = {"等待批准转出", "等待批准转入", "转移成功", "转出申请被拒绝", "转入申请被拒绝"};

    static Map<String, Object> handle(String path, StandInServer.Req r) {
        switch (path) {
            case "/v2/party/query": {
                Map<String, Map<String, Object>> branches = new LinkedHashMap<>();
                for (Store.Party p : db.parties) {
                    if (!branches.containsKey(p.branch)) {
                        Map<String, Object> b = new LinkedHashMap<>();
                        b.put("branch", p.branch);
                        b.put("branch_name", p.branch_name);
                        b.put("parties", new ArrayList<Object>());
                        branches.put(p.branch, b);
                    }
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) branches.get(p.branch).get("parties");
                    list.add(CoreApi.party(p));
                }
                return ok("list", new ArrayList<>(branches.values()));
            }
            case "/v2/party/member": {
                String id = r.s("id", "");
                Store.Party p = db.party(id.isEmpty() ? r.user().party_id : id);
                if (p == null) throw fail("支部不存在");
                List<Object> members = new ArrayList<>();
                for (Store.User u : db.members(p.party_id)) members.add(CoreApi.member(u, p));
                return ok("members", members);
            }
            case "/v2/party/secretary.jsp": {
                List<Object> members = new ArrayList<>();
                for (Store.Party p : db.parties) {
                    int before = members.size();
                    for (Store.User u : db.members(p.party_id)) if (u.level == 2) members.add(CoreApi.member(u, p));
                    if (members.size() == before) members.add(CoreApi.member(null, p));
                }
                return ok("members", members);
            }
            case "/v2/party/create.jsp": {
                String card = r.s("card_number", "").toUpperCase(), name = r.s("name", "");
                Store.Party p = db.party(r.s("party_id", ""));
                if (p == null) throw fail("支部不存在");
                if (!card.matches("\\d{17}[\\dX]") || name.isEmpty()) throw fail("请输入正确的姓名和身份证号");
                for (Store.User u : db.users) if (u.card_number.equalsIgnoreCase(card)) throw fail("该党员已存在");
                Store.User u = new Store.User();
                u.uid = db.next();
                u.user_name = card;
                u.password = "e10adc3949ba59abbe56e057f20f883e"; // md5 of the first password, 123456
                u.name = name;
                u.gender = String.valueOf((card.charAt(16) - '0') % 2);
                u.phone = "";
                u.card_number = card;
                u.party_id = p.party_id;
                setLevel(u, r.i("level", 1));
                db.users.add(u);
                return ok("uid", u.uid);
            }
            case "/v2/party/destroy.jsp": {
                Store.User u = db.user(r.s("uid", ""));
                if (u == null) throw fail("党员不存在");
                db.users.remove(u);
                return ok();
            }
            case "/v2/party/levelChange.jsp": {
                if ("-1".equals(r.s("uid"))) throw fail("请选择党员");
                Store.User u = db.user(r.s("uid", ""));
                if (u == null) throw fail("党员不存在");
                setLevel(u, r.i("level", 1));
                return ok();
            }
            case "/v2/order/query.jsp": {
                List<Store.Policy> data = new ArrayList<>();
                for (Store.Policy p : db.policies) if (p.category == r.i("category", 1)) data.add(p);
                return ok("data", data);
            }
            case "/v2/score/create.jsp":
                return createScore(r);
            case "/v2/score/query.jsp":
                return queryScores(r);
            case "/v2/score/show.jsp": {
                Store.Score s = db.score(r.i("id", -1));
                if (s == null) throw fail("申请不存在");
                Map<String, Object> d = score(s);
                d.put("content", s.content);
                d.put("img", s.img);
                return ok("detail", d);
            }
            case "/v2/score/share.jsp": {
                Store.Score s = db.score(r.i("id", -1));
                if (s == null || s.category != 1) throw fail("申请不存在");
                if (s.flag != 0) throw fail("该申请已审核");
                s.flag = r.i("pass", 0) == 1 ? 1 : 2;
                Store.User u = db.user(String.valueOf(s.uid));
                if (s.flag == 1 && u != null) u.score += s.score;
                return ok();
            }
            case "/v2/migrate/create": {
                Store.User u = r.user();
                String dest = r.s("dest", "");
                if (db.party(dest) == null) throw fail("请先选择迁入的部门");
                if (dest.equals(u.party_id)) throw fail("不能转入当前所在支部");
                for (Store.Transfer t : db.transfers)
                    if (t.uid == u.uid && t.state < 2) throw fail("已有转移申请正在审批中");
                Store.Transfer t = new Store.Transfer();
                t.id = db.next();
                t.uid = u.uid;
                t.original = u.party_id;
                t.dest = dest;
                t.date = StandInServer.now("yyyy-MM-dd");
                db.transfers.add(t);
                return ok("id", t.id);
            }
            case "/v2/migrate/my": {
                Store.User u = r.user();
                List<Object> list = new ArrayList<>();
                for (Store.Transfer t : db.transfers) if (t.uid == u.uid) list.add(0, transfer(t));
                return ok("list", list);
            }
            case "/v2/migrate/query": {
                Store.User u = r.user();
                List<Object> exit = new ArrayList<>(), enter = new ArrayList<>();
                for (Store.Transfer t : db.transfers) {
                    if (t.state == 0 && t.original.equals(u.party_id)) exit.add(transfer(t));
                    if (t.state == 1 && t.dest.equals(u.party_id)) enter.add(transfer(t));
                }
                return ok("exit_list", exit, "enter_list", enter);
            }
            case "/v2/migrate/approve": {
                Store.User u = r.user();
                boolean exit = "exit".equals(r.s("act")), agree = "2".equals(r.s("state"));
                Store.Transfer t = null;
                for (Store.Transfer x : db.transfers) if (x.id == r.i("id", -1)) t = x;
                if (t == null) throw fail("申请不存在");
                if (t.state != (exit ? 0 : 1)) throw fail("该申请已处理");
                if (!(exit ? t.original : t.dest).equals(u.party_id)) throw fail("无权处理该申请");
                t.state = exit ? (agree ? 1 : 3) : (agree ? 2 : 4);
                Store.User member = db.user(String.valueOf(t.uid));
                if (t.state == 2 && member != null) member.party_id = t.dest;
                return ok();
            }
            default:
                return null;
        }
    }

    private static void setLevel(Store.User u, int level) {
        if (u.level == 2 && level != 2 && "支部书记".equals(u.title)) u.title = "";
        if (level == 2) u.title = "支部书记";
        u.level = level;
    }

    private static Map<String, Object> createScore(StandInServer.Req r) {
        int category = r.i("category", 1);
        Store.Policy p = db.policy(r.i("activity_id", -1), category);
        if (p == null) throw fail(category == 1 ? "加分项目不存在" : "扣分项目不存在");
        int value = Math.abs(r.i("score", p.max_score));
        if (value < p.min_score || value > p.max_score) throw fail("分数超出范围");
        Store.Score s = new Store.Score();
        s.id = db.next();
        s.category = category;
        s.activity_id = p.id;
        s.title = p.title;
        s.time = StandInServer.now("yyyy-MM-dd HH:mm");
        if (category == 1) {
            s.uid = r.user().uid;
            s.score = value;
            s.content = r.s("content", "");
            for (String img : r.s("img", "").split("\\|")) if (!img.isEmpty()) s.img.add(img);
        } else {
            Store.User target = db.user(r.s("uid", ""));
            if (target == null) throw fail("党员不存在");
            s.uid = target.uid;
            s.score = -value;
            s.flag = 1;
            target.score -= value;
        }
        db.scores.add(s);
        return ok("id", s.id);
    }

    private static Map<String, Object> queryScores(StandInServer.Req r) {
        Store.User u = r.user();
        String act = r.s("act", "my");
        List<Object> data = new ArrayList<>(), uncheck = new ArrayList<>(), check = new ArrayList<>();
        List<Store.Score> all = new ArrayList<>(db.scores);
        all.sort((a, b) -> a.time.equals(b.time) ? b.id - a.id : b.time.compareTo(a.time));
        for (Store.Score s : all) {
            if (act.equals("my") && s.uid == u.uid && (s.category == 2 || s.flag == 1)) data.add(score(s));
            if (act.equals("apply") && s.uid == u.uid && s.category == 1) data.add(score(s));
            Store.User applicant = db.user(String.valueOf(s.uid));
            if (act.equals("check") && s.category == 1 && applicant != null && s.uid != u.uid
                    && (u.level >= 3 || u.level == 2 && applicant.party_id.equals(u.party_id))) {
                (s.flag == 0 ? uncheck : check).add(score(s));
            }
        }
        return act.equals("check") ? ok("uncheck", uncheck, "check", check) : ok("data", data);
    }

    private static Map<String, Object> score(Store.Score s) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.User u = db.user(String.valueOf(s.uid));
        m.put("id", s.id);
        m.put("uid", s.uid);
        m.put("title", s.title);
        m.put("time", s.time);
        m.put("score", s.score);
        m.put("category", s.category);
        m.put("flag", s.flag);
        m.put("name", u == null ? "" : u.name);
        return m;
    }

    private static Map<String, Object> transfer(Store.Transfer t) {
        Store.User u = db.user(String.valueOf(t.uid));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("uid", t.uid);
        m.put("name", u == null ? "" : u.name);
        m.put("gender", u == null ? "" : u.gender);
        m.put("phone", u == null ? "" : u.phone);
        m.put("card_number", u == null ? "" : u.card_number);
        m.put("original", t.original);
        m.put("dest", t.dest);
        m.put("date", t.date);
        m.put("exit_name", db.partyName(t.original));
        m.put("enter_name", db.partyName(t.dest));
        m.put("state", t.state);
        m.put("state_info", STATE_INFO[t.state]);
        return m;
    }
}
