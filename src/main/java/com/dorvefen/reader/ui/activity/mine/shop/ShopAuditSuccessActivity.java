/*
 * Shows the details of an approved shop application and links to the screens that display its
 * uploaded images. initData asks ShopTenantsInfoPresenter for the application info. Results come
 * back through the ShopTenantsInfoContract.View methods: applyInfo fills the text views and the
 * three path lists, and showError toasts the message. The click handler passes one list to
 * CheckShopBusinessActivity, CheckShopFacadeActivity or CheckShopIdentityActivity under the key
 * that activity reads. Clicks made before applyInfo has run find empty lists and do nothing.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ShopApplyInfoBean;
import com.dorvefen.reader.mvp.contract.ShopTenantsInfoContract;
import com.dorvefen.reader.mvp.presenter.ShopTenantsInfoPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 入驻商家的审核 - 成功的界面
 */
public class ShopAuditSuccessActivity extends BaseMvpActivity<ShopTenantsInfoPresenter> implements ShopTenantsInfoContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_doorplate)
    TextView etDoorplate;

    /**
     * The three lists start empty and are filled only by applyInfo. Their order matches what each
     * viewer screen reads by index.
     */
    private List<String> storePicPath = new ArrayList<>();
    private List<String> photoPath = new ArrayList<>();
    private List<String> businessPicPath = new ArrayList<>();



    @Override
    protected ShopTenantsInfoPresenter createPresenter() {
        return new ShopTenantsInfoPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_review_succee;
    }

    /**
     * Nothing is read from the starting Intent; all data comes from the presenter.
     */
    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("申请入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The request is sent only when isLoggedOut() is false.
        if (!isLoggedOut()){
            mPresenter.shopApplyInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ll_shop_business, R.id.ll_shop_photo, R.id.ll_shop_identity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_business:
                // Only a filled list opens the viewer. It is sent under the businessPicPath key
                // that CheckShopBusinessActivity.getIntent reads.
                if (businessPicPath != null && businessPicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The cast relies on the runtime list being an ArrayList, which is
                    // Serializable.
                    bundle.putSerializable("businessPicPath", (Serializable) businessPicPath);
                    startActivity(CheckShopBusinessActivity.class, bundle);
                }
                break;
            case R.id.ll_shop_photo:
                if (storePicPath != null && storePicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("storePicPath", (Serializable) storePicPath);
                    startActivity(CheckShopFacadeActivity.class, bundle);
                }
                break;
            case R.id.ll_shop_identity:
                // The identity viewer reads three entries, which applyInfo supplies from id_img_1,
                // id_img_2 and id_img_3.
                if (photoPath != null && photoPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivity(CheckShopIdentityActivity.class, bundle);
                }
                break;
        }
    }
    @Override
    public void applyInfo(ShopApplyInfoBean shopApplyInfoBean) {
        tvName.setText(shopApplyInfoBean.getName());
        tvPhone.setText(shopApplyInfoBean.getMobile());
        tvShopName.setText(shopApplyInfoBean.getShop_name());
        tvShopType.setText(shopApplyInfoBean.getCat_name());
        // Province, city and area names are joined with no separator. For example, the names A, B
        // and C show as ABC.
        tvAddress.setText(shopApplyInfoBean.getProvince_name()+shopApplyInfoBean.getCity_name()+shopApplyInfoBean.getArea_name());
        etDoorplate.setText(shopApplyInfoBean.getHouse_number());
        // Paths are appended in viewer order: storePicPath gets two, photoPath three and
        // businessPicPath two. A second call would append again after the earlier entries.
        storePicPath.add(shopApplyInfoBean.getShop_img_1());
        storePicPath.add(shopApplyInfoBean.getShop_img_2());
        photoPath.add(shopApplyInfoBean.getId_img_1());
        photoPath.add(shopApplyInfoBean.getId_img_2());
        photoPath.add(shopApplyInfoBean.getId_img_3());
        businessPicPath.add(shopApplyInfoBean.getLincense_1());
        businessPicPath.add(shopApplyInfoBean.getLincense_2());
    }



    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
