/*
 * Displays the fragment_shop_req layout and opens ShopDatumActivity when tv_next is tapped. It
 * carries no arguments or state, and its init hooks load nothing.
 */
package com.dorvefen.reader.ui.fragment.mine.shop;

import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.BusinessContract;
import com.dorvefen.reader.mvp.presenter.BusinessPresenter;
import com.dorvefen.reader.ui.activity.mine.shop.ShopDatumActivity;
import com.dorvefen.reader.ui.base.BaseFragment;

public class MineShopReqFragment extends BaseFragment<BusinessPresenter> implements BusinessContract.View {
    /**
     * Returns a fresh instance on every call, with no argument bundle attached.
     */
    public static MineShopReqFragment getInstance() {
        MineShopReqFragment businessFragment = new MineShopReqFragment();
        return businessFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_req;
    }

    @Override
    protected BusinessPresenter createPresenter() {
        return null;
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

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // tv_next is the only view routed here by @OnClick, so this case covers every call this
        // method receives.
        switch (view.getId()) {
            case R.id.tv_next:
                startActivity(ShopDatumActivity.class);
                break;
        }
    }
}
