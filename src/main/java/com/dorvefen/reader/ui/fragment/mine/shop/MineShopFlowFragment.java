/*
 * Displays the fragment_shop_flow layout and moves the user on to ShopDatumActivity when tv_next
 * is tapped. It takes no arguments, keeps no state and loads no data in its init hooks.
 */
package com.dorvefen.reader.ui.fragment.mine.shop;

import android.view.View;

import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.BusinessContract;
import com.dorvefen.reader.mvp.presenter.BusinessPresenter;
import com.dorvefen.reader.ui.activity.mine.shop.ShopDatumActivity;
import com.dorvefen.reader.ui.base.BaseFragment;

public class MineShopFlowFragment extends BaseFragment<BusinessPresenter> implements BusinessContract.View {
    /**
     * Each call builds a new instance and sets no argument bundle on it.
     */
    public static MineShopFlowFragment getInstance() {
        MineShopFlowFragment businessFragment = new MineShopFlowFragment();
        return businessFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_flow;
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
        // Only tv_next is bound through @OnClick, so this single case handles every click that
        // reaches the method.
        switch (view.getId()) {
            case R.id.tv_next:
                startActivity(ShopDatumActivity.class);
                break;
        }
    }
}
