/*
 * Renders each saved delivery address with its text, a contact line, and a tag badge chosen by
 * tag_id.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddressManageBean;

/**
 * 功能描述:选择收货地址
 **/
public class SelectShopAddressAdapter extends BaseQuickAdapter<AddressManageBean.RowsBean, BaseViewHolder> {

    public SelectShopAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManageBean.RowsBean item) {
        helper.setText(R.id.tv_address, item.getAddress());
        String sex = item.getSex();
        // Sex code "1" becomes 先生 and "2" becomes 女士. Any other value is printed as it is, and a
        // null value throws NullPointerException.
        if (sex.equals("1")) {
            sex = "先生";
        } else if (sex.equals("2")) {
            sex = "女士";
        }
        // The contact line is the name, the honorific (or the raw code) and the mobile number,
        // separated by single spaces.
        helper.setText(R.id.tv_name, item.getName() + " " + sex + " " + item.getMobile());


        String tagId = item.getTag_id();
        // Tag ids "1", "2" and "3" show the badge with the home, company or school background. A
        // null tag hides the badge.
        if (tagId != null) {
            if (tagId.equals("1")) {
                helper.setGone(R.id.iv_status, true);
                helper.setBackgroundRes(R.id.iv_status, R.drawable.select_shopaddress_home);
            } else if (tagId.equals("2")) {
                helper.setGone(R.id.iv_status, true);
                helper.setBackgroundRes(R.id.iv_status, R.drawable.select_shopaddress_company);
            } else if (tagId.equals("3")) {
                helper.setGone(R.id.iv_status, true);
                helper.setBackgroundRes(R.id.iv_status, R.drawable.select_shopaddress_school);
            }
        } else {
            helper.setGone(R.id.iv_status, false);
        }

    }
}
