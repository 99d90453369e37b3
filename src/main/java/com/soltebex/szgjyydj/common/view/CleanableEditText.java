/*
 * An EditText that shows a clear icon on its right while it has text and erases the text when that
 * spot is tapped. init sizes the icon from the clearIconSize attribute or 25dp, takes the XML
 * right drawable or a default one, and starts with it hidden. The focus listener shows the icon
 * only while focused with text; the text watcher shows it whenever there is text. Both toggle it
 * by setting or removing the right compound drawable. A shake animation is also offered.
 */
package com.soltebex.szgjyydj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.soltebex.szgjyydj.R;

/**
 * 右侧带清除功能的EditText
 */
public class CleanableEditText extends EditText {
    private final int defaultIconSize = 25;
    private Drawable clearIcon;
    private boolean focused;
    private int iconSize;

    public CleanableEditText(Context context) {
        super(context);
        init(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CleanableEditText);
        // Without clearIconSize the icon is 25dp, e.g. 75px at density 3.0.
        iconSize = a.getDimensionPixelSize(R.styleable.CleanableEditText_clearIconSize, dpToPx(context, defaultIconSize));
        a.recycle();

        // Index 2 is the right compound drawable, so one set in XML becomes the icon.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = context.getResources().getDrawable(R.mipmap.ic_delete);
        }
        // Bounds are needed because setCompoundDrawables, unlike its WithIntrinsicBounds variant,
        // draws with the bounds as given.
        clearIcon.setBounds(0, 0, iconSize, iconSize);

        setOnFocusChangeListener(new FocusChangeListener());
        addTextChangedListener(new ClearTextWatcher());

        setClearDrawableVisible(false);
    }

    /**
     * dp转px
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 25dp at density 1.5 is 37.5 + 0.5 =
        // 38px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 晃动动画
     *
     * @param counts 晃动次数
     */
    public Animation createShakeAnimation(int counts) {
        // Moves from the origin toward 10px right and 10px down, a diagonal shift.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        // The sine-based interpolator swings both ways through the offset, so 5 gives five
        // back-and-forth shakes within the 1000ms duration.
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The zone lies between the inner edge of the right drawable and the right padding:
            // with width 400, total right padding 90 and padding 10, x must fall in (310, 390).
            boolean isClean = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));
            if (isClean) {
                setText("");
            }
        }
        // The event still reaches EditText so cursor and focus handling continue.
        return super.onTouchEvent(event);
    }

    protected void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable = isVisible ? clearIcon : null;
        // The other three compound drawables are kept as they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightDrawable, getCompoundDrawables()[3]);
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        this.setAnimation(createShakeAnimation(5));
    }

    /**
     * EditText失去焦点时，右侧清除图标不显示，获取到焦点且有文本时，右侧清除图标显示
     */
    private class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            CleanableEditText.this.focused = hasFocus;
            // Focus alone is not enough; an empty field keeps the icon hidden.
            boolean showClean = CleanableEditText.this.focused && CleanableEditText.this.getText().toString().length() >= 1;
            setClearDrawableVisible(showClean);
        }
    }

    /**
     * 监听TextChange事件，当输入框内有文本时，右侧清除图标显示
     */
    private class ClearTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence characters, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence characters, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean isVisible = CleanableEditText.this.getText().toString().length() >= 1;
            setClearDrawableVisible(isVisible);
        }
    }
}
