/*
 * Shows the detail of one answer task: the reward and reduce prices of its shop, plus a list of
 * entries. MineAnswerListDateilPresenter fetches them once for the task_id passed in the extras.
 * initData copies the id to the presenter and makes the request, and showDate fills the two price
 * labels and replaces the list.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.MineAnsListDetailBean;
import com.dorvefen.reader.mvp.contract.answer.MineAnswerListDatilContract;
import com.dorvefen.reader.mvp.presenter.answer.MineAnswerListDateilPresenter;
import com.dorvefen.reader.ui.adapter.anwer.MineAnsListDateilAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.util.List;

/**
 * 答题详情
 */
public class AnswerRecordDetailActivity extends BaseMvpActivity<MineAnswerListDateilPresenter> implements MineAnswerListDatilContract.View {

    @BindView(R.id.reward_price)
    TextView rewardPrice;
    @BindView(R.id.reduce_price)
    TextView reducePrice;
    @BindView(R.id.receive_recycle)
    RecyclerView receiveRecycle;

    private MineAnsListDateilAdapter testAdapter;
    /**
     * Starts empty. Bundle.getString returns null if extras exist but lack task_id, so the
     * presenter may receive either value.
     */
    private String task_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            task_id = bundle.getString("task_id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("答题详情");
        testAdapter = new MineAnsListDateilAdapter(R.layout.item_answer_detail_record);
        receiveRecycle.setLayoutManager(new LinearLayoutManager(this));
        receiveRecycle.setNestedScrollingEnabled(false);
        receiveRecycle.setVerticalScrollBarEnabled(true);
        receiveRecycle.setAdapter(testAdapter);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        loadDate();
    }

    private void loadDate() {
        // The presenter reads task_id from its field, so it is set before the request.
        mPresenter.task_id = task_id;
        mPresenter.getAnswerShopDateil();
    }



    /**
     * The lint warning for concatenated setText is suppressed. Example: a reward price of 5 is
     * shown as "5元".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showDate(MineAnsListDetailBean detailBean) {
        MineAnsListDetailBean.ShopInfoBean shop_info = detailBean.getShop_info();
        // The prices keep their layout text when shop_info is missing.
        if (shop_info != null) {
            rewardPrice.setText(shop_info.getReward_price() + "元");
            reducePrice.setText(shop_info.getReduce_price() + "元");
        }

        List<MineAnsListDetailBean.ListBean> list = detailBean.getList();
        // Each response replaces the whole list, since this screen has no paging.
        testAdapter.setNewData(list);
    }

    @Override
    protected MineAnswerListDateilPresenter createPresenter() {
        return new MineAnswerListDateilPresenter();
    }


    @Override
    public void showError(String msg) {
        // Only a toast is shown; the screen keeps whatever it showed before.
        showToast(msg);
    }
}
