/*
 * Shows one category of platform vouchers, chosen by an integer type given at creation, and opens
 * LoseVoucherActivity for the same type when tv_check is tapped. The type travels through the
 * fragment's arguments bundle and is read back in initView. It is then passed on as a string.
 */
package com.dorvefen.reader.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.PlaformVouCherContract;
import com.dorvefen.reader.mvp.presenter.PlaformVouCherPresenter;
import com.dorvefen.reader.ui.activity.mine.voucher.LoseVoucherActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.galsatra.baselibs.widget.LoadingLayout;

public class PlaformVouCherFragment extends BaseFragment<PlaformVouCherPresenter> implements PlaformVouCherContract.View {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;

    private int type;

    /**
     * Storing type in the arguments rather than only in a field lets it survive when the system
     * recreates the fragment.
     */
    public static PlaformVouCherFragment getInstance(int type) {
        PlaformVouCherFragment businessFragment = new PlaformVouCherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        businessFragment.setArguments(bundle);
        return businessFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plaform_voucher;
    }

    @Override
    protected PlaformVouCherPresenter createPresenter() {
        return new PlaformVouCherPresenter();
    }


    @Override
    protected void initView() {
        // A missing bundle leaves type at its field default of 0, and a bundle without the key
        // also yields 0.
        Bundle bundle = getArguments();
        if (bundle != null){
            type = bundle.getInt("type",0);
        }

    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_check)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                // The expired list shows the vouchers of this fragment's type.
                Bundle bundle = new Bundle();
                // The int is sent as a string, so 2 becomes "2" and the receiving screen has to
                // read it with getString under the same key.
                bundle.putString("type", String.valueOf(type));
                startActivity(LoseVoucherActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }
}
