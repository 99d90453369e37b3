// Stand-in for the app's servers (which can't be had), for tests and the start command:
// party fee records per member and quarter, and the parties' receiving codes.
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.StandInServer.db;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

class FeeApi {

    static Map<String, Object> handle(String path, StandInServer.Req r) {
        switch (path) {
            case "/v2/charge/queryImg.jsp": {
                List<Store.Code> data = new ArrayList<>();
                for (Store.Code c : db.codes) if (c.partyId.equals(partyId(r))) data.add(c);
                data.sort((a, b) -> a.type.compareTo(b.type));
                return ok("data", data);
            }
            case "/v2/charge/updateImg.jsp": {
                String type = r.s("type", ""), url = r.s("url", "");
                if (db.party(partyId(r)) == null || !type.matches("[123]") || url.isEmpty()) throw fail("收款码信息不完整");
                db.codes.removeIf(c -> c.partyId.equals(partyId(r)) && c.type.equals(type));
                Store.Code c = new Store.Code();
                c.partyId = partyId(r);
                c.type = type;
                c.url = url;
                db.codes.add(c);
                return ok();
            }
            case "/v2/charge/isCharge.jsp": {
                Calendar now = Calendar.getInstance();
                Store.Charge c = find(r.s("userId", ""), String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.MONTH) / 3 + 1));
                return ok("data", c == null ? "-1" : c.money);
            }
            case "/v2/charge/add.jsp": {
                Store.User u = db.user(r.s("userId", ""));
                if (u == null) throw fail("党员不存在");
                Calendar now = Calendar.getInstance();
                Store.Charge c = new Store.Charge();
                c.year = r.s("year", String.valueOf(now.get(Calendar.YEAR)));
                c.quarter = r.s("quarter", String.valueOf(now.get(Calendar.MONTH) / 3 + 1));
                c.money = money(r);
                c.type = type(r);
                if (find(String.valueOf(u.uid), c.year, c.quarter) != null) throw fail("该季度党费已缴纳");
                c.id = String.valueOf(db.next());
                c.userId = String.valueOf(u.uid);
                c.userName = r.s("userName", u.name);
                c.partyId = r.s("partyId") == null ? u.party_id : partyId(r);
                c.state = "2".equals(r.s("state")) ? "2" : "1";
                c.create_time = String.valueOf(System.currentTimeMillis());
                db.charges.add(c);
                return ok("data", c.id);
            }
            case "/v2/charge/update.jsp": {
                for (Store.Charge c : db.charges) {
                    if (c.id.equals(r.s("id"))) {
                        c.money = money(r);
                        c.type = type(r);
                        c.state = "2";
                        return ok();
                    }
                }
                throw fail("缴费记录不存在");
            }
            case "/v2/charge/query.jsp": {
                List<Store.Charge> mine = new ArrayList<>();
                for (Store.Charge c : db.charges) if (c.userId.equals(r.s("userId", ""))) mine.add(c);
                return ok("data", byYear(mine));
            }
            case "/v2/charge/query2.jsp": {
                // the bill periods of the party: each quarter with a record, and the current one
                Map<String, Store.Charge> periods = new TreeMap<>();
                for (Store.Charge c : db.charges) if (c.partyId.equals(partyId(r))) periods.put(c.year + c.quarter, period(c.year, c.quarter));
                Calendar now = Calendar.getInstance();
                Store.Charge current = period(String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.MONTH) / 3 + 1));
                periods.put(current.year + current.quarter, current);
                return ok("data", byYear(new ArrayList<>(periods.values())));
            }
            case "/v2/charge/queryByPartyAndDate.jsp": {
                String year = r.s("year", ""), quarter = r.s("quarter", ""), state = r.s("queryState", "1");
                List<Store.Charge> data = new ArrayList<>();
                int exist = 0;
                double sum = 0;
                List<Store.User> members = db.members(partyId(r));
                for (Store.User u : members) {
                    Store.Charge c = find(String.valueOf(u.uid), year, quarter);
                    if (c != null) {
                        exist++;
                        sum += Double.parseDouble(c.money);
                    } else {
                        // unpaid: a placeholder row with state "3"
                        c = period(year, quarter);
                        c.userId = String.valueOf(u.uid);
                        c.userName = u.name;
                        c.partyId = u.party_id;
                        c.money = "0";
                        c.type = "";
                        c.state = "3";
                    }
                    if (state.equals("1") || state.equals("2") && c.state.equals("3") || state.equals("3") && c.state.equals("1")
                            || state.equals("4") && c.state.equals("2")) data.add(c);
                }
                return ok("existNum", String.valueOf(exist), "count", String.valueOf(members.size()),
                        "money", String.format("%.2f", sum), "data", data);
            }
            default:
                return null;
        }
    }

    private static String partyId(StandInServer.Req r) {
        Object v = r.p.get("partyId");
        return v == null ? "" : String.valueOf(v);
    }

    private static String money(StandInServer.Req r) {
        String money = r.s("money", "");
        if (!money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) throw fail("金额输入不正确");
        return money;
    }

    private static String type(StandInServer.Req r) {
        String type = r.s("type", "");
        if (!type.matches("[1234]")) throw fail("请选择支付方式");
        return type;
    }

    private static Store.Charge find(String userId, String year, String quarter) {
        for (Store.Charge c : db.charges)
            if (c.userId.equals(userId) && c.year.equals(year) && c.quarter.equals(quarter)) return c;
        return null;
    }

    private static Store.Charge period(String year, String quarter) {
        Store.Charge c = new Store.Charge();
        c.year = year;
        c.quarter = quarter;
        return c;
    }

    /** [{year, quarter:[records, newest first]}], newest year first */
    private static List<Object> byYear(List<Store.Charge> charges) {
        charges.sort((a, b) -> (b.year + b.quarter).compareTo(a.year + a.quarter));
        Map<String, List<Store.Charge>> years = new LinkedHashMap<>();
        for (Store.Charge c : charges) {
            if (!years.containsKey(c.year)) years.put(c.year, new ArrayList<Store.Charge>());
            years.get(c.year).add(c);
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Store.Charge>> y : years.entrySet()) {
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("year", y.getKey());
            bill.put("quarter", y.getValue());
            out.add(bill);
        }
        return out;
    }
}
