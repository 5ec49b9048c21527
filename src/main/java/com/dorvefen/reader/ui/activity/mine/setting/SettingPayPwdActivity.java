/*
 * Form for setting a payment password. It takes two entries, checks them locally, and passes the
 * result to SetPayPwdPresenter. When the presenter reports completion, a paypsw value of "1" is
 * written into the cached UserInfo. The screen then returns RESULT_OK to its caller and closes.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.SetPayPwdContract;
import com.dorvefen.reader.mvp.presenter.SetPayPwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.utils.ToastUtils;

public class SettingPayPwdActivity extends BaseMvpActivity<SetPayPwdPresenter> implements SetPayPwdContract.View {

    @BindView(R.id.et_one_pwd)
    EditText etOnePwd;
    @BindView(R.id.et_sec_pwd)
    EditText etSecPwd;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting_pay_pwd;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("设置支付密码");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Both entries are trimmed, so spaces at the ends are ignored and input made only
                // of spaces counts as empty.
                String onePwd = etOnePwd.getText().toString().trim();
                String secPwd = etSecPwd.getText().toString().trim();

                // Checks run in order: empty, then mismatch, then length. For example, "12345"
                // typed twice passes the first two checks and fails the length check, because 5 <
                // 6.
                if (TextUtils.isEmpty(onePwd) || TextUtils.isEmpty(secPwd)) {
                    showToast("请输入支付密码");
                    return;
                }
                if (!onePwd.equals(secPwd)) {
                    showToast("两次支付密码不一致");
                    return;
                }
                // Both strings are already equal here, so the length of onePwd alone decides the
                // result.
                if (onePwd.length() < 6 || secPwd.length() < 6) {
                    ToastUtils.showShort("密码长度不能小于6位");
                    return;
                }
                mPresenter.setPayPsw(onePwd);
                break;
            default:
                break;
        }
    }


    @Override
    protected SetPayPwdPresenter createPresenter() {
        return new SetPayPwdPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @Override
    public void onSetPayPwdComplete() {
        ToastUtils.showShort("设置成功");
        // The stored user info is read, changed and saved again, so later reads of paypsw see "1"
        // without refetching the profile.
        UserInfo urserinfo = UserPrefManager.getUserInfo();
        urserinfo.setPaypsw("1");
        UserPrefManager.saveUserInfo(urserinfo);
        // RESULT_OK tells a caller that used startActivityForResult that the password was set. The
        // keyboard is hidden before finish so it does not stay open over the previous screen.
        setResult(Activity.RESULT_OK);
        hideKeyboard();
        finish();
    }
}
