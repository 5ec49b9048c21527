/*
 * Lists the user's past quiz rounds, showing the correct ratio as right count over total, for
 * example 7/10, and the formatted creation time.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineAnsListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MineAnsListAdapter extends BaseQuickAdapter<MineAnsListBean.RowsBean, BaseViewHolder> {

    public MineAnsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineAnsListBean.RowsBean item) {
        helper.setText(R.id.title_tv, "答题正确率：" + item.getRight_num() + "/" + item.getTotal_num());
        // create_time is a string that ConverterUtil turns into a long before TimeUtils formats
        // it.
        helper.setText(R.id.time_tv, TimeUtils.timeFormart_s(ConverterUtil.getLong(item.getCreate_time())));
    }
}
