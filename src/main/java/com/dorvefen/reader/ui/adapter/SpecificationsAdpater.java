/*
 * Shows each spec group of a goods item with its title and a wrapping grid of options, and makes
 * sure every group starts with its first option chosen. Each bind builds a fresh
 * SpecificationsFlaxAdapter over the group's own norm_list, so option clicks change the beans in
 * this adapter's data directly. Option clicks are then relayed to the listener registered through
 * onSkuPriceCallListener.
 */
package com.dorvefen.reader.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class SpecificationsAdpater extends BaseQuickAdapter<ShopDetailBean.CatListBean.GoodsListBean.NormBean, BaseViewHolder> {
    /**
     * Holds the groups that have already been given their default choice. Groups are compared by
     * object identity rather than equals, so each group object is defaulted once and later rebinds
     * keep the user's pick.
     */
    private final Set<ShopDetailBean.CatListBean.GoodsListBean.NormBean> defaultedGroups =
            Collections.newSetFromMap(new IdentityHashMap<ShopDetailBean.CatListBean.GoodsListBean.NormBean, Boolean>());

    public SpecificationsAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.CatListBean.GoodsListBean.NormBean item) {
        helper.setText(R.id.tv_title, item.getNorm_name());


        List<ShopDetailBean.CatListBean.GoodsListBean.NormBean> spBean = getData();
        //选中第一个
        for (ShopDetailBean.CatListBean.GoodsListBean.NormBean shopBean : spBean) {
            // The loop runs over the whole data list on every bind, so the first bound row already
            // sets defaults for all groups. add returns false for a group seen before, and that
            // group is skipped.
            if (!defaultedGroups.add(shopBean)) {
                continue;
            }
            // Only index 0 is ever marked, so this sets the first option of a non-empty list and
            // does nothing for an empty one.
            for (int i = 0; i < shopBean.getNorm_list().size(); i++) {
                if (i == 0) {
                    shopBean.getNorm_list().get(0).setIschoose(true);
                }
            }
        }

        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        SpecificationsFlaxAdapter specificationsFlaxAdapter = new SpecificationsFlaxAdapter(R.layout.item_specifications_flax, item.getNorm_list());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // The FlexboxLayoutManager lays the options out in rows that wrap to a new line, aligned
        // to the start.
        recyclerView.setLayoutManager(layoutManager);
        // Turning off nested scrolling keeps the inner grid from scrolling on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(specificationsFlaxAdapter);

        specificationsFlaxAdapter.setOnSkuCallListener(() -> {
            if (onSkuCallListener != null) {
                onSkuCallListener.onSkuCallListener();
            }
        });
    }


    /**
     * Set through onSkuPriceCallListener(listener). While it is null, option clicks still update
     * the selections, but nothing is notified.
     */
    public SpecificationsAdpater.onSkuPriceCallListener onSkuCallListener;

    public interface onSkuPriceCallListener {
        void onSkuCallListener();
    }


    public void onSkuPriceCallListener(onSkuPriceCallListener listener) {
        this.onSkuCallListener = listener;
    }
}
