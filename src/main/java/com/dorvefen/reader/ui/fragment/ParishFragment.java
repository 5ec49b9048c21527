/*
 * Shows a shop's goods as one vertical list split under sticky category headers, beside a category
 * list that stays in step with it. setOnTakeFoodData flattens the given categories into the goods
 * list, builds both adapters, and wires up clicks and scrolling. Tapping a category scrolls the
 * goods list to it. Scrolling the goods list highlights the category of its top item through
 * onLayoutDireation, which keeps the last highlighted name in mPresenter.grouPName. Add and remove
 * taps are passed on to an outer listener, and setChangeShopCar writes cart counts back into the
 * goods rows; it does nothing until setOnTakeFoodData has built the adapter.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.PowerGroupListener;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShopOnClickListtener;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.mvp.contract.ParishContract;
import com.dorvefen.reader.mvp.presenter.ParishPresenter;
import com.dorvefen.reader.ui.activity.ShopStoreDetailActivity;
import com.dorvefen.reader.ui.adapter.TakeFoodAdapter;
import com.dorvefen.reader.ui.adapter.TakeFoodTypeAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParishFragment extends BaseFragment<ParishPresenter> implements ParishContract.View, ShopOnClickListtener {
    /**
     * Sticky-header decoration created in setOnTakeFoodData; it asks for a group name for each
     * position of the flattened goods list.
     */
    PowerfulStickyDecoration decoration;
    /**
     * Adapter over the flattened goods list; onLayoutDireation and setChangeShopCar read and
     * change its data list directly.
     */
    TakeFoodAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.takeFoodRcyView)
    RecyclerView takeFoodRcyView;
    private TakeFoodTypeAdapter takeFoodTypeAdapter;

    @BindView(R.id.takeFood_layout)
    LinearLayout takeFoodLayout;

    /**
     * Outer receiver of add and remove taps; while it is null those taps are dropped.
     */
    private ShopOnClickListtener mShopOnClickListtager;

    /**
     * Creates the fragment without an argument bundle; the goods data arrives later through
     * setOnTakeFoodData.
     */
    public static ParishFragment getInstance() {
        ParishFragment parishFragment = new ParishFragment();
        return parishFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopdel_parish;
    }

    @Override
    protected ParishPresenter createPresenter() {
        return new ParishPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void showError(String msg) {

    }

    public void setOnTakeFoodData(List<ShopDetailBean.CatListBean> listData, ShopDetailBean shopDetailBean) {
        // Holds goods from every category in category order, so each category's goods form one
        // contiguous run. Both the sticky headers and the category tap scroll depend on that
        // order.
        final List<ShopDetailBean.CatListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
        for (ShopDetailBean.CatListBean lst : listData) {
            for (ShopDetailBean.CatListBean.GoodsListBean listBean : lst.getGoods_list()) {
                // Tags each goods item in place with its category's id, name and discount flag,
                // and resets its count and choice. For example, categories A{g1,g2} and B{g3} give
                // g1 and g2 tagged A and g3 tagged B, all with count 0.
                listBean.setParid(lst.getId());
                listBean.setParname(lst.getName());
                listBean.setParis_discount(lst.getIs_discount());
                listBean.setParcount(0);
                listBean.setParischoose(false);
                goodsListBeans.add(listBean);
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        // The group name is the item's category name; positions past the end give
                        // null.
                        return goodsListBeans.size() > position ? goodsListBeans.get(position).getParname() : null;
                    }

                    @Override
                    public View getGroupView(int position) {
                        View view = null;

                        if (goodsListBeans.size() > position) {
                            // Header view that shows the category name; its height comes from
                            // dimen x82, and caching lets built headers be reused.
                            view = getLayoutInflater().inflate(R.layout.product_type_group, null, false);
                            ((TextView) view.findViewById(R.id.tv)).setText(goodsListBeans.get(position).getParname());
                        }
                        return view;
                    }
                })
                .setCacheEnable(true)
                .setGroupHeight((int) ValuesUtil.getDimensResources(getContext(), R.dimen.x82))
                .build();
        mRecyclerView.addItemDecoration(decoration);
        // Besides the goods, the adapter gets the shop's open flag and delivery range, plus this
        // fragment as its add/remove listener.
        mAdapter = new TakeFoodAdapter(R.layout.item_takefood, goodsListBeans, shopDetailBean.getIs_work(), shopDetailBean.getDeli_range());
        mAdapter.setShopOnClickListtener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll step passes the first visible position to onLayoutDireation, which
                // touches the category list only when the top category changes.
                onLayoutDireation(((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition());
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Opens the goods detail screen with the item's id, pageType "1", and both the tapped item
        // and the shop serialized to JSON through GsonUtils.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mAdapter.getData().get(position).getId());
            bundle.putString("pageType","1");
            bundle.putString("goosBean", GsonUtils.getInstant().toJson((mAdapter.getData().get(position))));
            bundle.putString("shopDetail", GsonUtils.getInstant().toJson((shopDetailBean)));
            startActivity(ShopStoreDetailActivity.class, bundle);
        });


        takeFoodRcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        takeFoodTypeAdapter = new TakeFoodTypeAdapter(R.layout.item_taketype, listData);
        takeFoodRcyView.setAdapter(takeFoodTypeAdapter);
        // Highlights the tapped category, then brings its first goods item to the top of the goods
        // list.
        takeFoodTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ShopDetailBean.CatListBean> list = adapter.getData();
            ShopDetailBean.CatListBean productBean = list.get(position);
            for (ShopDetailBean.CatListBean product : list) {
                // Matching is by name, so every category that shares the tapped name is marked as
                // chosen.
                if (product.getName().equals(productBean.getName())) {
                    product.setIschoose(true);
                } else {
                    product.setIschoose(false);
                }
            }
            adapter.setNewData(list);

            List<ShopDetailBean.CatListBean.GoodsListBean> parlist = mAdapter.getData();
            // Finds the first goods item of the tapped category; a category with no goods leaves
            // the list where it is. Offset 0 puts that item flush at the top, under its header.
            for (int i = 0; i < parlist.size(); i++) {
                if (parlist.get(i).getParname().equals(productBean.getName())) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });


    }

    /**
     * firstPostion indexes mAdapter's data directly. Because grouPName remembers the last
     * highlighted category, scrolling within one category rebuilds nothing. Crossing from A into B
     * sets grouPName to B, marks B as chosen and every other name as unchosen, and refreshes the
     * category list once.
     */
    public void onLayoutDireation(int firstPostion) {
        List<ShopDetailBean.CatListBean.GoodsListBean> productBeans = mAdapter.getData();
        if (productBeans.size() > 0) {
            ShopDetailBean.CatListBean.GoodsListBean productBean = productBeans.get(firstPostion);
            if (!productBean.getParname().equals(mPresenter.grouPName)) {
                mPresenter.grouPName = productBean.getParname();
                List<ShopDetailBean.CatListBean> takFoodTypelist = takeFoodTypeAdapter.getData();
                for (ShopDetailBean.CatListBean product : takFoodTypelist) {
                    if (product.getName().equals(mPresenter.grouPName)) {
                        product.setIschoose(true);
                    } else {
                        product.setIschoose(false);
                    }
                }
                takeFoodTypeAdapter.setNewData(takFoodTypelist);
            }
        }
    }


    /**
     * 加
     *
     * @param view
     * @param item
     */
    @Override
    public void add(View view, ShopDetailBean.CatListBean.GoodsListBean item, RecyclerView recyclerView, ViewGroup viewGroup) {
        // Before forwarding, replaces the adapter's recyclerView and viewGroup arguments with this
        // fragment's goods list and takeFood_layout.
        if (mShopOnClickListtager != null)
            mShopOnClickListtager.add(view, item, mRecyclerView, takeFoodLayout);
    }

    /**
     * 减
     *
     * @param view
     * @param item
     */
    @Override
    public void remove(View view, ShopDetailBean.CatListBean.GoodsListBean item, RecyclerView recyclerView, ViewGroup viewGroup) {
        // Forwards in the same way as add, with the same view substitution.
        if (mShopOnClickListtager != null)
            mShopOnClickListtager.remove(view, item, mRecyclerView, takeFoodLayout);
    }

    public void setShopOnClickListtener(ShopOnClickListtener mShopOnClickListtager) {
        this.mShopOnClickListtager = mShopOnClickListtager;
    }


    //更新页面
    public void setChangeShopCar(List<ShopDetailBean.CatListBean.GoodsListBean> shopCarList) {

        // Until setOnTakeFoodData has run there is no adapter, and the call changes nothing.
        if (mAdapter != null) {
            // Sums cart counts per goods id, because the cart may hold several entries with one
            // id. For example, entries (7,2) and (7,3) give 7→5. An entry whose stored total is
            // not above zero is overwritten by the newer count instead of added to.
            Map<String,Integer> map=new HashMap<>();
            for (ShopDetailBean.CatListBean.GoodsListBean goodsListBean:shopCarList){
                Object o=map.get(goodsListBean.getId());
                if (o!=null && (ConverterUtil.getInteger(o.toString()))>0){
                    map.put(goodsListBean.getId(),map.get(goodsListBean.getId())+goodsListBean.getCarcount());
                }else {
                    map.put(goodsListBean.getId(),goodsListBean.getCarcount());
                }
            }
            List<ShopDetailBean.CatListBean.GoodsListBean> goodsListBeans = mAdapter.getData();
            // Each goods row gets its id's total, or 0 when its id is not in the cart or its total
            // is not above zero. With 7→5, row 7 shows 5 and every other row shows 0.
            for (ShopDetailBean.CatListBean.GoodsListBean goodsListBean : goodsListBeans) {
                if (map.get(goodsListBean.getId())!=null && (ConverterUtil.getInteger(map.get(goodsListBean.getId())+"")>0)){
                    goodsListBean.setParcount(map.get(goodsListBean.getId()));
                }else {
                    goodsListBean.setParcount(0);
                }


            }
            // Refreshes the list with the same item objects, now carrying the updated counts.
            mAdapter.setNewData(goodsListBeans);
        }
    }

}
