/*
 * Binds a list of browsing-history shop rows, each with an optional checkbox for batch selection.
 * convert fills one row from a RowsBean and writes checkbox changes back into that bean's check
 * flag, so the adapter's data list is the only place selection is kept. getCount and
 * getFootmarklId read that flag across getData(), and the listener set through setOnClickListener
 * is told after each change so the host can refresh its count or build the id list.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.MyFootmarkBean;
import com.dorvefen.reader.widget.SmoothCheckBox;
import com.dorvefen.reader.widget.StarRatingView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.DisplayUtils;

import java.util.List;

import org.json.JSONArray;

public class MyFootmarkistAdapter extends BaseQuickAdapter<MyFootmarkBean.RowsBean, BaseViewHolder> {
    private onCheckBoxClick onClickListener;

    public MyFootmarkistAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Collects the ids of checked rows in list order into a JSON array string. With no rows or
     * none checked it returns "[]"; two checked rows with ids "5" and "9" give ["5","9"].
     */
    public String getFootmarklId() {
        JSONArray jsonArray = new JSONArray();
        List<MyFootmarkBean.RowsBean> data = getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                boolean check = data.get(i).isCheck();
                if (check) {
                    String id = data.get(i).getId();
                    jsonArray.put(id);
                }
            }
        }
        return jsonArray.toString();
    }

    /**
     * Counts rows by the same check flag, so it always equals the number of ids getFootmarklId
     * puts in its array.
     */
    public int getCount() {
        int mCount = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck()) {
                mCount++;
            }
        }
        return mCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFootmarkBean.RowsBean item) {
        ImageView ivCoverPic = (ImageView) helper.getView(R.id.imv_logo);
        ivCoverPic.setTag(R.id.imv_logo, item.getLogo());
        if ((ivCoverPic.getTag(R.id.imv_logo) != null && ivCoverPic.getTag(R.id.imv_logo).equals(item.getLogo()))) {
            GlideUtils.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.imv_logo), item.getLogo(), R.drawable.shop_item_null);
        }
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_on_sale_num, "月售"+item.getSale_num());
        StarRatingView srv_ratable = helper.getView(R.id.srv_ratable);
        // The score is converted to an integer and doubled before it reaches the star view, so a
        // score of 4 sets a rate of 8.
        srv_ratable.setRate(ConverterUtil.getInteger(item.getScore())*2);
        helper.setText(R.id.tv_deli_price_start, "起送¥"+item.getDeli_price_start());
        helper.setText(R.id.tv_deli_price, "配送¥"+item.getDeli_price());
        helper.setText(R.id.tv_avg_price, "人均¥"+item.getAvg_price());
        // setGone shows the checkbox when the row is in edit mode and removes it from the layout
        // otherwise, so the switch below only sees VISIBLE or GONE.
        if(item.isShow()){
            helper.setGone(R.id.cb_check, true);
        }else{
            helper.setGone(R.id.cb_check, false);
        }
        SmoothCheckBox checkBox = helper.getView(R.id.cb_check);
        LinearLayout ll_content = helper.getView(R.id.ll_content);
        // The content margins follow the checkbox: the right margin is -26dp when it is shown and
        // 0 when it is gone, while top 16dp and bottom 12dp stay the same. Both branches set all
        // margins because the view holder is reused.
        switch (checkBox.getVisibility()) {
            case View.VISIBLE:
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                params1.setMargins(0, DisplayUtils.dp2px(mContext, 16), DisplayUtils.dp2px(mContext, -26), DisplayUtils.dp2px(mContext, 12));
                ll_content.setLayoutParams(params1);
                break;
            case View.GONE:
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
                params2.setMargins(0, DisplayUtils.dp2px(mContext, 16), 0, DisplayUtils.dp2px(mContext, 12));
                ll_content.setLayoutParams(params2);
                break;
        }
        // The listener from a recycled row is cleared before the checked state is set, so setting
        // the state here writes into no item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isCheck());
        // Each change updates the bean before it notifies the host, so a host that calls getCount
        // inside isCheckBox already sees the new state.
        checkBox.setOnCheckedChangeListener((checkBox1, isChecked) -> {
            item.setCheck(isChecked);
            if(onClickListener!=null){
                onClickListener.isCheckBox();
            }
        });
        // Each badge is hidden when its flag string is "0" and shown for any other value;
        // setVisible hides with INVISIBLE, so the badge keeps its space in the layout.
        if (item.getIs_pref().equals("0")) {
            helper.setVisible(R.id.tv_is_pref, false);
        } else {
            helper.setVisible(R.id.tv_is_pref, true);
        }
        if (item.getIs_coupons().equals("0")) {
            helper.setVisible(R.id.tv_is_coupons, false);
        } else {
            helper.setVisible(R.id.tv_is_coupons, true);
        }
        if (item.getIs_eat().equals("0")) {
            helper.setVisible(R.id.tv_is_eat, false);
        } else {
            helper.setVisible(R.id.tv_is_eat, true);
        }
        if (item.getIs_take().equals("0")) {
            helper.setVisible(R.id.tv_is_take, false);
        } else {
            helper.setVisible(R.id.tv_is_take, true);
        }
        if (item.getIs_take().equals("0")) {
            helper.setVisible(R.id.imv_is_deli, false);
        } else {
            helper.setVisible(R.id.imv_is_deli, true);
        }
        helper.setText(R.id.tv_deli_time, item.getDeli_time()+"分钟");
        helper.setText(R.id.tv_distance, item.getDistance()+"km");

        LinearLayout ll_rootview = helper.getView(R.id.ll_rootview);
        // A shop with is_work 0 is dimmed to 55% opacity and shows the imv_dayang image. Any other
        // value restores full opacity and removes that image, which resets a reused row.
        if (item.getIs_work() == 0) {
            ll_rootview.setAlpha(0.55f);
            helper.setGone(R.id.imv_dayang, true);
        } else {
            ll_rootview.setAlpha(1f);
            helper.setGone(R.id.imv_dayang, false);
        }
    }

    /**
     * Callback with no arguments, fired after any row's checkbox changes; the host reads the new
     * selection through getCount or getFootmarklId.
     */
    public interface onCheckBoxClick{
        void isCheckBox();
    }
    public void setOnClickListener(onCheckBoxClick onClickListener) {
        this.onClickListener = onClickListener;
    }
}
