/*
 * Runs the second step of the shop application. It receives the step-one values through the intent
 * extras and collects three photo sets: storefront, ID and business license. Each set comes from
 * its own sub-page started for a result, which gets the previous key and path lists back so it can
 * show them again. Submit checks the set sizes and the agreement box, then passes everything to
 * the presenter. On success it opens ShopThreeActivity, returns RESULT_OK to ShopOneActivity and
 * finishes.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.ShopApplyTenantsContract;
import com.dorvefen.reader.mvp.presenter.ShopApplyTenantsPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopTwoActivity extends BaseMvpActivity<ShopApplyTenantsPresenter> implements ShopApplyTenantsContract.View {


    @BindView(R.id.cb_shop)
    CheckBox cbShop;

    /**
     * These request codes tell onActivityResult which sub-page returned.
     */
    private static final int REQUEST_STORE_PHOTO = 1011;
    private static final int REQUEST_IDCARD_PHOTO = 1012;
    private static final int REQUEST_BUSINESS_PHOTO = 1013;

    /**
     * The fields from here through mArea are copied from the step-one bundle, and they stay null
     * if the extras are absent.
     */
    private String horName;
    private String phone;
    private String code;
    private String shopName;
    private String catId;
    private String address;
    private String mlongitude;
    private String mlatitude;
    private String doorplate;

    private String mProvince;
    private String mCity;
    private String mArea;

    /**
     * Each photo set keeps a paired path list and key list. Paths decide whether a previous
     * selection is sent back, and keys go to the presenter. A result replaces both lists of a set
     * wholesale.
     */
    private List<String> storePicPath = new ArrayList<>();
    private List<String> storePicKey = new ArrayList<>();
    private List<String> photoPath = new ArrayList<>();
    private List<String> photoKey = new ArrayList<>();
    private List<String> businessPicPath = new ArrayList<>();
    private List<String> businessPicKey = new ArrayList<>();

    @Override
    protected ShopApplyTenantsPresenter createPresenter() {
        return new ShopApplyTenantsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_two;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            horName = bundle.getString("horName");
            phone = bundle.getString("phone");
            code = bundle.getString("code");
            shopName = bundle.getString("shopName");
            catId = bundle.getString("catId");
            mProvince = bundle.getString("mProvince");
            mCity = bundle.getString("mCity");
            mArea = bundle.getString("mArea");
            address = bundle.getString("address");
            // The incoming keys mLat and mLon land in mlatitude and mlongitude.
            mlatitude = bundle.getString("mLat");
            mlongitude = bundle.getString("mLon");
            doorplate = bundle.getString("doorplate");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.ll_shop_photo, R.id.ll_shop_identity, R.id.ll_shop_business, R.id.tv_next, R.id.tv_agreement_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_photo:
                // The first visit sends no extras; later visits pass both lists so the sub-page
                // can show the earlier choice. The null check covers a result that lacked these
                // extras.
                if (storePicPath != null && storePicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("storePicKey", (Serializable) storePicKey);
                    bundle.putSerializable("storePicPath", (Serializable) storePicPath);
                    startActivityForResult(ShopFacadeActivity.class, bundle, REQUEST_STORE_PHOTO);
                } else {
                    startActivityForResult(ShopFacadeActivity.class, REQUEST_STORE_PHOTO);
                }
                break;
            case R.id.ll_shop_identity:
                if (photoPath != null && photoPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoKey", (Serializable) photoKey);
                    bundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivityForResult(ShopIdentityActivity.class, bundle, REQUEST_IDCARD_PHOTO);
                } else {
                    startActivityForResult(ShopIdentityActivity.class, REQUEST_IDCARD_PHOTO);
                }
                break;
            case R.id.ll_shop_business:
                if (businessPicPath != null && businessPicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("businessPicKey", (Serializable) businessPicKey);
                    bundle.putSerializable("businessPicPath", (Serializable) businessPicPath);
                    startActivityForResult(ShopBusinessActivity.class, bundle, REQUEST_BUSINESS_PHOTO);
                } else {
                    startActivityForResult(ShopBusinessActivity.class, REQUEST_BUSINESS_PHOTO);
                }

                break;
            case R.id.tv_next:

                // Requires at least 2 store keys, 3 ID keys and 2 business keys, which are exactly
                // the indices read below. Extra entries are ignored, so with 3 store keys only the
                // first two are sent.
                if (storePicKey == null || storePicKey.size() < 2) {
                    showToast("请上传店铺图片");
                    return;
                }

                if (photoKey == null || photoKey.size() < 3) {
                    showToast("请上传身份证");
                    return;
                }

                if (businessPicKey == null || businessPicKey.size() < 2) {
                    showToast("请上传营业执照");
                    return;
                }

                // The agreement box is checked last, after all photos are present.
                if (!cbShop.isChecked()) {
                    showToast("请同意服务免责条款");
                    return;
                }


                // Longitude is passed before latitude in this argument order.
                mPresenter.shopApplyTenants(horName, phone, code, shopName, catId, mProvince, mCity, mArea, address, doorplate, mlongitude, mlatitude, storePicKey.get(0),
                        storePicKey.get(1), photoKey.get(0), photoKey.get(1), photoKey.get(2),
                        businessPicKey.get(0), businessPicKey.get(1));
                break;
            case R.id.tv_agreement_six:
                // Opens the service terms page in the in-app web view with its title.
                X5WebActivity.startActivity(this, "http://vip.agreement.example/wap/h5/page/agreement.html?type=6", "商家入驻服务条款");
                break;

            default:
        }
    }


    @Override
    public void apply(String msg) {
        // ShopThreeActivity is started before this page finishes. RESULT_OK makes ShopOneActivity
        // post its event and close the earlier pages; msg is not used.
        startActivity(ShopThreeActivity.class);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results keep the previous lists, and so does a null data intent. If an extra is
        // missing, that list becomes null, which the null checks in onViewClicked handle.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_STORE_PHOTO) {
                if (data != null) {
                    storePicKey = (List<String>) data.getSerializableExtra("storePicKey");
                    storePicPath = (List<String>) data.getSerializableExtra("storePicPath");
                }
            } else if (requestCode == REQUEST_IDCARD_PHOTO) {
                if (data != null) {
                    photoKey = (List<String>) data.getSerializableExtra("photoKey");
                    photoPath = (List<String>) data.getSerializableExtra("photoPath");
                }
            } else if (requestCode == REQUEST_BUSINESS_PHOTO) {
                if (data != null) {
                    businessPicKey = (List<String>) data.getSerializableExtra("businessPicKey");
                    businessPicPath = (List<String>) data.getSerializableExtra("businessPicPath");
                }
            }
        }
    }

}
