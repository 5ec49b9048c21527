/*
 * Shows a shop's product list as a swipeable ViewPager with three products per page and a dot
 * indicator. The arguments decide the source: isUser true asks the presenter's productList,
 * otherwise shopProductList, both after the id is copied onto the presenter. Either presenter
 * callback hands its rows to initListView, which rebuilds the pages, or shows the empty state. A
 * ProductEvent of type 1 repeats the request.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerShopProductBean;
import com.dorvefen.reader.data.entity.answer.ProductIndexBean;
import com.dorvefen.reader.data.entity.answer.bean.ShopInforBean;
import com.dorvefen.reader.event.ProductEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopInforContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopInforPresenter;
import com.dorvefen.reader.ui.activity.answer.home.ProdectDetailsActivity;
import com.dorvefen.reader.ui.adapter.MenuAdapter;
import com.dorvefen.reader.ui.adapter.anwer.ShopInfoListAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.widget.BannerIndicatorView;
import com.dorvefen.reader.widget.ChildViewPager;
import com.galsatra.baselibs.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页商品
 *
 */
public class ShopInforFragment extends BaseFragment<ShopInforPresenter> implements ShopInforContract.View {
    @BindView(R.id.viewpage)
    ChildViewPager viewpage;
    @BindView(R.id.indicator_view)
    BannerIndicatorView indicatorView;
    /**
     * Replaced with a new adapter on every initListView call.
     */
    private MenuAdapter menuAdapter;
    /**
     * Read from the arguments in initView and reused by every reload and by the item click
     * handler; false when there are no arguments or no isUser key.
     */
    private boolean isUser;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    /**
     * This factory supplies an empty Bundle, so a fragment made here reads a null id and isUser
     * false.
     */
    public static ShopInforFragment getInstance() {
        ShopInforFragment shopFragment = new ShopInforFragment();
        Bundle bundle = new Bundle();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_answer_red;
    }

    @Override
    protected ShopInforPresenter createPresenter() {
        return new ShopInforPresenter();
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The id has to reach the presenter here, before initData triggers the first request.
            mPresenter.id = bundle.getString("id");
            isUser = bundle.getBoolean("isUser", false);
        }
    }

    @Override
    protected void initListener() {
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // Content is shown before loading. Only an empty response switches to the empty view, and
        // showError leaves the layout as it is.
        mLoadingLayout.showContent();
        loadData(isUser);
    }

    private void loadData(boolean isUser) {
        if (isUser) {
            mPresenter.productList(true);
        } else {
            shopProductList();
        }
    }

    private void shopProductList() {
        mPresenter.shopProductList(true);
    }

    @Override
    public void showError(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ProductEvent event) {
        // Only type 1 reloads the list, and it reloads the list matching isUser.
        if (event != null && event.getType() == 1) {
            loadData(isUser);
        }
    }

    /**
     * A null or empty list returns without touching the pager, so the previous pages stay; the
     * callers show the empty view for that case instead.
     */
    public void initListView(List<ShopInforBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        //viewpage数据集
        List<List<ShopInforBean>> list = new ArrayList<>();
        List<ShopInforBean> listadd = null;
        //此处要计算 每页固定3个元素
        for (int i = 0; i < beans.size(); i++) {
            if (listadd == null) {
                //每页数据
                listadd = new ArrayList<>();
            }
            ShopInforBean rowsBean = beans.get(i);
            listadd.add(rowsBean);
            //每页数据 3个
            if (listadd.size() == 3) {
                //装入viewpage数据集中 并置空
                list.add(listadd);
                listadd = null;
            } else if (i == beans.size() - 1) {
                list.add(listadd);
                listadd = null;
            }
        }
        //转变为view集合，标识viewpage中的一个视图 每个视图是一页数据
        List<View> viewlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each page is its own RecyclerView with its own adapter, so a click position counts
            // within that page only (0 to 2).
            View view = getLayoutInflater().inflate(R.layout.item_anwer_list, null);
            RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            final ShopInfoListAdapter shopInfoListAdapter = new ShopInfoListAdapter(R.layout.fragment_shopinfo_item);
            shopInfoListAdapter.addData(list.get(i));
            shopInfoListAdapter.setOnItemClickListener((adapter, view1, position) -> {
                //拿到一条数据
                ShopInforBean rowsBean = shopInfoListAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", rowsBean.getId());
                // For the shop list, status 2 and type 1 are added; for the user list only the id
                // is sent.
                if (!isUser) {
                    bundle.putString("status", "2");
                    bundle.putInt("type", 1);
                }
                startActivity(ProdectDetailsActivity.class, bundle);
            });
            recyclerView.setAdapter(shopInfoListAdapter);
            viewlist.add(view);
        }

        //初始化viewpage适配器
        menuAdapter = new MenuAdapter(viewlist);
        viewpage.setAdapter(menuAdapter);
        //相当于viewpage的一个监听
        indicatorView.setCellCount(viewlist.size());
        indicatorView.bindWithViewPager(viewpage);
        indicatorView.drawaLater();
    }

    @Override
    public void showDate(AnswerShopProductBean bean, boolean flag) {
        // Non-empty rows rebuild the pager; null or empty rows show the empty view.
        List<ShopInforBean> rows = bean.getRows();
        if (rows != null && rows.size() > 0) {
            //视图处理
            initListView(rows);
        } else {
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void showShopDate(ProductIndexBean productBean, boolean isUser) {
        // Handled the same way as showDate.
        List<ShopInforBean> rows = productBean.getRows();
        if (rows != null && rows.size() > 0) {
            //视图处理
            initListView(rows);
        } else {
            mLoadingLayout.showEmpty();
        }
    }
}
