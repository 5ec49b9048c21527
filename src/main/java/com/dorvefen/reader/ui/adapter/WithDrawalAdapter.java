/*
 * Lists saved withdrawal accounts as a single-choice list, with an icon and label picked by
 * account type. Tapping a row's checkbox moves the choice to that row. The getters read back the
 * chosen account's id and type. The choice lives only in each bean's choose flag, which both
 * convert and the getters read.
 */
package com.dorvefen.reader.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.WithdrawInfoBean;

import java.util.List;

public class WithDrawalAdapter extends BaseQuickAdapter<WithdrawInfoBean.WithDraBean, BaseViewHolder> {

    public WithDrawalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawInfoBean.WithDraBean item) {
        CheckBox cb_ali = helper.getView(R.id.cb_ali);
        cb_ali.setChecked(false);
        if (item.isChoose()) {
            cb_ali.setChecked(true);
        } else {
            cb_ali.setChecked(false);
        }

        // Tapping clears the flag on every item, sets it at the tapped row's position, then resets
        // the data so every row rebinds and only one checkbox stays checked.
        cb_ali.setOnClickListener(v -> {
            List<WithdrawInfoBean.WithDraBean> data = getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChoose(false);
            }
            data.get(helper.getLayoutPosition()).setChoose(true);
            setNewData(data);
        });

        ImageView imv_payIcon = helper.getView(R.id.imv_payIcon);
        // Types "1", "2" and "3" each pick a grey icon and a label made of a prefix, the card
        // value in full-width parentheses, then the name; any other type sets neither icon nor
        // label.
        if (item.getType().equals("1")) {
            imv_payIcon.setBackgroundResource(R.drawable.icon_wx_gray);
            helper.setText(R.id.tv_name, "微信（" + item.getCard() + "） " + item.getName());
        } else if (item.getType().equals("2")) {
            imv_payIcon.setBackgroundResource(R.drawable.icon_ali_gray);
            helper.setText(R.id.tv_name, "支付宝（" + item.getCard() + "） " + item.getName());
        } else if (item.getType().equals("3")) {
            imv_payIcon.setBackgroundResource(R.drawable.icon_card_gray);
            helper.setText(R.id.tv_name, "银行卡（" + item.getCard() + "） " + item.getName());
        }
    }

    /**
     * Returns the id of the first chosen account, or an empty string when nothing is chosen or the
     * list is empty.
     */
    public String getWithDrawId() {
        String with_id = "";
        List<WithdrawInfoBean.WithDraBean> data = getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChoose()) {
                    with_id = data.get(i).getId();
                    break;
                }
            }
        }
        return with_id;
    }


    /**
     * Returns the chosen account's type; a non-empty list with no choice gives an empty string,
     * but an empty list gives "2".
     */
    public String getWithDrawType() {
        String with_id = "";
        List<WithdrawInfoBean.WithDraBean> data = getData();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChoose()) {
                    with_id = data.get(i).getType();
                    break;
                }
            }
        }else{
            with_id="2";
        }
        return with_id;
    }
}
