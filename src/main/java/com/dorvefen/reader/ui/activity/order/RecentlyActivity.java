/*
 * Lists the shops the user has recently ordered from and opens a shop's detail page when one is
 * tapped. Coordinates passed in the intent are stored on the presenter, used for its latelyOrder
 * request and forwarded unchanged to the detail screen. initView creates the adapter, and
 * latelyOrder later fills it with the presenter's result.
 */
package com.dorvefen.reader.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.order.RecentlyBean;
import com.dorvefen.reader.mvp.contract.RecentlyContract;
import com.dorvefen.reader.mvp.presenter.RecentlyPresenter;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.RecentlyShopListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.util.List;

public class RecentlyActivity extends BaseMvpActivity<RecentlyPresenter> implements RecentlyContract.View {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected RecentlyPresenter createPresenter() {
        return new RecentlyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recently;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle intent1 = intent.getExtras();

        if (intent1 != null) {
            mPresenter.longitude = intent1.getString("longitude");
            // The key is spelled "latitue" both here and when forwarding, so senders and
            // ShopDetailActivity must use that spelling.
            mPresenter.latitue = intent1.getString("latitue");
        }

    }

    @Override
    protected void initView() {
        setToolBarTitle("最近常买");
        shopListAdapter = new RecentlyShopListAdapter(R.layout.item_home_shoplist);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(shopListAdapter);
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The shop id is taken from the tapped row of the adapter's current data, along
                // with the same coordinates this screen received.
                bundle.putString("shop_id", shopListAdapter.getData().get(position).getId());
                bundle.putString("longitude", mPresenter.longitude);
                bundle.putString("latitue", mPresenter.latitue);
                startActivity(ShopDetailActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.latelyOrder();

    }

    /**
     * Assigned in initView; latelyOrder writes into it, so the adapter has to exist before the
     * presenter's result arrives.
     */
    private RecentlyShopListAdapter shopListAdapter;

    @Override
    public void latelyOrder(List<RecentlyBean.DataBean> dataBean) {
        shopListAdapter.setNewData(dataBean);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

}
