package com.soltebex.szgjyydj.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.util.RelativeTimeUtil;
import com.soltebex.szgjyydj.user.model.Score;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ScoreListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final LayoutInflater inflater;
    private final List<Score> scores;

    class ScoreViewHolder {
        TextView scoreView;
        TextView timeView;
        TextView titleView;

        ScoreViewHolder() {
        }
    }

    private class MonthHeaderHolder {
        TextView monthView;

        private MonthHeaderHolder() {
        }
    }

    private String formatMonth(String str) {
        return str.equals(RelativeTimeUtil.getCurrentYearMonth()) ? "本月" : str.replace("-", "年") + "月";
    }

    public ScoreListAdapter(Context context, List<Score> list) {
        this.scores = list;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public int getCount() {
        return this.scores.size();
    }

    public Object getItem(int i) {
        return this.scores.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getHeaderView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        MonthHeaderHolder monthHeaderHolder;
        if (view == null) {
            monthHeaderHolder = new MonthHeaderHolder();
            inflate = this.inflater.inflate(R.layout.header_score, viewGroup, false);
            monthHeaderHolder.monthView = (TextView) inflate.findViewById(R.id.tv_month);
            inflate.setTag(monthHeaderHolder);
        } else {
            monthHeaderHolder = (MonthHeaderHolder) view.getTag();
            inflate = view;
        }
        monthHeaderHolder.monthView.setText(formatMonth(this.scores.get(i).getTime().substring(0, 7)));
        return inflate;
    }

    @Override
    public long getHeaderId(int i) {
        return Integer.valueOf(this.scores.get(i).getTime().substring(0, 7).replace("-", "")).intValue();
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate;
        Score score;
        ScoreViewHolder scoreViewHolder;
        if (view == null) {
            scoreViewHolder = new ScoreViewHolder();
            inflate = this.inflater.inflate(R.layout.list_item_my_score, viewGroup, false);
            scoreViewHolder.titleView = (TextView) inflate.findViewById(R.id.tv_title);
            scoreViewHolder.timeView = (TextView) inflate.findViewById(R.id.tv_time);
            scoreViewHolder.scoreView = (TextView) inflate.findViewById(R.id.tv_score);
            inflate.setTag(scoreViewHolder);
        } else {
            scoreViewHolder = (ScoreViewHolder) view.getTag();
            inflate = view;
        }
        score = this.scores.get(i);
        TextView textView = scoreViewHolder.scoreView;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(score.getCategory() == 1 ? "+" : "");
        stringBuilder.append(score.getScore());
        textView.setText(stringBuilder.toString());
        scoreViewHolder.titleView.setText(score.getTitle());
        scoreViewHolder.timeView.setText(score.getTime());
        return inflate;
    }
}
