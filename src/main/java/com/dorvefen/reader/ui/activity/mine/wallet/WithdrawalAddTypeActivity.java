/*
 * Lets the user add one of three withdrawal accounts (type 1, 2 or 3, read from the launching
 * intent) and passes the entered details to the presenter for saving. getIntent(Intent) stores the
 * integer type on the presenter. initData reads that type to show one of the ll_add_wx, llAddAli
 * or llAddBank forms and to set accountInfoBean.type to the matching string. On save, onCommitText
 * copies the visible fields into the presenter's accountInfoBean and submits only when name and
 * card are filled. The get-code button asks the presenter for a phone code; the presenter answers
 * through startCountDown, which starts a 60-second timer on tv_getcode.
 */
package com.dorvefen.reader.ui.activity.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.OauthParamJson;
import com.dorvefen.reader.mvp.contract.WithdrawalAddTypeContract;
import com.dorvefen.reader.mvp.presenter.WithdrawalAddTypePresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.utils.RegularUtils;

@SuppressWarnings("AlibabaUndefineMagicConstant")
public class WithdrawalAddTypeActivity extends BaseMvpActivity<WithdrawalAddTypePresenter> implements WithdrawalAddTypeContract.View {

    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.edit_bank_account)
    EditText editBankAccount;
    @BindView(R.id.edit_phoe)
    EditText editPhoe;
    @BindView(R.id.edit_wx_phone)
    EditText edit_wx_phone;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_wx_name)
    EditText edit_wx_name;
    @BindView(R.id.ll_add_bank)
    LinearLayout llAddBank;
    @BindView(R.id.ll_add_wx)
    LinearLayout ll_add_wx;
    @BindView(R.id.edit_ali_account)
    EditText editAliAccount;
    @BindView(R.id.edit_ali_name)
    EditText editAliName;
    @BindView(R.id.ll_add_ali)
    LinearLayout llAddAli;
    @BindView(R.id.tv_getcode)
    TextView tv_getcode;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Created in initView and set to null in onDestroy, which is why startCountDown checks it for
     * null.
     */
    private CountTimer mCountTimer;

    @Override
    protected WithdrawalAddTypePresenter createPresenter() {
        return new WithdrawalAddTypePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, and 0 matches no branch in initData
            // or onCommitText.
            mPresenter.type = bundle.getInt("type");
        }
    }

    @Override
    protected void initView() {
        // 60 * 1000 ms in total with a 1000 ms tick, so the timer runs for 60 ticks; tv_getcode is
        // the view handed to it.
        mCountTimer = new CountTimer(60 * 1000, 1000, tv_getcode);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // For example, type 2 hides the bank and wx forms, shows llAddAli and sets
        // accountInfoBean.type to "2". A value outside 1–3 leaves every form at its layout
        // visibility and leaves the bean's type unchanged.
        switch (mPresenter.type) {
            case 1:
                setToolBarTitle("添加微信");
                llAddBank.setVisibility(View.GONE);
                llAddAli.setVisibility(View.GONE);
                ll_add_wx.setVisibility(View.VISIBLE);
                mPresenter.accountInfoBean.type = "1";
                break;
            case 2:
                setToolBarTitle("添加支付宝");
                llAddBank.setVisibility(View.GONE);
                llAddAli.setVisibility(View.VISIBLE);
                ll_add_wx.setVisibility(View.GONE);
                mPresenter.accountInfoBean.type = "2";
                break;
            case 3:
                setToolBarTitle("添加银行卡");
                llAddBank.setVisibility(View.VISIBLE);
                llAddAli.setVisibility(View.GONE);
                ll_add_wx.setVisibility(View.GONE);
                mPresenter.accountInfoBean.type = "3";
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Fills the fields for the current type from the form, then submits. Fields that belong to
     * other types keep whatever they already held.
     */
    public void onCommitText() {
        switch (mPresenter.type) {
            case 1:
                mPresenter.accountInfoBean.name = edit_wx_name.getText().toString().trim();
                mPresenter.accountInfoBean.mobile = edit_wx_phone.getText().toString().trim();
                mPresenter.accountInfoBean.code = et_code.getText().toString().trim();

                // The type-1 account number does not come from a form field. It is the openid
                // parsed from the "oauth_param" JSON in the launching intent.
                String oauth_param = getIntent().getExtras().getString("oauth_param");
                OauthParamJson oauthParamJson = new Gson().fromJson(oauth_param, OauthParamJson.class);
                // Gson returns null for null or empty JSON. In that case card is left as it was,
                // so the check below can reject the submit.
                if (oauthParamJson != null) {
                    mPresenter.accountInfoBean.card = oauthParamJson.getOpenid();
                }

                break;
            case 2:
                mPresenter.accountInfoBean.name = editAliName.getText().toString().trim();
                mPresenter.accountInfoBean.card = editAliAccount.getText().toString().trim();
                break;
            case 3:
                mPresenter.accountInfoBean.name = editName.getText().toString().trim();
                // Only type 3 fills group_name.
                mPresenter.accountInfoBean.group_name = editBank.getText().toString().trim();
                mPresenter.accountInfoBean.mobile = editPhoe.getText().toString().trim();
                mPresenter.accountInfoBean.card = editBankAccount.getText().toString().trim();
                break;
        }

        // Only name and card are required here. Mobile and code are passed on even when empty, so
        // a type-1 submit without a code still reaches addAccountInfo.
        if (!TextUtils.isEmpty(mPresenter.accountInfoBean.name) && !TextUtils.isEmpty(mPresenter.accountInfoBean.card)) {
            mPresenter.addAccountInfo(mActivity);
        } else {
            showToast("请填写完整信息");
        }
    }

    @OnClick({R.id.tv_getcode, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode:
                // Reads edit_wx_phone whatever the current type is. An invalid number shows a
                // toast and requests no code.
                String phone = edit_wx_phone.getText().toString().trim();
                if (RegularUtils.isMobile(phone)) {
                    mPresenter.getPhoneCode(phone, "8", "1");
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_save:
                onCommitText();
                break;
        }
    }

    @Override
    public void startCountDown() {
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        // Moves focus to et_code so the user can type the code that was just requested.
        et_code.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Cancels the timer so it stops driving tv_getcode once the activity is gone. Setting it
        // to null makes any later startCountDown skip it.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }
}
