/*
 * Lists the user's orders with paging, a row of order-type tabs and a horizontal strip of recently
 * ordered shops. initData asks the presenter for the home index, loads the first page and then
 * builds the three adapters. The presenter answers through onRecently, onOrders, onEvaData,
 * oncencelOrder and createOrderSuccess. The fragment and presenter share state through the
 * presenter's pageType, which the selected tab sets, and its positionEntity. Pull-to-refresh,
 * load-more and the retry button all go through onLoadData. PayOrderEvent posts either reload the
 * list or clear it.
 */
package com.dorvefen.reader.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.OrderTypeBean;
import com.dorvefen.reader.data.entity.main.order.MyOrdersBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.mvp.contract.OrderContract;
import com.dorvefen.reader.mvp.presenter.OrderPresenter;
import com.dorvefen.reader.ui.activity.CreateOrderPayActivity;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.activity.order.OrderDetailActivity;
import com.dorvefen.reader.ui.activity.order.OrderDetailMapActivity;
import com.dorvefen.reader.ui.activity.order.OrderEvaluationActivity;
import com.dorvefen.reader.ui.activity.order.RecentlyActivity;
import com.dorvefen.reader.ui.activity.order.RefundDetailActivity;
import com.dorvefen.reader.ui.adapter.OrderInfoAdapter;
import com.dorvefen.reader.ui.adapter.OrderRecentlyAdapter;
import com.dorvefen.reader.ui.adapter.OrderTypeAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.MenuHelper;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFrgment extends BaseFragment<OrderPresenter> implements OrderContract.View, OnRefreshLoadMoreListener, MenuHelper.OnMenuClick {


    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.panel_top)
    RelativeLayout panelTop;
    @BindView(R.id.mRv_recently)
    RecyclerView mRvRecently;
    @BindView(R.id.tv_recently_num)
    TextView tvRecentlyNum;
    @BindView(R.id.ll_order_tabtype)
    LinearLayout llOrderTabtype;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRv_table)
    RecyclerView mRvTable;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Created in initAdapter and null before it runs. onOrders fills it or appends to it.
     */
    private OrderInfoAdapter orderInfoAdapter;
    /**
     * The second, single-button dialog of the type 2 flow. oncencelOrder dismisses it and reloads
     * only when it is non-null.
     */
    private DualButtonDialog dialog;


    public static OrderFrgment getInstance() {

        OrderFrgment homeFrgment = new OrderFrgment();
        Bundle bundle = new Bundle();
        homeFrgment.setArguments(bundle);
        return homeFrgment;

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        // Adds a top margin to the top panel through StatusBarUtil.
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The retry button on the error or empty layout reloads from the first page.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));


        // Opens RecentlyActivity with the presenter's positionEntity coordinates as strings, under
        // the keys "longitude" and "latitue" used throughout this file.
        tvRecentlyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("longitude", String.valueOf(mPresenter.positionEntity.longitude));
                bundle.putString("latitue", String.valueOf(mPresenter.positionEntity.latitue));
                startActivity(RecentlyActivity.class, bundle);
            }
        });

    }


    @Override
    protected void initData() {
        // Requests the home index, then the first order page, then builds the adapters.
        mPresenter.homeIndex(getContext());
        onLoadData(true);
        initAdapter();
    }

    /**
     * isRefresh true reloads from the first page and false appends the next page. When isLoggedOut()
     * returns true, no request is made and the empty state is shown.
     */
    private void onLoadData(boolean isRefresh) {
        // Logged in: asks the presenter for a page, and the rows come back in onOrders. Logged
        // out: stops the refresh spinner and shows the empty state instead of sending a request.
        if (!isLoggedOut()) {
            mPresenter.myOrders(isRefresh);
        } else {
            mRefreshLayout.finishRefresh();
            mLoadingLayout.showEmpty();
        }
    }

    public void reFresh() {
        onLoadData(true);
    }

    /**
     * Shows the network-error image and ends both the refresh and the load-more indicators, so
     * neither spinner stays on after a failure.
     */
    @Override
    public void showError(String msg) {
        mLoadingLayout.setErrorImage(R.mipmap.net_error);
        mLoadingLayout.showError();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);
    }

    @Override
    public void onPopupMenuClick(int position) {

    }

    /**
     * Sets up three lists: the horizontal recent-shop strip, the horizontal order-type tabs and
     * the vertical order list. Each one turns off nested scrolling.
     */
    public void initAdapter() {
        OrderRecentlyAdapter recentlyAdapter = new OrderRecentlyAdapter(R.layout.item_order_recently);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvRecently.setLayoutManager(linearLayoutManager);
        mRvRecently.setNestedScrollingEnabled(false);
        mRvRecently.setAdapter(recentlyAdapter);
        // Opens the shop detail with the tapped shop's id and the stored position. If no position
        // is stored, the tap does nothing.
        recentlyAdapter.setOnItemClickListener((adapter, view, position) -> {
            PositionEntity positionEntity = AppPreManager.getPostionEntityData();
            if (positionEntity != null) {
                Bundle shopBundle = new Bundle();
                shopBundle.putString("shop_id", recentlyAdapter.getData().get(position).getId());
                shopBundle.putString("longitude", String.valueOf(positionEntity.longitude));
                shopBundle.putString("latitue", String.valueOf(positionEntity.latitue));
                startActivity(ShopDetailActivity.class, shopBundle);
            }
        });

        typeAdapter = new OrderTypeAdapter(R.layout.item_order_tabtype);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvTable.setLayoutManager(layoutManager);
        mRvTable.setNestedScrollingEnabled(false);
        mRvTable.setAdapter(typeAdapter);

        // Makes one tab for each entry of the presenter's table and checks only the first. For
        // example, a table of 4 entries gives 4 beans with only index 0 checked.
        List<OrderTypeBean> list = new ArrayList<>();
        for (int i = 0; i < mPresenter.getTable().size(); i++) {
            OrderTypeBean orderTypeBean = new OrderTypeBean();
            orderTypeBean.setType(mPresenter.getTable().get(i));
            if (i == 0) {
                orderTypeBean.setChecked(true);
            } else {
                orderTypeBean.setChecked(false);
            }
            list.add(orderTypeBean);
        }
        typeAdapter.setNewData(list);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // While the recent-shop block is visible, the app bar is first pushed up by that
            // block's height.
            if (llOrderTabtype.getVisibility() == View.VISIBLE) {
                onBeHaviorHeight();
            }
            // Clears every checked flag so that only the tapped tab ends up checked.
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                typeAdapter.getData().get(i).setChecked(false);
            }

            // The tab's position becomes the page type sent with the next request. Tapping the
            // third tab, for example, sets "2" and then reloads from page one.
            mPresenter.pageType = String.valueOf(position);

            onLoadData(true);

            typeAdapter.getData().get(position).setChecked(true);
            typeAdapter.notifyDataSetChanged();
        });

        // Copies the checked tab's index into pageType. Right after the list is built above, this
        // is "0".
        for (int i = 0; i < typeAdapter.getData().size(); i++) {
            if (typeAdapter.getData().get(i).isChecked()) {
                mPresenter.pageType = String.valueOf(i);
            }
        }

        orderInfoAdapter = new OrderInfoAdapter(R.layout.item_orderlist);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setAdapter(orderInfoAdapter);
        // The adapter reports an action type with the shop id, order id and order status. The type
        // selects what happens.
        orderInfoAdapter.setOnClickedListener((type, shopId, orderId, status) -> {
            switch (type) {
                case 1://待支付
                    // Asks the presenter for cashier info for this order.
                    mPresenter.cashierInfo(orderId);
                    break;
                case 2://待接单
                    // The first dialog asks for confirmation. Its sure button shows a second
                    // dialog with one button, and that button calls cencelOrder with orderId and
                    // "1". The reply reaches oncencelOrder, which closes the second dialog and
                    // reloads.
                    DualButtonDialog buttonDialog = new DualButtonDialog(getContext());
                    dialog = new DualButtonDialog(getContext());
                    buttonDialog.setSureListenter(() -> {
                        dialog.setSingleBtn("知道了");
                        dialog.setSureListenter(() -> {
                            mPresenter.cencelOrder(orderId, "1");
                        });
                        dialog.show();
                    });
                    buttonDialog.show();
                    break;
                case 3://已送达 --》代评价
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", orderId);
                    startActivity(OrderEvaluationActivity.class, bundle);
                    break;
                case 4://进行退款操作
                    Bundle refundBundle = new Bundle();
                    refundBundle.putString("orderId", orderId);
                    startActivity(RefundDetailActivity.class, refundBundle);
                    break;
                case 5://进行查看详情
                    Bundle detailBundle = new Bundle();
                    detailBundle.putString("orderId", orderId);
                    // Status "6", "7" or "8" opens OrderDetailActivity; any other status opens the
                    // map detail screen. Both get the order id under "orderId".
                    if (status.equals("6") || status.equals("7") || status.equals("8"))
                        startActivity(OrderDetailActivity.class, detailBundle);
                    else
                        startActivity(OrderDetailMapActivity.class, detailBundle);
                    break;
                case 6://进入店铺
                    // Same position check as the recent-shop strip: without a stored position the
                    // shop screen is not opened.
                    PositionEntity positionEntity = AppPreManager.getPostionEntityData();
                    if (positionEntity != null) {
                        Bundle shopBundle = new Bundle();
                        shopBundle.putString("shop_id", shopId);
                        shopBundle.putString("longitude", String.valueOf(positionEntity.longitude));
                        shopBundle.putString("latitue", String.valueOf(positionEntity.latitue));
                        startActivity(ShopDetailActivity.class, shopBundle);
                    }
                    break;
            }
        });
    }

    /**
     * The tab adapter is kept in a field so the PayOrderEvent handler can reset its count.
     */
    private OrderTypeAdapter typeAdapter;

    @Override
    public void onEvaData(MyOrdersBean myOrdersBean) {
        // Reads the adapter back from mRvTable, which is the same object set in initAdapter, and
        // shows the comment-order count on it.
        OrderTypeAdapter typeAdapter = (OrderTypeAdapter) mRvTable.getAdapter();
        typeAdapter.setDataNum(myOrdersBean.getList().getComment_order_num());
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRecently(List<MyOrdersBean.LatelyOrderBean> latelyOrderBeans) {
        // A non-empty list shows the block and sets its label with the shop count, for example
        // "查看3个商家" for 3 shops. A null or empty list hides the whole block.
        if (latelyOrderBeans != null && latelyOrderBeans.size() > 0) {
            llOrderTabtype.setVisibility(View.VISIBLE);
            OrderRecentlyAdapter recentlyAdapter = (OrderRecentlyAdapter) mRvRecently.getAdapter();
            recentlyAdapter.setNewData(latelyOrderBeans);
            tvRecentlyNum.setText("查看" + latelyOrderBeans.size() + "个商家");
        } else {
            llOrderTabtype.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrders(List<MyOrdersBean.ListBean.RowsBean> rowsBean, boolean isRefresh) {
        // Rows on a refresh replace the list, and rows on a load-more are appended. No rows on a
        // refresh shows the empty state.
        if (rowsBean != null && rowsBean.size() > 0) {
            if (isRefresh) {
                orderInfoAdapter.setNewData(rowsBean);
                mRefreshLayout.finishRefresh();
            } else {
                orderInfoAdapter.addData(rowsBean);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        } else {
            if (isRefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                // An empty load-more page marks that no more data is left and keeps the rows
                // already shown.
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void oncencelOrder(String msg) {
        // The reload runs only when the cancel dialog exists, so a reply without that dialog
        // changes nothing.
        if (dialog != null) {
            dialog.dismiss();
            onLoadData(true);
        }
    }

    @Override
    public void createOrderSuccess(CreateOrderSuccessBean createOrderSuccessBean) {
        // Sets type 2 on the result, serializes it to JSON under "createOrderBean" and opens the
        // payment screen with it.
        Bundle bundle = new Bundle();
        createOrderSuccessBean.setType(2);
        bundle.putString("createOrderBean", GsonUtils.getInstant().toJson(createOrderSuccessBean));
        startActivity(CreateOrderPayActivity.class, bundle);
    }


    /**
     * Moves the app bar up by the height of the recent-shop block, for example a 240 px block
     * gives an offset of -240. Nothing happens unless the behavior is an AppBarLayout.Behavior.
     */
    public void onBeHaviorHeight() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(-llOrderTabtype.getHeight());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayOrderEvent payOrderEvent) {
        // Types 2 and 3 reload the first page. Type 4 empties the list, shows the empty state,
        // hides the recent-shop block and sets the tab count to "0". Any other type is ignored.
        if (payOrderEvent.type == 2) {
            reFresh();
        } else if (payOrderEvent.type == 3) {
            reFresh();
        } else if (payOrderEvent.type == 4) {
            if (orderInfoAdapter != null) {
                orderInfoAdapter.setNewData(new ArrayList<>());
                orderInfoAdapter.notifyDataSetChanged();
            }
            mLoadingLayout.showEmpty();
            llOrderTabtype.setVisibility(View.GONE);
            if (typeAdapter != null) {
                typeAdapter.setDataNum("0");
                typeAdapter.notifyDataSetChanged();
            }
        }
    }
}
