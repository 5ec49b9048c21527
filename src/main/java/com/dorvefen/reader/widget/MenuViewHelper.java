/*
 * Runs a drop-down filter panel with six toggle options and a confirm button, shown in a
 * PopupWindow below an anchor view. Each option's RelativeLayout stores its own selection state as
 * an Integer tag, 1 for selected and 0 otherwise. The lists rllist and tvlist pair each layout
 * with its label by index. Clicking an option flips its tag and background. Confirm toggles the
 * popup and then passes the layout list and the number of selected options to the registered
 * listener. getStringTag turns the tags into a code string, and onResetView copies selection
 * states from another list by position.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 锦集商家等一些筛选
 */

public class MenuViewHelper implements View.OnClickListener{
    /**标识 1 表示选中 0 表示默认或者未选中**/

    private Context mContext;

    private PopupWindow popupWindow;
    private View rootView;
    /**
     * topView is the anchor the popup drops below; container is a dimming view whose alpha follows
     * the popup.
     */
    private View topView,container;

    private RelativeLayout rl_send;
    private TextView tv_send;
    private RelativeLayout rl_jian;
    private TextView tv_jian;
    private RelativeLayout rl_redpackage;
    private TextView tv_redpackage;
    private RelativeLayout rl_goqu;
    private TextView tv_goqu;
    private RelativeLayout rl_shop;
    private TextView tv_shop;
    private RelativeLayout rl_newshop;
    private TextView tv_newshop;
    private TextView tv_confirm;

    /**
     * Both lists are filled in the same order (send, jian, redpackage, goqu, shop, newshop), so
     * index i refers to the same option in each; getStringTag's codes 1 to 6 follow that order
     * too.
     */
    private List<TextView> tvlist = new ArrayList<>();
    private List<RelativeLayout> rllist = new ArrayList<>();

    private onMenuViewCallListener onMenuViewCallListener;

    public MenuViewHelper(Context context, View topView, View container){
        this.mContext = context;
        this.topView = topView;
        this.container = container;
        // container is used here without a null check, so it must be non-null when constructed,
        // even though later code checks it.
        container.setAlpha(0.30f);

        initPopupWindow();
    }

    private void initPopupWindow(){
        rootView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_filtrate, null);
        // focusable is true, so the popup takes key and touch focus while shown; its height comes
        // from a dimension resource.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, (int)ValuesUtil.getDimensResources(mContext,R.dimen.x452), true);
        popupWindow.setOutsideTouchable(true);
        //设置背景，点击外部时窗口才能消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Runs on every dismissal, whether by outside touch or by showMenu, and clears the
        // dimming.
        popupWindow.setOnDismissListener(() -> {
            if(container != null){
                container.setAlpha(0f);
            }
        });

        rl_send = rootView.findViewById(R.id.rl_send);
        tv_send = rootView.findViewById(R.id.tv_send);
        rl_jian = rootView.findViewById(R.id.rl_jian);
        tv_jian = rootView.findViewById(R.id.tv_jian);
        rl_redpackage = rootView.findViewById(R.id.rl_redpackage);
        tv_redpackage = rootView.findViewById(R.id.tv_redpackage);
        rl_goqu = rootView.findViewById(R.id.rl_goqu);
        tv_goqu = rootView.findViewById(R.id.tv_goqu);
        rl_shop = rootView.findViewById(R.id.rl_shop);
        tv_shop = rootView.findViewById(R.id.tv_shop);
        rl_newshop = rootView.findViewById(R.id.rl_newshop);
        tv_newshop = rootView.findViewById(R.id.tv_newshop);
        tv_confirm = rootView.findViewById(R.id.tv_confirm);
        rl_send.setOnClickListener(this);
        rl_jian.setOnClickListener(this);
        rl_redpackage.setOnClickListener(this);
        rl_goqu.setOnClickListener(this);
        rl_shop.setOnClickListener(this);
        rl_newshop.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // Every option starts unselected, and these tags are never null, so the toString calls on
        // them are safe from null.
        rl_send.setTag(0);
        rl_jian.setTag(0);
        rl_redpackage.setTag(0);
        rl_goqu.setTag(0);
        rl_shop.setTag(0);
        rl_newshop.setTag(0);

        tvlist.add(tv_send);
        tvlist.add(tv_jian);
        tvlist.add(tv_redpackage);
        tvlist.add(tv_goqu);
        tvlist.add(tv_shop);
        tvlist.add(tv_newshop);

