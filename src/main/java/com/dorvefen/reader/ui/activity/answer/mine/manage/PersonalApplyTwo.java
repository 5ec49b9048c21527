/*
 * Runs the second step of a personal merchant application. The earlier-step form values arrive as
 * intent extras, and the user opens two child screens to pick storefront images and ID photos. The
 * keys and paths those screens return are kept in list fields, overwritten by both getIntent and
 * onActivityResult, and sent back to the same screen when it is opened again. Tapping next checks
 * that enough keys exist, copies every value into presenter fields and calls applyShops. The
 * presenter answers through showDate or showError.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopsContract;
import com.dorvefen.reader.mvp.presenter.answer.ApplyShopsPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ Description: 商家入驻-个人
 */

public class PersonalApplyTwo extends BaseMvpActivity<ApplyShopsPresenter> implements ApplyShopsContract.View {

    /**
     * These three bound views are the only click targets, all routed to onViewClicked.
     */
    @BindView(R.id.ll_shop_photo)
    LinearLayout llShopPhoto;
    @BindView(R.id.ll_shop_identity)
    LinearLayout llShopIdentity;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * The text fields below are set only in getIntent and read only when next copies them into the
     * presenter; they stay null when the intent carried no extras.
     */
    private String horName;// 真实姓名
    private String phone;// 联系电话
    private String code;// 验证码
    private String shopName;// 店铺名称
    private String catId;// 行业分类
    private String mProvince;// 省
    private String mCity;// 市
    private String mArea;// 区县
    private String address;// 详细地址
    private String mlatitude;// 纬度
    private String mlongitude;// 经度

    // 店铺图片
    private List<String> storePicPath = new ArrayList<>();//店铺图片地址集合(跳转) 等同于店招图片
    /**
     * The first element of this list is sent as the logo, so at least one key is required before
     * submitting.
     */
    private List<String> storePicKey = new ArrayList<>();//店铺图片key集合 等同于店招图片
    private List<String> imgPicPath = new ArrayList<>();// 门头图片地址集合
    /**
     * Unlike the other picture data this is a single key, sent as the presenter's images value.
     */
    private String imgPicKey;// 门头图片key
    /**
     * photoKey must hold at least three keys, used in order as ID front, ID back and hand-held
     * photo.
     */
    private List<String> photoPath = new ArrayList<>();//图片地址集合(跳转)
    private List<String> photoKey = new ArrayList<>();//图片key集合

    // 请求码
    private static final int REQUEST_STORE_PHOTO = 1011;
    /**
     * The two request codes tell onActivityResult which child screen is returning, 1011 for store
     * pictures and 1012 for ID photos.
     */
    private static final int REQUEST_IDCARD_PHOTO = 1012;

    // 筹备信息（跳转）
    private String doorplate;// 门牌号
    private String jieshao;// 简介
    private String begin_business_time;// 开始营业时间
    private String end_business_time;// 结束营业时间

    @Override
    protected ApplyShopsPresenter createPresenter() {
        return new ApplyShopsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_apply_two;
    }

