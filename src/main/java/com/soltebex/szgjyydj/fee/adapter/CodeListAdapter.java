/*
 * Binds each CodeBean into an item_code_list row. The row shows a payment-channel label picked
 * from the bean's type code, and Glide loads the bean's image URL into the row's ImageView. The
 * launcher icon shows until the image arrives.
 */
package com.soltebex.szgjyydj.fee.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.fee.model.CodeBean;

import java.util.List;

public class CodeListAdapter extends BaseQuickAdapter<CodeBean, BaseViewHolder> {

    /**
     * This is the context given at construction, not the row's own context; Glide uses it for
     * every row.
     */
    private Context mContext;

    public CodeListAdapter(Context mContext, List<CodeBean> data) {
        super(R.layout.item_code_list, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeBean item) {

        // Starts empty so that any type code other than "1", "2" or "3" leaves the channel label
        // blank instead of keeping text from a recycled row.
        String channel = "";
        switch (item.getType()) {
            case "1":
                channel = "工行";
                break;
            case "2":
                channel = "支付宝";
                break;
            case "3":
                channel = "微信";
                break;
        }
        helper.setText(R.id.tv_channel, channel);

        String url = item.getUrl();
        ImageView imgView = helper.getView(R.id.iv_code);
        Glide.with(mContext)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .into(imgView);
    }
}