        rllist.add(rl_send);
        rllist.add(rl_jian);
        rllist.add(rl_redpackage);
        rllist.add(rl_goqu);
        rllist.add(rl_shop);
        rllist.add(rl_newshop);
    }


    /**
     * Toggles the popup: it dismisses the popup if showing, otherwise shows it and restores the
     * dim alpha.
     */
    public void showMenu(){
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAsDropDown(topView, 0,0);
            if(container != null){
                container.setAlpha(0.30f);
            }
        }
    }

    /**
     * 设置默认数据
     * 标识 1 表示选中 0 表示默认或者未选中
     */
    public void onResetView(List<RelativeLayout> rst){
     // Copies states by position into rllist, so rst must have no more than six entries and each
     // entry must have a non-null tag. Only the tag and background differ between the two
     // branches, because the text color is the same.
     for(int i=0;i<rst.size();i++){
         Object object = rst.get(i).getTag();
         int tag = ConverterUtil.getInteger(object.toString());
         if(tag == 1){
             rllist.get(i).setTag(1);
             rllist.get(i).setBackgroundResource(R.drawable.bg_shop_check_filtrate);
             tvlist.get(i).setTextColor(ValuesUtil.getColorResources(mContext,R.color.color2C2C2C));
         }else{
             rllist.get(i).setTag(0);
             rllist.get(i).setBackgroundResource(R.drawable.bg_shop_filtrate);
             tvlist.get(i).setTextColor(ValuesUtil.getColorResources(mContext,R.color.color2C2C2C));
         }
     }
    }

    @Override
    public void onClick(View v) {
     switch (v.getId()){
        case R.id.rl_goqu:
            onresetChoose(rl_goqu,tv_goqu);
            break;
         case R.id.rl_jian:
             onresetChoose(rl_jian,tv_jian);
             break;
         case R.id.rl_newshop:
             onresetChoose(rl_newshop,tv_newshop);
             break;
         case R.id.rl_redpackage:
             onresetChoose(rl_redpackage,tv_redpackage);
             break;
         case R.id.rl_send:
             onresetChoose(rl_send,tv_send);
             break;
         case R.id.rl_shop:
             onresetChoose(rl_shop,tv_shop);
             break;
         // The popup is dismissed before the callback, and the listener receives the live rllist,
         // so its tags reflect the current selection.
         case R.id.tv_confirm:
             showMenu();
             if(onMenuViewCallListener != null){
                onMenuViewCallListener.onMenuViewView(rllist,getChooseSize());
             }
             break;
     }
    }

    /**
     * Counts the options whose tag parses to 1; for example, two selected options give 2.
     */
    public int getChooseSize(){
        int m = 0;
        for(int i=0;i<rllist.size();i++){
            Object object = rllist.get(i).getTag();
            int tag = ConverterUtil.getInteger(object.toString());
            if(tag == 1){
                m++;
            }
        }
        return  m;
    }

    /**
     * Flips one option between 0 and 1 and swaps its background; the label color is the same in
     * both states.
     */
    public void onresetChoose(RelativeLayout relativeLayout,TextView textView){
        Object object = relativeLayout.getTag();
        int tag = ConverterUtil.getInteger(object.toString());
        if(tag == 0){
            relativeLayout.setTag(1);
            relativeLayout.setBackgroundResource(R.drawable.bg_shop_check_filtrate);
            textView.setTextColor(ValuesUtil.getColorResources(mContext,R.color.color2C2C2C));
        }else{
            relativeLayout.setTag(0);
            relativeLayout.setBackgroundResource(R.drawable.bg_shop_filtrate);
            textView.setTextColor(ValuesUtil.getColorResources(mContext,R.color.color2C2C2C));
        }
    }

    public void setOnMenuViewCallListener(onMenuViewCallListener onMenuViewCallListener) {
        this.onMenuViewCallListener = onMenuViewCallListener;
    }

    public interface onMenuViewCallListener{
         void onMenuViewView(List<RelativeLayout> list, int selectSize);
    }

    /**
     * Appends each selected option's code followed by a comma in fixed order; for example, send
     * and redpackage selected give "1,3," with the trailing comma kept.
     */
    public String getStringTag(){
        String tag = "";
        int t1 = ConverterUtil.getInteger(rl_send.getTag().toString());
        if(t1 == 1){
            tag = tag+"1,";
        }
        int t2 = ConverterUtil.getInteger(rl_jian.getTag().toString());
        if(t2 == 1){
            tag = tag+"2,";
        }
        int t3 = ConverterUtil.getInteger(rl_redpackage.getTag().toString());
        if(t3 == 1){
            tag = tag+"3,";
        }
        int t4 = ConverterUtil.getInteger(rl_goqu.getTag().toString());
        if(t4 == 1){
            tag = tag+"4,";
        }
        int t5 = ConverterUtil.getInteger(rl_shop.getTag().toString());
        if(t5 == 1){
            tag = tag+"5,";
        }
        int t6 = ConverterUtil.getInteger(rl_newshop.getTag().toString());
        if(t6 == 1){
            tag = tag+"6,";
        }
        return tag;
    }


}
