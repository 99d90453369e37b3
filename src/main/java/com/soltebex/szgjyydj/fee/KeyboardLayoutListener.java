/*
 * Keeps the amount input visible above the soft keyboard. On each global layout it compares the
 * window's visible bottom with the full screen height. When the bottom is shorter, a spacer is
 * sized to the gap and the input is anchored above it on white. Otherwise the spacer is hidden and
 * the input returns below the top section on a transparent background. Whether a BELOW rule is set
 * serves as the state flag, so each switch is applied once.
 */
package com.soltebex.szgjyydj.fee;

import android.graphics.Rect;
import android.support.v4.content.res.ResourcesCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.soltebex.szgjyydj.R;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeePayActivity activity;
    /**
     * Full display height captured once by observeKeyboard.
     */
    final int screenHeight;

    KeyboardLayoutListener(FeePayActivity activity, int screenHeight) {
        this.activity = activity;
        this.screenHeight = screenHeight;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        activity.llContent.getWindowVisibleDisplayFrame(rect);
        // For example, with screenHeight 1920 and a visible bottom of 1100, the keyboard covers
        // 820 pixels, which becomes the spacer height.
        if (rect.bottom < screenHeight) {
            // 软键盘弹出
            RelativeLayout.LayoutParams inputLp = (RelativeLayout.LayoutParams) activity.llInputContent.getLayoutParams();
            int[] rules = inputLp.getRules();
            // No BELOW rule means the raised layout is already applied. Setting the params again
            // would request another layout and call this method again.
            if (rules[RelativeLayout.BELOW] == 0) {
                return;
            }

            // 输入框下方占位视图的高度等于屏幕底部与可见区域底部的距离
            activity.llInputContentView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams llContentViewLp = activity.llInputContentView.getLayoutParams();
            llContentViewLp.height = screenHeight - rect.bottom;
            activity.llInputContentView.setLayoutParams(llContentViewLp);

            // Passing 0 clears the BELOW rule, which marks the raised state.
            inputLp.addRule(RelativeLayout.BELOW, 0);
            inputLp.addRule(RelativeLayout.ABOVE, R.id.ll_content_view);
            activity.llInputContent.setLayoutParams(inputLp);

            activity.llInputContent.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.White, null));

        } else {
            // 软键盘隐藏
            RelativeLayout.LayoutParams inputLp = (RelativeLayout.LayoutParams) activity.llInputContent.getLayoutParams();
            int[] rules = inputLp.getRules();
            // A non-zero BELOW rule means the normal layout is already in place.
            if (rules[RelativeLayout.BELOW] != 0) {
                return;
            }

            activity.llInputContentView.setVisibility(View.GONE);

            inputLp.addRule(RelativeLayout.BELOW, R.id.ll_content_top);

            activity.llInputContent.setLayoutParams(inputLp);
            activity.llInputContent.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.Transparent, null));
        }
    }
}
