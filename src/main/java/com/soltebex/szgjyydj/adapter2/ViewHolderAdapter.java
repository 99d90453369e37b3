/*
 * Base list adapter that inflates a subclass-supplied row layout, walks its view tree to register
 * each child widget in a ViewHolder under a generated key, and stores that holder as the row's
 * tag. On each getView call the holder is taken from the recycled view or built fresh. It is then
 * handed to bindItem with the position so the subclass can fill the widgets. The per-type counters
 * are shared adapter state that bindViews resets before each new row walk, so keys restart at _1
 * in every row.
 */
package com.soltebex.szgjyydj.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.core.util.InflaterUtil;

import com.soltebex.szgjyydj.common.model.ViewHolder;

import java.util.List;

/**
 * Adapter 抽象类
 */
public abstract class ViewHolderAdapter<T> extends ArrayAdapter<T> {

    /**
     * The same list handed to ArrayAdapter; getCount reads this field, so a null list yields zero
     * rows.
     */
    public List<T> items; // 数据集合
    protected LayoutInflater inflater; // 视图构造器

    /**
     * 每种控件的数量，形成规则：mTextView_1, mTextView_2...
     */
    private int textViewCount = 0;
    /**
     * Running counters that number widgets of each type in tree order; a row walk increments them,
     * so they only carry meaning during one bindViews pass.
     */
    private int imageViewCount = 0;
    private int radioGroupCount = 0;
    private int radioButtonCount = 0;
    private int buttonCount = 0;
    private int checkBoxCount = 0;
    private int editTextCount = 0;

    public ViewHolderAdapter(Context context, List<T> items) {
        super(context, 0, items);
        this.items = items;
        inflater = InflaterUtil.getInflater(context);
    }

    protected abstract int getLayoutId();

    protected abstract void bindItem(ViewHolder viewHolder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only a freshly inflated row is walked; a recycled row already carries its holder as tag,
        // so the tree walk happens once per row view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(getLayoutId(), parent, false);
            bindViews(viewHolder, convertView, true);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs for both new and recycled rows, so bindItem must set every widget state it uses, or
        // values from the row's previous position remain visible.
        bindItem(viewHolder, position);
        return convertView;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 遍历子布局视图
     *
     * @param viewHolder ViewHolder
     * @param itemView   ListView Item
     * @param reset      是否重置
     */
    private void bindViews(ViewHolder viewHolder, View itemView, boolean reset) {
        // Only the top-level call resets; recursive calls pass false so numbering continues across
        // nested groups, e.g. TextView, LinearLayout{TextView, Button} yields mTextView_1,
        // mTextView_2, mButton_1.
        if (reset) {
            textViewCount = imageViewCount = radioGroupCount = radioButtonCount = buttonCount = checkBoxCount = editTextCount = 0;
        }
        // The row root must be a ViewGroup or this cast fails.
        ViewGroup parent = (ViewGroup) itemView;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            // Order matters: CheckBox is a Button subclass, and Button and EditText are TextView
            // subclasses, so the more specific checks come first and TextView comes last.
            if (childView instanceof ImageView) {
                viewHolder.setValue("mImageView_" + (++imageViewCount), childView);
            } else if (childView instanceof RadioGroup) {
                // RadioGroup is itself a ViewGroup, so it is matched before the generic recursion;
                // each direct child is registered as mRadioButton_ without checking its type.
                viewHolder.setValue("mRadioGroup_" + (++radioGroupCount), childView);
                for (int k = 0; k < ((RadioGroup) childView).getChildCount(); k++) {
                    viewHolder.setValue("mRadioButton_" + (++radioButtonCount),
                            ((RadioGroup) childView).getChildAt(k));
                }
            } else if (childView instanceof CheckBox) {
                viewHolder.setValue("mCheckBox_" + (++checkBoxCount), childView);
            } else if (childView instanceof Button) {
                viewHolder.setValue("mButton_" + (++buttonCount), childView);
            } else if (childView instanceof EditText) {
                viewHolder.setValue("mEditText_" + (++editTextCount), childView);
            } else if (childView instanceof TextView) {
                viewHolder.setValue("mTextView_" + (++textViewCount), childView);
            } else if (childView instanceof ViewGroup) {
                // Any other container is searched recursively; leaf views matching none of the
                // types above are not registered.
                bindViews(viewHolder, childView, false);
            }
        }
    }

}
