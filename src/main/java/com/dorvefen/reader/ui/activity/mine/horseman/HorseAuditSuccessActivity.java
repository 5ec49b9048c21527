/*
 * Shows an approved rider's name and phone number and lets them open the stored certificate
 * images. initData asks RiderInfoPresenter for the rider record, but only when a user is logged
 * in. onRiderInfo fills the two TextViews and caches the three ID-card URLs and the
 * health-certificate URL. The two click targets pass those cached values to
 * CheckHorseIdentityActivity and CheckHorseHealthActivity, so taps made before the record arrives
 * do nothing.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.RiderInfoBean;
import com.dorvefen.reader.mvp.contract.RiderInfoContract;
import com.dorvefen.reader.mvp.presenter.RiderInfoPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 骑手审核成功界面
 */
public class HorseAuditSuccessActivity extends BaseMvpActivity<RiderInfoPresenter> implements RiderInfoContract.View {
    /**
     * Health-certificate URL from the rider record; it is null until onRiderInfo runs.
     */
    private String healthPath;
    /**
     * ID-card URLs in front, reverse, hand-held order, which is the index order
     * CheckHorseIdentityActivity reads.
     */
    private List<String> photoPath = new ArrayList<>();
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected RiderInfoPresenter createPresenter() {
        return new RiderInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_review_succee;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // When logged out the request is never sent, so the labels stay blank and both click
        // targets stay inert.
        if (!isLoggedOut()) {
            mPresenter.riferInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 查看骑手信息
     */
    @Override
    public void onRiderInfo(RiderInfoBean riderInfoBean) {
        // Presenter callback with the rider record. It fills the labels and caches the image URLs
        // that onViewClicked later forwards.
        tvName.setText(riderInfoBean.getName());
        tvPhone.setText(riderInfoBean.getMobile());
        photoPath.add(riderInfoBean.getId_img_1());
        photoPath.add(riderInfoBean.getId_img_2());
        photoPath.add(riderInfoBean.getId_img_3());
        healthPath = riderInfoBean.getHealth_img();
    }

    @Override
    public void showError(String msg) {
        // A presenter failure only shows a toast; the cached paths keep their previous values.
        showToast(msg);
    }

    @OnClick({R.id.ll_hor_health, R.id.ll_hor_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hor_health:
                //查看健康证
                if (!TextUtils.isEmpty(healthPath)) {
                    Bundle bundles = new Bundle();
                    bundles.putString("healthPath", healthPath);
                    startActivity(CheckHorseHealthActivity.class, bundles);
                }
                break;
            case R.id.ll_hor_identity:
                //查看身份证
                if (photoPath != null && photoPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The list is passed as Serializable, and CheckHorseIdentityActivity reads it
                    // back with getSerializable under the same key.
                    bundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivity(CheckHorseIdentityActivity.class, bundle);
                }
                break;
        }
    }
}
