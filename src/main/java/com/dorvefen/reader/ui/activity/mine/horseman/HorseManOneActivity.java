/*
 * First step of the rider application, where the user enters a name, a phone number and an SMS
 * code, working with HorseManPresenter through the HorseManContract.View callbacks. Tapping the
 * get-code text checks the phone and asks the presenter for a code, and startCountDown then starts
 * a 60-second timer on that text. Tapping next checks phone and code and asks the presenter to
 * verify them. smsSuccess checks every input again, the name included, and opens step two for a
 * result. A RESULT_OK from step two posts a MainEvent and has AppManager close this screen and
 * HorseAuditFailureActivity.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.mvp.contract.HorseManContract;
import com.dorvefen.reader.mvp.presenter.HorseManPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.EventBus;

public class HorseManOneActivity extends BaseMvpActivity<HorseManPresenter> implements HorseManContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_hor_name)
    EditText editHorName;
    private CountTimer mCountTimer;
    /**
     * Matched in onActivityResult to recognise the return from HorseManTwoActivity.
     */
    private static final int REQUEST_APPLY_RIDER = 1010;
    @Override
    protected HorseManPresenter createPresenter() {
        return new HorseManPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_one;
    }

    @Override
    protected void getIntent(Intent pIntent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("申请成为骑手");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the phone is checked here, because the name and code are not needed to
                // request a code.
                String phoneS = etPhone.getText().toString().trim();
                if (!RegularUtils.isMobile(phoneS)) {
                    showToast("请输入正确的手机号");
                } else {
                    mPresenter.getPhoneCode(phoneS, "5", "1");
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Created here but started only from startCountDown, after the presenter reports that a
        // code was sent. It runs 60000 ms in 1000 ms steps and is given tvGetcode to work on.
        mCountTimer = new CountTimer(60000, 1000, tvGetcode);
    }

    @Override
    public void startCountDown() {
        // The null check covers a callback that arrives after onDestroy has cancelled and cleared
        // the timer.
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        // Moves focus to the code field so the user can type the SMS code next.
        editCode.requestFocus();
    }

    @Override
    public void smsSuccess() {
        // The verify request carried only the phone and code, so the name is first checked here.
        // Phone and code are checked again because the fields may have been edited while the
        // request was running. For example, an empty name shows the name toast and step two is not
        // opened.
        String name = editHorName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入申请人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!RegularUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (code.length() != 6) {
            showToast("请输入正确验证码");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("horName", name);
            bundle.putString("phone", phone);
            bundle.putString("code", code);
            // The values travel under the keys horName, phone and code, which HorseManTwoActivity
            // reads back in its getIntent.
            startActivityForResult(HorseManTwoActivity.class, bundle, REQUEST_APPLY_RIDER);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Cancelling and clearing the timer lets the null check in startCountDown skip it if a
        // callback arrives late.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @OnClick({R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.tv_next:
                String phone = etPhone.getText().toString().trim();
                String code = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (code.length() != 6) {
                    showToast("请输入正确验证码");
                } else {
                    // Moving on to step two is left to smsSuccess; this call only sends the check.
                    mPresenter.smsChecked(phone, String.valueOf(5), code);
                }
                break;
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so cancelling step two leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_APPLY_RIDER){
                EventBus.getDefault().post(new MainEvent(3,1));
                // Gives AppManager both this class and HorseAuditFailureActivity to remove, so
                // neither form remains after the application is submitted.
                AppManager.getInstance().removeListActivity(new Class[]{HorseAuditFailureActivity.class,HorseManOneActivity.class});
            }
        }
    }
}
