/*
 * Fills an address row with the address, a "name title mobile" line and a corner tag image whose
 * drawable depends on the tag id. The tag image's visibility is written only for a null tag and
 * for the ids 1 to 3.
 */
package com.dorvefen.reader.ui.adapter.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddressManageBean;

public class MyAddressAdapter extends BaseQuickAdapter<AddressManageBean.RowsBean, BaseViewHolder> {

    public MyAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManageBean.RowsBean item) {
        helper.setText(R.id.tv_address, item.getAddress());
        String sex = item.getSex();
        // Sex "1" becomes 先生 (Mr.) and "2" becomes 女士 (Ms.). Any other value is shown as it is,
        // and a null sex throws on equals.
        if (sex.equals("1")) {
            sex = "先生";
        } else if (sex.equals("2")) {
            sex = "女士";
        }
        helper.setText(R.id.tv_name, item.getName() + " " + sex + " " + item.getMobile());

        //右上角tag
        String tagId = item.getTag_id();
        if (tagId != null) {
            if (tagId.equals("1")) {
                // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it
                // GONE. Tags 1, 2 and 3 pick the home, company and school drawables.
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
            // A null tag hides the image. A non-null id other than 1 to 3 sets nothing, so a
            // reused holder keeps the previous row's visibility and drawable.
            helper.setGone(R.id.iv_status, false);
        }

    }
}
