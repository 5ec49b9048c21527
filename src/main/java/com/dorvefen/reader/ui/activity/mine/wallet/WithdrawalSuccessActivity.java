/*
 * Shows the result of a withdrawal, using an AddWithdrawBean parsed from the "withdrawBean" JSON
 * extra. getIntent(Intent) does the parsing; initData fills in the amount, the method label with
 * its account, and the formatted creation time, but only when parsing produced an object.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddWithdrawBean;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class WithdrawalSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_withdrawal_amount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.tv_withdrawal_type)
    TextView tvWithdrawalType;
    @BindView(R.id.tv_withdrawal_time)
    TextView tvWithdrawalTime;

    private AddWithdrawBean withdrawBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_result;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // When the extra is missing, Gson returns null, and initData then leaves all three
            // views at their layout text.
            withdrawBean = new Gson().fromJson(bundle.getString("withdrawBean"), AddWithdrawBean.class);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("提现成功");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (withdrawBean != null) {
            tvWithdrawalAmount.setText("提现金额   ¥ " + withdrawBean.getPrice());
            // The codes "1", "2" and "3" are the same strings that the add-account screen stores
            // in accountInfoBean.type. Any other code leaves tvWithdrawalType unchanged.
            if (withdrawBean.getWithdraw_type().equals("1")) {
                tvWithdrawalType.setText("提现方式   微信  (" + withdrawBean.getAccount() + ")");
            } else if (withdrawBean.getWithdraw_type().equals("2")) {
                tvWithdrawalType.setText("提现方式   支付宝  (" + withdrawBean.getAccount() + ")");
            } else if (withdrawBean.getWithdraw_type().equals("3")) {
                tvWithdrawalType.setText("提现方式   银行卡  (" + withdrawBean.getAccount() + ")");
            }
            // getCreatetime is turned into a String, then into a long by ConverterUtil, and that
            // long is formatted.
            tvWithdrawalTime.setText("提现时间   " + TimeUtils.timeFormart_s(ConverterUtil.getLong(String.valueOf(withdrawBean.getCreatetime()))));
        }
    }
}
