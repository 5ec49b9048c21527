/*
 * Account menu that routes to the phone, login-password and pay-password screens. The pay-password
 * row depends on the stored getPaypsw flag: 0 opens SettingPayPwdActivity for a result and 1 opens
 * AmendPayPwdActivity, and setPayTitle labels the row to match. When the setting screen returns
 * RESULT_OK, the label is refreshed from the stored user info.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.ui.base.BaseActivity;

/**
 * 账号管理
 */

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.tv_pay_pwd)
    TextView tvPayPwd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_account;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("账号管理");
        setPayTitle();
    }

    /**
     * Any value other than 0 or 1 leaves the label as the layout sets it.
     */
    public void setPayTitle() {
        int isPayPwd = UserPrefManager.getUserInfo().getPaypsw();
        if (isPayPwd == 0) {
            tvPayPwd.setText("设置支付密码");
        } else if (isPayPwd == 1) {
            tvPayPwd.setText("修改支付密码");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.rl_phone_pwd, R.id.rl_pay_pwd, R.id.rl_login_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_pwd:
                startActivity(AmendPhoneActivity.class);
                break;
            case R.id.rl_pay_pwd:
                // Read again on each click, so a flag saved by another screen is picked up without
                // recreating this one.
                int isPayPwd = UserPrefManager.getUserInfo().getPaypsw();
                if (isPayPwd == 0) {
                    // Request code 1 is matched in onActivityResult.
                    startActivityForResult(SettingPayPwdActivity.class, 1);
                } else if (isPayPwd == 1) {
                    startActivity(AmendPayPwdActivity.class);
                }
                break;
            case R.id.rl_login_pwd:
                startActivity(AmendLoginPwdActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; any other result, such as RESULT_CANCELED from a back press,
        // leaves the label unchanged.
        if (requestCode == 1 && resultCode == -1) {
            setPayTitle();
        }
    }
}
