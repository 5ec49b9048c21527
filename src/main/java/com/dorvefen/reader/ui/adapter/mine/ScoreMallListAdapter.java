/*
 * Binds points-mall voucher rows showing category, voucher value, points cost, remaining stock and
 * name, plus an exchange button. A tap on the button goes to the OnItemButtonClick set by
 * setOnItemButtonClick and passes the row's id.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ScoreMallListBean;

public class ScoreMallListAdapter extends BaseQuickAdapter<ScoreMallListBean.RowsBean, BaseViewHolder> {


    /**
     * Package-private and null until a listener is set; the click handler checks it on each tap.
     */
    OnItemButtonClick mOnItemButtonClick;

    public ScoreMallListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreMallListBean.RowsBean item) {
        helper.setText(R.id.tv_shop_type_name, item.getCat_name());
        helper.setText(R.id.tv_shop_money, item.getPrice() + "元代金券");
        helper.setText(R.id.tv_shop_integral_num, item.getScore() + "积分");
        helper.setText(R.id.tv_shop_surplus, "仅剩：" + item.getSurplus_num() + "份");
        helper.setText(R.id.tv_shop_name, item.getName());
        // The tap is ignored when no listener is set or the remaining count is the string "0", so
        // a sold-out voucher cannot be exchanged. The check runs at tap time against this row's
        // bean.
        helper.getView(R.id.tv_shop_exchange).setOnClickListener(view -> {
            if (mOnItemButtonClick != null) {
                if (!item.getSurplus_num().equals("0")) {
                    mOnItemButtonClick.onButtonClick(item.getId());
                }
            }
        });
        // Sold-out rows get a different button background. Both branches set one so that a reused
        // row does not keep the other.
        if (item.getSurplus_num().equals("0")) {
            helper.setBackgroundRes(R.id.tv_shop_exchange, R.drawable.shape_bggreencolor_radius13);
        } else {
            helper.setBackgroundRes(R.id.tv_shop_exchange, R.drawable.shape_bggreencolor_radius12);
        }
    }

    public interface OnItemButtonClick {
        void onButtonClick(String id);
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        mOnItemButtonClick = onItemButtonClick;
    }
}
