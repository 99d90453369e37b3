/*
 * Applies a list response to its MessageFragment. The fragment's messages are replaced in place,
 * so the adapter holding that same list sees the change. For the received list, the number of
 * unconfirmed entries then goes to the static count listener. On failure it shows the server's
 * error text, but only while the fragment is attached.
 */
package com.soltebex.szgjyydj.notify.fragment;

import app.net.request.ApiClient;
import app.net.request.ApiResponse;
import app.util.ToastUtil;

import com.soltebex.szgjyydj.notify.model.Message;

import java.util.List;

class MessageListCallback implements ApiClient.ResponseListener {
    final MessageFragment fragment;

    MessageListCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        List<Message> list = apiResponse.getList("list", new MessageListTypeToken());
        fragment.messages.clear();
        fragment.messages.addAll(list);
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
        // 收到的消息里未确认的条数，显示在个人中心
        if (fragment.isSender == 0 && MessageFragment.countListener != null) {
            // Anything other than "已确认", null included, is counted: the states 已确认, 未确认 and null
            // give a count of 2.
            int count = 0;
            for (Message message : list)
                if (!"已确认".equals(message.getIs_confirmed()))
                    count++;
            MessageFragment.countListener.onCountChanged(count);
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        if (fragment.getActivity() != null)
            ToastUtil.show(fragment.getActivity(), apiResponse.getErrMsg());
    }
}
