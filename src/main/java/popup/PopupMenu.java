/*
 * Drop-down menu with a dimmed background, built on a PopupWindow that holds a vertical
 * RecyclerView of MenuItem rows. The constructor inflates the layout and creates the adapter, and
 * addItems, the setters and addItemClickListener configure the menu. The first showAsDropDown
 * builds the PopupWindow from the current height, width and animation settings. While the menu is
 * shown, the activity window's alpha is animated down to dimAlpha, and dismissing animates it back
 * to 1.
 */
package popup;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.soltebex.szgjyydj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 阴影弹窗
 */
public class PopupMenu{
    /**
     * Created on the first showAsDropDown and reused afterwards, so size and animation settings
     * changed later do not reach it.
     */
    private PopupWindow popupWindow;
    private View contentView;
    private RecyclerView recyclerView;
    private PopupAdapter adapter;
    /**
     * Filled by addItems; passed to the adapter when it is built and again through setData when
     * the window is created.
     */
    private List<MenuItem> items;
    private final static int DEFAULT_ANIM_STYLE = R.style.TRM_ANIM_STYLE;
    private int height = 480;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Zero or a negative value makes createPopupWindow use DEFAULT_ANIM_STYLE.
     */
    private int animStyle;
    private boolean itemClickable = true;
    private boolean useAnimStyle = true;
    boolean animate = true;// 是否有阴影渐变动画
    float dimAlpha = 0.75f;// 阴影透明度
    Activity activity;
    public PopupMenu(Activity activity){
        this.activity = activity;
        initViews();
    }
    // 添加背景阴影
    private void animateAlpha(float start,float end,int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        // The same LayoutParams object is changed on each frame and set back on the window, which
        // changes the alpha of the activity's whole window.
        final WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                layoutParams.alpha = (float) animator.getAnimatedValue();
                activity.getWindow().setAttributes(layoutParams);
            }
        });
        valueAnimator.start();
    }
    private PopupWindow createPopupWindow(){
        popupWindow = new PopupWindow(activity);
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        if(useAnimStyle){
            popupWindow.setAnimationStyle(animStyle<=0?DEFAULT_ANIM_STYLE:animStyle);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(animate) {
                    // A 240 ms fade from dimAlpha back to full opacity, the reverse of the fade
                    // run when the menu is shown.
                    animateAlpha(dimAlpha,1,240);
                }
            }
        });
        // Items and the clickable flag are pushed to the adapter when the window is first built.
        adapter.setData(items);
        adapter.setItemClickable(itemClickable);
        recyclerView.setAdapter(adapter);
        return popupWindow;
    }
    private void initViews(){
        contentView = LayoutInflater.from(activity).inflate(R.layout.trm_popup_menu,null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.trm_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        items = new ArrayList<>();
        // The adapter receives this menu and the initial itemClickable value; createPopupWindow
        // sets the flag again.
        adapter = new PopupAdapter(activity,this,items,itemClickable);
    }

    public PopupMenu setAnimStyle(int animStyle){
        this.animStyle = animStyle;
        return this;
    }
    public PopupMenu showAsDropDown(View anchor, int xoff, int yoff){
        if(popupWindow == null)
            createPopupWindow();
        // A call while the menu is already showing does nothing, so the dim animation is not
        // restarted.
        if(!popupWindow.isShowing()){
            popupWindow.showAsDropDown(anchor,xoff,yoff);
            if(animate) {
                animateAlpha(1, dimAlpha, 240);
            }
        }
        return this;
    }
    public PopupMenu addItemClickListener(OnMenuItemClickListener listener){
        adapter.setOnMenuItemClickListener(listener);
        return this;
    }
    public PopupMenu addItems(List<MenuItem> list){
        items.addAll(list);
        return this;
    }
    public void dismiss(){
        if(popupWindow != null){
            if(popupWindow.isShowing())
               popupWindow.dismiss();
        }
    }
    public PopupMenu setHeight(int height) {
        // MATCH_PARENT and WRAP_CONTENT are kept; other values <= 0 become 480, e.g.
        // setHeight(0) gives 480.
        if(height <= 0 && height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT){
            height = 480;
        }
        this.height = height;
        return this;
    }
    public PopupMenu setWidth(int width) {
        // Only MATCH_PARENT survives among non-positive values; setWidth(-5) gives WRAP_CONTENT.
        if(width <= 0 && width != ViewGroup.LayoutParams.MATCH_PARENT){
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        this.width = width;
        return this;
    }
    public interface OnMenuItemClickListener{
        void onMenuItemClick(int id);
    }
}
