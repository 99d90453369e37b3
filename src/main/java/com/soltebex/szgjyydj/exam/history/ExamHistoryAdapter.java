/*
 * Feeds a ListView with exam history rows. Each row shows the send time as its title, the score as
 * colored text and as a progress bar, and the time used in minutes. Rows reuse recycled views
 * through a ViewHolder kept in the view's tag, so a new row is inflated only when convertView is
 * null.
 */
package com.soltebex.szgjyydj.exam.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.exam.model.ExamHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class ExamHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<ExamHistoryItem> items;
	public ExamHistoryAdapter(Context context, List<ExamHistoryItem> exam_list) {
		super();
		this.context = context;
		// A null list becomes an empty one, so getCount works from the start. A non-null list is
		// kept by reference, so later changes to it show after notifyDataSetChanged.
		this.items = (exam_list==null)?new ArrayList<ExamHistoryItem>():exam_list;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the item id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView==null) {
			holder = new ViewHolder();
			// Inflated without a parent, so layout params on the row's root in XML are not
			// applied.
			convertView=LayoutInflater.from(context).inflate(R.layout.item_examhistory, null);
			holder.titleView=(TextView) convertView.findViewById(R.id.exh_title);
			holder.progressBar=(ProgressBar) convertView.findViewById(R.id.exh_progress);
			holder.scoreView=(TextView) convertView.findViewById(R.id.exh_score);
			holder.timeView=(TextView) convertView.findViewById(R.id.exh_usetime);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		int score = TextUtils.isEmpty(""+items.get(position).getScore())?0:items.get(position).getScore();
		int period = TextUtils.isEmpty(""+items.get(position).getPeriod())?0:items.get(position).getPeriod();
		holder.scoreView.setText(score+"");
		// A score of 80 or above uses the green drawable and text color, anything lower the red
		// ones; for example 79 is red. Both branches set both properties, so a recycled row never
		// keeps the previous row's colors.
		if (score>=80) {
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressdrawable_green));
			holder.scoreView.setTextColor(context.getResources().getColor(R.color.score_green));
		}else {
			holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressdrawable));
			holder.scoreView.setTextColor(context.getResources().getColor(R.color.score_red));
		}
		// The score is used directly as progress, measured against the bar's maximum from the
		// layout.
		holder.progressBar.setProgress(score);
		holder.titleView.setText(items.get(position).getSend_time());
		// period is shown as a count of minutes, so 12 is displayed as 12 followed by the minutes
		// unit.
		holder.timeView.setText("用时："+period+"分钟");
		return convertView;
	}
	public class ViewHolder{
		TextView titleView;//标题
		ProgressBar progressBar;//进度
		TextView scoreView;//分数
		TextView timeView;//用时
	}
}
