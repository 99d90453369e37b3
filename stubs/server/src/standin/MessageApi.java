// Stand-in for the app's servers (which can't be had), for tests and the start command:
// messages (push notices) and their receipts.
package standin;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.StandInServer.db;
import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

class MessageApi {

    static Map<String, Object> handle(String path, StandInServer.Req r) {
        switch (path) {
            case "/v2/push/push.jsp": {
                String senderId = r.s("sender_id", "");
                Store.User sender = senderId.isEmpty() ? r.user() : db.user(senderId);
                if (sender == null) throw fail("发送人不存在");
                String content = r.s("content", "").trim();
                if (content.isEmpty()) throw fail("消息内容不能为空");
                // "list" is a JSON array of uids, sent as a string
                List<Object> uids = null;
                try {
                    uids = StandInServer.GSON.fromJson(r.s("list"), new TypeToken<List<Object>>() {
                    }.getType());
                } catch (RuntimeException ignored) {
                }
                if (uids == null || uids.isEmpty()) throw fail("请选择接收人");
                Store.Message m = new Store.Message();
                for (Object uid : uids) {
                    Store.User u = db.user(uid instanceof Double ? String.valueOf(((Double) uid).longValue()) : String.valueOf(uid));
                    if (u == null) throw fail("接收人不存在");
                    m.receipts.put(String.valueOf(u.uid), false);
                }
                m.id = db.next();
                m.sender = sender.uid;
                m.content = content;
                m.create_time = StandInServer.now("yyyy-MM-dd HH:mm:ss");
                db.messages.add(m);
                return ok("nid", String.valueOf(m.id));
            }
            case "/v2/push/list.jsp": {
                // The list endpoint is not named in the app's code: this path (is_sender 0 = received,
                // 1 = sent by the caller) is the stand-in's choice, newest first.
                Store.User u = r.user();
                String uid = String.valueOf(u.uid);
                boolean sent = r.i("is_sender", 0) == 1;
                List<Object> list = new ArrayList<>();
                for (Store.Message m : db.messages) {
                    if (sent ? m.sender != u.uid : !m.receipts.containsKey(uid)) continue;
                    boolean confirmed = sent ? !m.receipts.containsValue(false) : m.receipts.get(uid);
                    list.add(view(m, confirmed));
                }
                list.sort((a, b) -> ((String) ((Map<?, ?>) b).get("create_time")).compareTo((String) ((Map<?, ?>) a).get("create_time")));
                return ok("list", list);
            }
            case "/v2/push/confirm.jsp": {
                Store.Message m = db.message(r.s("nid", ""));
                String uid = r.s("uid", "");
                if (uid.isEmpty()) uid = String.valueOf(r.user().uid);
                if (m == null || !m.receipts.containsKey(uid)) throw fail("消息不存在");
                m.receipts.put(uid, true);
                return ok();
            }
            case "/v2/push/show.jsp": {
                Store.Message m = db.message(r.s("nid", ""));
                if (m == null) throw fail("消息不存在");
                int confirmed = 0;
                for (Boolean b : m.receipts.values()) if (b) confirmed++;
                return ok("confirmed", confirmed, "total", m.receipts.size());
            }
            case "/v2/push/confirm_list.jsp": {
                Store.Message m = db.message(r.s("nid", ""));
                if (m == null) throw fail("消息不存在");
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Boolean> e : m.receipts.entrySet()) {
                    Store.User u = db.user(e.getKey());
                    if (e.getValue() && u != null) list.add(CoreApi.user(u));
                }
                return ok("list", list);
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> view(Store.Message m, boolean confirmed) {
        Store.User sender = db.user(String.valueOf(m.sender));
        List<String> receiver = new ArrayList<>();
        for (String uid : m.receipts.keySet()) {
            Store.User u = db.user(uid);
            receiver.add(u == null ? uid : u.name);
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ID", String.valueOf(m.id));
        v.put("sender_id", String.valueOf(m.sender));
        v.put("user_name", sender == null ? "" : sender.name);
        v.put("content", m.content);
        v.put("create_time", m.create_time);
        v.put("is_confirmed", confirmed ? "已确认" : "未确认");
        v.put("receiver", receiver);
        return v;
    }
}
