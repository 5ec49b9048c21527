/*
 * Shows the bond an individual applicant must pay, lets them choose a payment method, and starts
 * the payment once the service terms are accepted. initData asks the presenter for the bond, and
 * get_band fills it in. The next button sends the chosen type and that amount to the presenter.
 * The payment result arrives later as a PayEventMessage through EventBus; on success the screen
 * closes, posts a WalletEvent and opens ShopApplyThree with page set to 1.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.PersonalBandBean;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.mvp.contract.answer.AnswerRechargeBondContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerRechargeBandPresenter;
import com.dorvefen.reader.pay.PayEventMessage;
import com.dorvefen.reader.pay.PayWay;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShopManageActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.app.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人入驻
 */

public class PersonalApplyThree extends BaseMvpActivity<AnswerRechargeBandPresenter> implements AnswerRechargeBondContract.View {

    @BindView(R.id.tv_input_money)
    TextView tvInputMoney;
    @BindView(R.id.tv_wxPay)
    TextView tvWxPay;
    @BindView(R.id.checkWx)
    CheckBox checkWx;
    @BindView(R.id.rl_wxPay)
    RelativeLayout rlWxPay;
    @BindView(R.id.tv_aliPay)
    TextView tvAliPay;
    @BindView(R.id.checkAlipay)
    CheckBox checkAlipay;
    @BindView(R.id.rl_aliPay)
    RelativeLayout rlAliPay;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cb_shop)
    CheckBox cbShop;
    @BindView(R.id.tv_agreement_six)
    TextView tvAgreementSix;

    /**
     * Only 2 and 3 are ever assigned; the field stays 0 until initData sets the default of 3.
     */
    private int type;//2支付宝  3微信

    /**
     * Empty until get_band answers, so tapping next before then passes an empty amount to the
     * presenter.
     */
    private String bondPrice = "";//保证金

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_apply_three;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        //移除之前的入驻页面
        AppManager.getInstance().removeListActivity(new Class[]{ShopManageActivity.class,
                ShopApplyOne.class, ShopApplyTwo.class, PersonalApplyTwo.class});
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {
        // Turns on EventBus for this activity through the base class; the Event subscriber below
        // relies on this to receive payment results.
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // WeChat (3) is the method used if no checkbox is tapped.
        type = 3;
        //初始化页面，一进入页面要做的事情
        mPresenter.get_band();
    }

    @Override
    protected AnswerRechargeBandPresenter createPresenter() {
        return new AnswerRechargeBandPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void get_band(PersonalBandBean bands) {
        // The amount is kept as the same string that is shown, and that string is later sent for
        // payment unchanged.
        bondPrice = bands.getBond();
        tvInputMoney.setText(bondPrice);
    }

    @OnClick({R.id.checkWx, R.id.checkAlipay, R.id.tv_next,
            R.id.tv_agreement_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkWx:
                // The two checkboxes are kept mutually exclusive by hand, and type follows
                // whichever one was tapped last.
                type = 3;
                checkWx.setChecked(true);
                checkAlipay.setChecked(false);
                break;
            case R.id.checkAlipay:
                type = 2;
                checkWx.setChecked(false);
                checkAlipay.setChecked(true);
                break;
            case R.id.tv_agreement_six:
                X5WebActivity.startActivity(this, "http://vip.app.example/wap/h5/page/agreement.html?type=11", "商家入驻服务条款");
                break;
            case R.id.tv_next:
                // The terms checkbox gates payment: while it is unchecked, nothing is sent.
                if (!cbShop.isChecked()) {
                    showToast("请同意服务免责条款");
                    return;
                }
                mPresenter.publicRechargeIndex(mActivity, type, bondPrice);
                break;
        }
    }

    /**
     * Runs on the main thread; both branches act only on code 0 and do the same thing, so success
     * with either payment way leads to the same next screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayEventMessage event) {
        if (event.payWay == PayWay.AL_PAY) {
            if (event.code == 0) {
                //成功
                finish();
                // finish above only marks the screen to close, so this post and the start of
                // ShopApplyThree still run.
                EventBus.getDefault().post(new WalletEvent(1));
                Bundle bundle = new Bundle();
                bundle.putInt("page", 1);
                startActivity(ShopApplyThree.class, bundle);
            }
        } else {
            if (event.code == 0) {
                //成功
                finish();
                EventBus.getDefault().post(new WalletEvent(1));
                Bundle bundle = new Bundle();
                bundle.putInt("page", 1);
                startActivity(ShopApplyThree.class, bundle);
            }
        }
    }
}
