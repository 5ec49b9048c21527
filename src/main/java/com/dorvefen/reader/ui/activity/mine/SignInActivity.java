/*
 * Shows a seven-day sign-in screen built on the sign presenter. On start it requests the page
 * data, and getSignPage fills the day values, the score, the signed-today status and the
 * highlighted days. Tapping the sign-in button asks the presenter to sign in, and getSignDo then
 * reloads the page and opens a dialog with the score from the response. The rule link opens a web
 * page, and the toolbar subtitle opens the points shop. The three view lists run in parallel, with
 * index i in each list standing for day i+1.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.SignDoBean;
import com.dorvefen.reader.data.entity.main.mine.SignPageBean;
import com.dorvefen.reader.data.entity.main.mine.SignRuleBean;
import com.dorvefen.reader.dialog.SignDialog;
import com.dorvefen.reader.mvp.contract.SignContract;
import com.dorvefen.reader.mvp.presenter.SignPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.activity.mine.integral.IntegralShopActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.util.List;

public class SignInActivity extends BaseMvpActivity<SignPresenter> implements SignContract.View {

    @BindView(R.id.tv_sign_in_num)
    TextView tvSignInNum;
    @BindView(R.id.tv_sign_in_status)
    TextView tvSignInStatus;
    @BindView(R.id.tv_sign_in_accumulate_day)
    TextView tv_total_sign_num;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;

    /**
     * Each of the three lists holds seven views in the same day order, so showTotalSignNum can
     * style index i of all three together.
     */
    @BindViews({R.id.iv_sign_1, R.id.iv_sign_2, R.id.iv_sign_3, R.id.iv_sign_4, R.id.iv_sign_5, R.id.iv_sign_6,
            R.id.iv_sign_7})
    public List<ImageView> iv_sign_list;

    @BindViews({R.id.tv_sign_1, R.id.tv_sign_2, R.id.tv_sign_3, R.id.tv_sign_4, R.id.tv_sign_5, R.id.tv_sign_6,
            R.id.tv_sign_7})
    public List<TextView> tv_sign_list;

    @BindViews({R.id.ll_sign_1, R.id.ll_sign_2, R.id.ll_sign_3, R.id.ll_sign_4, R.id.ll_sign_5, R.id.ll_sign_6,
            R.id.ll_sign_7})
    public List<LinearLayout> ll_sign_list;

    /**
     * Copied from the page data; only the value 1 switches the status text and the button to the
     * signed look.
     */
    private int today_is_sign = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sigin_in;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("签到");
        setToolbarSubTitle("积分商城");
        // The subtitle is made visible so it can serve as the tap target that leads to the points
        // shop.
        getSubTitle().setVisibility(View.VISIBLE);

        getSubTitle().setOnClickListener(v -> {
            startActivity(IntegralShopActivity.class);
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        onLoadData();
    }

    /**
     * This is public so the sign-in success callback can refresh the screen; the result comes back
     * later through getSignPage, or through showError on failure.
     */
    public void onLoadData() {
        mPresenter.SignPage();
    }

    /**
     * The binding class connects both ids to this method through debouncing listeners, so a rapid
     * double tap makes one call.
     */
    @OnClick({R.id.tv_sign_rule, R.id.tv_sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign_rule:
                X5WebActivity.startActivity(mActivity, "http://vip.reader.example/wap/h5/page/agreement.html?type=8", "签到规则");
                break;
            case R.id.tv_sign_in:
                mPresenter.SignDo();
                break;
        }
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void getSignPage(SignPageBean pageBean) {
        // A null page is ignored and leaves the screen as it was.
        if (pageBean != null) {
            setSignData(pageBean);
            showTotalSignNum(pageBean.getSign_total_num(), pageBean.getTotal_sign_num());
        }
    }

    @SuppressLint("SetTextI18n")
    public void setSignData(SignPageBean signData) {

        // Each day's value is turned into text by string concatenation; the sign_list object in
        // the page must be non-null.
        tv_sign_list.get(0).setText(signData.getSign_list().get_$1() + "");
        tv_sign_list.get(1).setText(signData.getSign_list().get_$2() + "");
        tv_sign_list.get(2).setText(signData.getSign_list().get_$3() + "");
        tv_sign_list.get(3).setText(signData.getSign_list().get_$4() + "");
        tv_sign_list.get(4).setText(signData.getSign_list().get_$5() + "");
        tv_sign_list.get(5).setText(signData.getSign_list().get_$6() + "");
        tv_sign_list.get(6).setText(signData.getSign_list().get_$7() + "");

        tvSignInNum.setText(signData.getAcct_score());

        today_is_sign = signData.getToday_is_sign();
        // Only 1 marks today as signed; any other value leaves the status and button as they
        // already are, and nothing here switches them back.
        if (today_is_sign == 1) {
            tvSignInStatus.setText("今日已签到");
            tvSignIn.setText("已签到");
            tvSignIn.setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
            tvSignIn.setBackgroundResource(R.drawable.shape_bgygraycolor_radius17);
        }
    }

    /**
     * num is only displayed, while taNum is parsed to decide how many day cells are highlighted; a
     * non-numeric or null taNum makes Integer.valueOf throw.
     */
    public void showTotalSignNum(String num, String taNum) {
        tv_total_sign_num.setText("累计签到：" + num + "天");
        int sign = Integer.valueOf(taNum);
        // The cap matches the seven bound cells: "10" highlights all seven, "3" highlights days 1
        // to 3, and "0" or a negative value highlights none.
        if (sign >= 7)
            sign = 7;
        for (int i = 0; i < sign; i++) {
            iv_sign_list.get(i).setBackgroundResource(R.drawable.ic_mine_sign_in_dui);
            tv_sign_list.get(i).setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
            ll_sign_list.get(i).setBackgroundResource(R.drawable.shape_sign_in_red_radius8);
        }
    }

    @Override
    public void getSignDo(SignDoBean doBean) {
        // 签到成功
        // 更新界面
        onLoadData();
        // The reload is requested before the dialog opens, and its page data comes back through
        // getSignPage.
        SignDialog signDialog = new SignDialog(mActivity, doBean.getScore());
        signDialog.show();
    }

    /**
     * This screen displays no rule text itself, because the rule link opens a web page instead.
     */
    @Override
    public void getSignRule(SignRuleBean ruleBean) {
    }
}
