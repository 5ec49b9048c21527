/*
 * Binds one exchange row from the rows bean into a recycled item view. It shows price and name as
 * text, a scope tip chosen by category id, a spend threshold chosen by full price, and a
 * start-to-end validity range. BaseQuickAdapter calls convert for each bound position, and every
 * field is rewritten each time, so a reused holder never keeps an older row's text.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ExchangeListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class ExchangeListAdapter extends BaseQuickAdapter<ExchangeListBean.RowsBean, BaseViewHolder> {

    public ExchangeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeListBean.RowsBean item) {
        helper.setText(R.id.tv_money, item.getPrice());
        helper.setText(R.id.tv_integral_name, item.getName());
         // A category id of 0 shows "valid storewide". Any other id names the category, e.g.
         // cat_name "Drinks" gives 仅限【Drinks】专用.
         int catId= ConverterUtil.getInteger(item.getCat_id());
        if (catId == 0) {
            helper.setText(R.id.tv_tip, "全场通用");
        }else{
            helper.setText(R.id.tv_tip, "仅限【" + item.getCat_name() + "】专用");
        }
        int price= ConverterUtil.getInteger(item.getFull_price());
        // A full price of 0 shows "no threshold"; 30 shows 满30可用, meaning usable once the spend
        // reaches 30.
        if (price == 0) {
            helper.setText(R.id.tv_integral_limit, "无门槛");
        }else{
            helper.setText(R.id.tv_integral_limit, "满"+price+"可用");
        }

        // The stored times are multiplied by 1000 before formatting, so they are read as seconds.
        // The two dates are joined with 至 ("to").
        String startTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getStart_time())*1000L);
        String endTime = TimeUtils.timeFormart_y_m_d_re(ConverterUtil.getLong(item.getEnd_time())*1000L);
        helper.setText(R.id.tv_integral_time, startTime + "至" + endTime);

    }
}
