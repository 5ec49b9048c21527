/*
 * Second step of a merchant application. It receives the first step's form fields and any earlier
 * image selections through intent extras. Three upload screens are started for a result, and their
 * returned key and path lists replace this screen's fields in onActivityResult. On "next" it
 * checks the image counts and the agreement checkbox, copies every value into public fields on the
 * presenter, and then calls applyShops. The presenter fields must be filled before that call. A
 * successful reply arrives in showDate, which opens step three.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopsContract;
import com.dorvefen.reader.mvp.presenter.answer.ApplyShopsPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻第二步
 */
public class ShopApplyTwo extends BaseMvpActivity<ApplyShopsPresenter> implements ApplyShopsContract.View {

    @BindView(R.id.ll_shop_photo)
    LinearLayout llShopPhoto;
    @BindView(R.id.ll_shop_identity)
    LinearLayout llShopIdentity;
    @BindView(R.id.ll_shop_business)
    LinearLayout llShopBusiness;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.cb_shop)
    CheckBox cbShop;
    @BindView(R.id.tv_agreement_six)
    TextView tvAgreementSix;


    /**
     * Distinct request codes tell onActivityResult which upload screen answered. Each code must
     * differ from the other two.
     */
    private static final int REQUEST_STORE_PHOTO = 1011;
    private static final int REQUEST_IDCARD_PHOTO = 1012;
    private static final int REQUEST_BUSINESS_PHOTO = 1013;
    private String horName;
    private String phone;
    private String code;
    private String shopName;
    private String catId;
    private String address;
    private String doorplate;
    private String jieshao;
    private String begin_business_time;
    private String end_business_time;
    private String mlongitude;
    private String mlatitude;
    private String imgPicKey;
    /**
     * Key lists are what the presenter submits. Path lists are only handed back to the upload
     * screens so they can show earlier picks. getIntent may replace these empty lists with null,
     * so later reads must check for null.
     */
    private List<String> storePicPath = new ArrayList<>();
    private List<String> storePicKey = new ArrayList<>();
    private List<String> imgPicPath = new ArrayList<>();
    private List<String> photoPath = new ArrayList<>();
    private List<String> photoKey = new ArrayList<>();
    private List<String> businessPicPath = new ArrayList<>();
    private List<String> businessPicKey = new ArrayList<>();
    private String mProvince;
    private String mCity;
    private String mArea;

    @Override
    protected ApplyShopsPresenter createPresenter() {
        return new ApplyShopsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apply_two;
    }

    @Override
    protected void getIntent(Intent intent) {
        // Fields are filled only when extras exist. Any key the caller omits leaves that field
        // null.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            horName = extras.getString("horName");
            phone = extras.getString("phone");
            code = extras.getString("code");
            shopName = extras.getString("shopName");
            catId = extras.getString("catId");
            mProvince = extras.getString("mProvince");
            mCity = extras.getString("mCity");
            mArea = extras.getString("mArea");
            address = extras.getString("address");
            mlatitude = extras.getString("mLat");
            mlongitude = extras.getString("mLon");
            doorplate = extras.getString("doorplate");
            jieshao = extras.getString("jieshao");
            begin_business_time = extras.getString("begin_business_time");
            end_business_time = extras.getString("end_business_time");

            // Bundle.getSerializable returns null for a missing key, so an absent extra overwrites
            // the empty list with null. The casts are unchecked and assume the caller stored lists
            // of strings.
            imgPicPath = (List<String>) extras.getSerializable("imgPicPath");
            storePicKey = (List<String>) extras.getSerializable("storePicKey");
            storePicPath = (List<String>) extras.getSerializable("storePicPath");
            // imgPicKey is a single string rather than a list, and it is later sent unchanged as
            // the presenter's images value.
            imgPicKey = extras.getString("imgPicKey");

            photoKey = (List<String>) extras.getSerializable("photoKey");
            photoPath = (List<String>) extras.getSerializable("photoPath");

            businessPicKey = (List<String>) extras.getSerializable("businessPicKey");
            businessPicPath = (List<String>) extras.getSerializable("businessPicPath");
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

    @OnClick({R.id.ll_shop_photo, R.id.ll_shop_identity, R.id.ll_shop_business, R.id.tv_next, R.id.tv_agreement_six})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_photo://模块一：门头+店内图片
                // Earlier selections are passed back only when both store paths and interior paths
                // are non-empty. Otherwise the screen opens with no extras and starts fresh.
                if (storePicPath != null && storePicPath.size()>0 && imgPicPath != null && imgPicPath.size()>0){
                    Bundle sBundle = new Bundle();
                    sBundle.putSerializable("storePicKey", (Serializable) storePicKey);
                    sBundle.putSerializable("storePicPath", (Serializable) storePicPath);
                    sBundle.putSerializable("imgPicPath", (Serializable) imgPicPath);
                    startActivityForResult(ApproveShopFacadeActivity.class,sBundle, REQUEST_STORE_PHOTO);
                }else {
                    startActivityForResult(ApproveShopFacadeActivity.class, REQUEST_STORE_PHOTO);
                }
                break;
            case R.id.ll_shop_identity://模块二：身份证图片上传界面
                // When photoPath is non-empty, the ID keys and paths are passed back so the screen
                // can show them. Otherwise it opens empty.
                if (photoPath != null && photoPath.size()>0) {
                    Bundle sBundle = new Bundle();
                    sBundle.putSerializable("photoKey", (Serializable) photoKey);
                    sBundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivityForResult(ApproveShopIdentityActivity.class,sBundle, REQUEST_IDCARD_PHOTO);
                } else {
                    startActivityForResult(ApproveShopIdentityActivity.class, REQUEST_IDCARD_PHOTO);
                }
                break;
            case R.id.ll_shop_business:  //模块三：营业执照上传
                // Same pattern for the licence screen: earlier picks are forwarded only when
                // businessPicPath is non-empty.
                if (businessPicPath != null && businessPicPath.size() > 0) {
                    Bundle sBundle = new Bundle();
                    sBundle.putSerializable("businessPicKey",(Serializable) businessPicKey);
                    sBundle.putSerializable("businessPicPath",(Serializable) businessPicPath);
                    startActivityForResult(ApproveShopBusinessActivity.class,sBundle,REQUEST_BUSINESS_PHOTO);
                } else {
                    startActivityForResult(ApproveShopBusinessActivity.class, REQUEST_BUSINESS_PHOTO);
                }
                break;
            case R.id.tv_next://下一步
                // The checks run in order and stop at the first failure: at least 1 store key, 3
                // ID keys, 2 licence keys, then the checkbox. For example, with 1 store key and 2
                // ID keys, only "请上传身份证" is shown and no request is sent.
                if (storePicKey == null || storePicKey.size() < 1) {
                    showToast("请上传店铺图片");
                } else if (photoKey == null || photoKey.size() < 3) {
                    showToast("请上传身份证");
                } else if (businessPicKey == null || businessPicKey.size() < 2) {
                    showToast("请上传营业执照");
                } else {
                    if (!cbShop.isChecked()){
                        showToast("请同意服务免责条款");
                        return;
                    }
                    // The presenter reads its request from these public fields, so each one must
                    // be assigned before applyShops. type is fixed at "2".
                    mPresenter.name = shopName;
                    mPresenter.cat_id = catId;
                    mPresenter.type = "2";

                    mPresenter.realname = horName;
                    mPresenter.mobile = phone;

                    mPresenter.province_name = mProvince;
                    mPresenter.city_name = mCity;
                    mPresenter.area_name = mArea;

                    mPresenter.address = address;

                    mPresenter.longitude = mlongitude;
                    mPresenter.latitude = mlatitude;

                    mPresenter.desc = jieshao;
                    mPresenter.begin_business_time = begin_business_time;
                    mPresenter.end_business_time = end_business_time;
                    mPresenter.door_number = doorplate;

                    // Only the first store key is submitted, as the logo.
                    mPresenter.logo = storePicKey.get(0);
                    mPresenter.images = imgPicKey;

                    // Indexes 0 and 1 are within range because the check above required at least 2
                    // licence keys.
                    mPresenter.business_licence = businessPicKey.get(0);
                    mPresenter.business_licence_1 = businessPicKey.get(1);

                    // Indexes 0 to 2 map to the front, back and hand-held ID images. The earlier
                    // check of at least 3 keys keeps them in range.
                    mPresenter.card_image_front = photoKey.get(0);
                    mPresenter.card_image_opposite = photoKey.get(1);
                    mPresenter.card_image_hand = photoKey.get(2);
                    mPresenter.applyShops();
                }
                break;
            case R.id.tv_agreement_six:
                // Opens the agreement page in the in-app web view, with the given title.
                X5WebActivity.startActivity(this,
                        "http://vip.agreement-site.example/wap/h5/page/agreement.html?type=11",
                        "商家入驻服务条款");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A cancelled upload screen, or one that returns no data,
        // leaves the previous selections in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_STORE_PHOTO) { //上传图片
                if (null != data) {
                    // The returned lists replace the old ones wholesale. A missing extra becomes
                    // null, which the checks in onViewClicked treat as nothing uploaded.
                    storePicKey = (List<String>) data.getSerializableExtra("storePicKey");
                    storePicPath = (List<String>) data.getSerializableExtra("storePicPath");

                    imgPicKey = data.getStringExtra("imgPicKey");
                    imgPicPath = (List<String>) data.getSerializableExtra("imgPicPath");
                }
            } else if (requestCode == REQUEST_IDCARD_PHOTO) {//上传身份证
                if (null != data) {
                    photoKey = (List<String>) data.getSerializableExtra("photoKey");
                    photoPath = (List<String>) data.getSerializableExtra("photoPath");
                }
            } else if (requestCode == REQUEST_BUSINESS_PHOTO) {//上传营业执照
                if (data != null) {
                    businessPicKey = (List<String>) data.getSerializableExtra("businessPicKey");
                    businessPicPath = (List<String>) data.getSerializableExtra("businessPicPath");
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Presenter failures are shown as a toast, and the user stays on this step.
        showToast(msg);
    }

    @Override
    public void showDate(ApplyShopBean shopBean) {
        // The response bean is not read. Success simply opens step three, and this activity is not
        // finished, so it stays on the back stack.
        startActivity(ShopApplyThree.class);
    }
}
