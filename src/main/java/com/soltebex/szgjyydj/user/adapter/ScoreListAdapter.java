/*
 * Lists score entries under sticky month headers. Each entry's time must begin with a year-month
 * prefix of the form yyyy-MM. That prefix is used twice: once as a numeric header id, so
 * neighbouring entries in the same month share one header, and once, formatted, as the header
 * text. Rows show title, full time and the score, with a plus sign for category 1. Entries should
 * arrive ordered by time, because a header groups only neighbouring entries that have the same id.
 */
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

    private String formatMonth(String month) {
        // The current month reads "本月"; any other yyyy-MM becomes yyyy年MM月 by replacing the dash
        // with 年 and appending 月.
        return month.equals(RelativeTimeUtil.getCurrentYearMonth()) ? "本月" : month.replace("-", "年") + "月";
    }

    public ScoreListAdapter(Context context, List<Score> scores) {
        this.scores = scores;
        // The inflater is taken once here and reused for both headers and rows.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.scores.size();
    }

    public Object getItem(int position) {
        return this.scores.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view;
        MonthHeaderHolder monthHeaderHolder;
        if (convertView == null) {
            monthHeaderHolder = new MonthHeaderHolder();
            view = this.inflater.inflate(R.layout.header_score, parent, false);
            monthHeaderHolder.monthView = (TextView) view.findViewById(R.id.tv_month);
            view.setTag(monthHeaderHolder);
        } else {
            monthHeaderHolder = (MonthHeaderHolder) convertView.getTag();
            view = convertView;
        }
        // The header text uses the same first seven characters that getHeaderId turns into a
        // number.
        monthHeaderHolder.monthView.setText(formatMonth(this.scores.get(position).getTime().substring(0, 7)));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // Dropping the dash from yyyy-MM gives the number yyyyMM, which is unique per month. A
        // time shorter than seven characters, or one whose prefix is not digits apart from the
        // dash, throws here.
        return Integer.valueOf(this.scores.get(position).getTime().substring(0, 7).replace("-", ""));
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Score score;
        ScoreViewHolder scoreViewHolder;
        if (convertView == null) {
            scoreViewHolder = new ScoreViewHolder();
            view = this.inflater.inflate(R.layout.list_item_my_score, parent, false);
            scoreViewHolder.titleView = (TextView) view.findViewById(R.id.tv_title);
            scoreViewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
            scoreViewHolder.scoreView = (TextView) view.findViewById(R.id.tv_score);
            view.setTag(scoreViewHolder);
        } else {
            scoreViewHolder = (ScoreViewHolder) convertView.getTag();
            view = convertView;
        }
        score = this.scores.get(position);
        // Category 1 gets a leading plus sign; every other category shows the score as it is.
        scoreViewHolder.scoreView.setText((score.getCategory() == 1 ? "+" : "") + score.getScore());
        scoreViewHolder.titleView.setText(score.getTitle());
        scoreViewHolder.timeView.setText(score.getTime());
        return view;
    }
}
