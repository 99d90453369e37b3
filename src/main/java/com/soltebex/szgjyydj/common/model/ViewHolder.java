/*
 * Holds public view fields that are filled by name through reflection: setValue looks up the
 * public field whose name matches the given string and stores the view in it, so callers can fill
 * the holder from a list of names.
 */
package com.soltebex.szgjyydj.common.model;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/** 用来保存页面内所有控件的类，辅助查找控件使用 */

public class ViewHolder {
  // Button
  public Button mButton_1;
  
  // ImageView
  public ImageView mImageView_1;
  public ImageView mImageView_2;
  public ImageView mImageView_3;
  public ImageView mImageView_4;
  public ImageView mImageView_5;
  
  // TextView
  public TextView mTextView_1;
  public TextView mTextView_2;
  public TextView mTextView_3;
  public TextView mTextView_4;
  public TextView mTextView_5;
  public TextView mTextView_6;
  public TextView mTextView_7;
  public TextView mTextView_8;
  public TextView mTextView_9;
  public TextView mTextView_10;
  public TextView mTextView_11;
  public TextView mTextView_12;
  public TextView mTextView_13;
  public TextView mTextView_14;
  public TextView mTextView_15;
  public TextView mTextView_16;
  
  // RadioButton
  public RadioButton mRadioButton_1;
  public RadioButton mRadioButton_2;
  
  // RadioGroup
  public RadioGroup mRadioGroup_1;
  
  // CheckBox
  public CheckBox mCheckBox_1;
  
  // GridView
  public GridView mGridView_1;
  
  // ProgressBar
  public ProgressBar progressBar_1;
  
  public void setValue(String name, View view){
    try {
      // getField sees only public fields; an unknown name or a view of the wrong type throws,
      // which is caught and printed, leaving the holder unchanged.
      getClass().getField(name).set(this, view);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
