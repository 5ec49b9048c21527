/*
 * Lists the people taking part in one activity. The "id" extra is handed to the presenter, and
 * initData asks the presenter for the receive list. The receive_list callback writes the
 * participant count into the header, then either fills the adapter or switches the loading layout
 * to its empty state.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerReceiveListBean;
import com.dorvefen.reader.mvp.contract.answer.ParticipateActListContract;
import com.dorvefen.reader.mvp.presenter.answer.ParticipateActListPresenter;
import com.dorvefen.reader.ui.adapter.anwer.ParticipateActListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.galsatra.baselibs.widget.LoadingLayout;

import java.util.List;

public class ParticipateActListActivity extends BaseMvpActivity<ParticipateActListPresenter> implements ParticipateActListContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_count)
    TextView tv_count;
    private ParticipateActListAdapter participateActListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partpate_act_recycler;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Set before initData triggers the request; with no extras, the presenter's id is left
            // untouched.
            mPresenter.id = bundle.getString("id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("参与活动");
        // Content is shown at once; receive_list later switches to the empty state when the list
        // is null or has no items.
        mLoadingLayout.showContent();
        // Each participant row uses the item_answer_person layout in a vertical linear list.
        participateActListAdapter = new ParticipateActListAdapter(R.layout.item_answer_person);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(participateActListAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.receive_list();
    }

    @Override
    protected ParticipateActListPresenter createPresenter() {
        return new ParticipateActListPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void receive_list(AnswerReceiveListBean listBean) {
        // The count comes from receive_num, not from the list size, so it is shown even when the
        // list is empty; 12 reads 参与活动：12人.
        tv_count.setText("参与活动："+listBean.getReceive_num()+"人");
        List<AnswerReceiveListBean.ReceiveListBean> beanList = listBean.getReceive_list();
        if (beanList != null && beanList.size() > 0) {
            participateActListAdapter.setNewData(beanList);
            mLoadingLayout.showContent();
        }else {
            mLoadingLayout.showEmpty();
        }


    }
}