    @Override
    protected void getIntent(Intent intent) {
        // getExtras returns null when the intent has no extras; then every list keeps its empty
        // ArrayList and every string stays null.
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
            mlatitude = bundle.getString("mLat");
            mlongitude = bundle.getString("mLon");

            doorplate = bundle.getString("doorplate");
            jieshao = bundle.getString("jieshao");
            begin_business_time = bundle.getString("begin_business_time");
            end_business_time = bundle.getString("end_business_time");

            // Each getSerializable result replaces the initialised list, so a missing key leaves
            // the field null; the click handler checks for null before reading the lists.
            imgPicPath = (List<String>) bundle.getSerializable("imgPicPath");
            storePicKey = (List<String>) bundle.getSerializable("storePicKey");
            storePicPath = (List<String>) bundle.getSerializable("storePicPath");
            imgPicKey = bundle.getString("imgPicKey");

            photoKey = (List<String>) bundle.getSerializable("photoKey");
            photoPath = (List<String>) bundle.getSerializable("photoPath");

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

    /**
     * Picture buttons open their child screen for a result, passing earlier picks when there are
     * any. Next checks storePicKey first, then photoKey. For example, one store key and three ID
     * keys fill the presenter with type "1", empty licence values and keys 0, 1 and 2 as front,
     * back and hand-held, then call applyShops. With only two ID keys it shows the ID upload
     * toast, and with no store key the store picture toast.
     */
    @OnClick({R.id.ll_shop_photo, R.id.ll_shop_identity, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 上传店铺照片
            case R.id.ll_shop_photo:
                // Earlier picks are forwarded only when both storePicPath and imgPicPath are
                // non-empty; otherwise the screen opens with no bundle and starts from scratch.
                if (storePicPath != null && storePicPath.size() > 0 && imgPicPath != null && imgPicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("storePicKey", (Serializable) storePicKey);
                    bundle.putSerializable("storePicPath", (Serializable) storePicPath);
                    bundle.putSerializable("imgPicPath", (Serializable) imgPicPath);
                    startActivityForResult(ApproveShopFacadeActivity.class, bundle, REQUEST_STORE_PHOTO);
                } else startActivityForResult(ApproveShopFacadeActivity.class, REQUEST_STORE_PHOTO);

                break;
            // 上传身份证
            case R.id.ll_shop_identity:
                // Only photoPath decides whether the ID picks are forwarded; photoKey goes along
                // with it unchecked.
                if (photoPath != null && photoPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoKey", (Serializable) photoKey);
                    bundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivityForResult(ApproveShopIdentityActivity.class, bundle, REQUEST_IDCARD_PHOTO);
                } else startActivityForResult(ApproveShopIdentityActivity.class, REQUEST_IDCARD_PHOTO);

                break;
            // 下一步
            case R.id.tv_next:
                // 上传了店铺照片
                if (storePicKey != null && storePicKey.size() >= 1) {
                    //上传了身份证
                    if (photoKey != null && photoKey.size() >= 3) {

                        // 申请商家参数
                        //店铺名称
                        mPresenter.name = shopName;
                        // 店铺行业id
                        mPresenter.cat_id = catId;
                        // 申请模式(0:企业 1:个人)
                        mPresenter.type = "1";
                        // 真实姓名(个人申请时必传)
                        mPresenter.realname = horName;
                        // 手机号码
                        mPresenter.mobile = phone;
                        //省
                        mPresenter.province_name = mProvince;
                        //市
                        mPresenter.city_name = mCity;
                        //区县
                        mPresenter.area_name = mArea;
                        //详细地址
                        mPresenter.address = address;
                        //商家店铺经度
                        mPresenter.longitude = mlongitude;
                        //商家店铺纬度
                        mPresenter.latitude = mlatitude;
                        //简介
                        mPresenter.desc = jieshao;
                        //营业时间-开始
                        mPresenter.begin_business_time = begin_business_time;
                        //营业时间-结束
                        mPresenter.end_business_time = end_business_time;
                        //门牌号
                        mPresenter.door_number = doorplate;
                        // logo路径
                        mPresenter.logo = storePicKey.get(0);
                        // 门头路径
                        mPresenter.images = imgPicKey;
                        // 营业执照路径
                        mPresenter.business_licence = "";
                        // 营业执照补充路径
                        mPresenter.business_licence_1 = "";
                        // 身份证正面路径
                        mPresenter.card_image_front = photoKey.get(0);
                        // 身份证反面路径
                        mPresenter.card_image_opposite = photoKey.get(1);
                        // 手持身份证正面照路径
                        mPresenter.card_image_hand = photoKey.get(2);

                        // 申请商家
                        mPresenter.applyShops();

                    } else showToast("请上传身份证");
                } else showToast("请上传店铺图片");
                // Submission is asynchronous, so this case ends here and the outcome arrives later
                // in showDate or showError.
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces picks, so leaving a child screen any other way keeps the earlier
        // lists.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_STORE_PHOTO) {
                if (data != null) {
                    // Each returned extra overwrites its field; an absent key sets it to null, and
                    // the next press of next then shows the matching upload toast.
                    storePicKey = (List<String>) data.getSerializableExtra("storePicKey");
                    storePicPath = (List<String>) data.getSerializableExtra("storePicPath");
                    imgPicKey = data.getStringExtra("imgPicKey");
                    imgPicPath = (List<String>) data.getSerializableExtra("imgPicPath");
                }
            } else if (requestCode == REQUEST_IDCARD_PHOTO) {
                if (data != null) {
                    // These two lists replace the ID picks together, so their order decides which
                    // key is sent as front, back or hand-held.
                    photoKey = (List<String>) data.getSerializableExtra("photoKey");
                    photoPath = (List<String>) data.getSerializableExtra("photoPath");
                }
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Errors from the presenter are shown only as a toast, and the screen stays open so the
        // user can submit again.
        showToast(msg);
    }

    @Override
    public void showDate(ApplyShopBean shopBean) {
        // Status 0 opens PersonalApplyThree. Any other value, including one outside the four
        // listed, opens ShopApplyThree with page 1.
        int bond_status = shopBean.getBond_status();// 1:缴纳保证金 2:保证金确认 3:已入驻 0:提交信息
        if (bond_status == 0) {//0:提交信息
            startActivity(PersonalApplyThree.class);
        } else {//1:缴纳保证金 2:保证金确认 3:已入驻
            Bundle bundle = new Bundle();
            bundle.putInt("page", 1);
            startActivity(ShopApplyThree.class, bundle);
        }
    }
}
