/*
 * Replaces the account's phone number. The code is requested for the current number shown in
 * tvPhone, while submit validates the new number typed in etNewPhone and sends it with the code
 * through UpdatePwdPresenter.updateMobile. The newPhone field holds the new number between the
 * submit click and the updateSuccess callback. updateSuccess writes it into the stored UserInfo as
 * username and closes the screen.
 */
package com.dorvefen.reader.ui.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.UpdatePasswordContract;
import com.dorvefen.reader.mvp.presenter.UpdatePwdPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.utils.RegularUtils;

/**
 * 修改手机号页
 */
public class AmendPhoneActivity extends BaseMvpActivity<UpdatePwdPresenter> implements UpdatePasswordContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private CountTimer mCountTimer;
    /**
     * Set on every submit click, even one that then fails validation, and read in updateSuccess;
     * it starts as "" so it is never null.
     */
    private String newPhone = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_amend_phone;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("修改手机号");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        String phone = UserPrefManager.getUserInfo().username;
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        // Total of 60 * 1000 = 60000 with a step of 1000, driving tvCode.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvCode);
    }

    @OnClick({R.id.tv_submit, R.id.tv_code})
    public void onViewClicked(View view) {
        // The current number, used only for the code request and not for submit.
        String phone = tvPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_code:
                if (RegularUtils.isMobile(phone)) {
                    // The code goes to the current number, not the new one, with "8" as the first
                    // string.
                    mPresenter.getPhoneCode(phone, "8", "1");
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_submit:
                // Stored in the field before validation so that updateSuccess saves exactly the
                // number that was sent.
                newPhone = etNewPhone.getText().toString().trim();
                if (!RegularUtils.isMobile(newPhone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // A code must be exactly 6 characters after trim; "12345" or "1234567" is
                // rejected.
                if (code.length() != 6) {
                    showToast("请输入正确验证码");
                    return;
                }
                // Only the new number and the code are sent; the old number is not part of this
                // call.
                mPresenter.updateMobile(newPhone, code);
                break;
        }
    }

    @Override
    public void updateSuccess() {
        showToast("更换成功");
        UserInfo urserinfo = UserPrefManager.getUserInfo();
        urserinfo.setUsername(newPhone);
        UserPrefManager.saveUserInfo(urserinfo);
        finish();
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        etCode.requestFocus();
    }

    @Override
    public void loginOutSuccess() {

    }

    @Override
    protected UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

}
