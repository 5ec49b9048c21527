/*
 * Shows a shop-management form that is filled from the server, edited by the user and saved back
 * through ShopMagerPresenter. initData builds the time picker and asks the presenter for the shop
 * categories. It also asks for either the regular shop detail (shop_type 1) or the takeaway shop
 * detail (shop_type 2). The presenter answers through shop_catList, getShopDeteil or
 * getWaimaiShopDeteil, which fill the form fields and the image path and key lists. The address
 * comes back through an EventBus AddressChooseEvent and the photos through onActivityResult. The
 * toolbar save button runs commit, which copies everything into the presenter's public fields
 * before calling getEditShop or applyShops.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.AnswerWaimaiGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.data.entity.answer.bean.ApplyShopBean;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.dorvefen.reader.dialog.ActionSheetListDialog;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopMagerContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopMagerPresenter;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApproveShopBusinessActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApproveShopFacadeActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApproveShopIdentityActivity;
import com.dorvefen.reader.ui.activity.mine.AddressMapActivity;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 店铺管理
 */
public class ShopMagerActivity extends BasePhotoMvpActivity<ShopMagerPresenter> implements ShopMagerContract.View {
    /**
     * Request codes that tell onActivityResult which photo screen returned, so each value has to
     * stay distinct from the others.
     */
    private static final int REQUEST_STORE_PHOTO = 1011;
    private static final int REQUEST_IDCARD_PHOTO = 1012;
    private static final int REQUEST_BUSINESS_PHOTO = 1013;

    @BindView(R.id.et_apply_persen)
    EditText etApplyPersen;
    @BindView(R.id.et_apply_phone)
    EditText etApplyPhone;
    @BindView(R.id.et_apply_name)
    EditText etApplyName;
    @BindView(R.id.tv_apply_type)
    TextView tvApplyType;
    @BindView(R.id.tv_apply_starttime)
    TextView tvApplyStarttime;
    @BindView(R.id.tv_apply_endtime)
    TextView tvApplyEndtime;
    @BindView(R.id.tv_apply_address)
    TextView tvApplyAddress;
    @BindView(R.id.et_apply_jieshao)
    EditText etApplyJieshao;
    @BindView(R.id.et_doorplate)
    EditText et_doorplate;
    @BindView(R.id.shop_photo_status)
    TextView shop_photo_status;
    @BindView(R.id.ll_shop_business)
    LinearLayout llShopBusiness;
    //店主提交图片
    private List<String> storePicPath = new ArrayList<>();//提交店铺封面图片
    /**
     * Upload keys for the cover image. commit sends only element 0 as the logo and refuses to save
     * while the list is empty or its first entry is empty.
     */
    private List<String> storePicKey = new ArrayList<>();
    /**
     * Display paths of the environment images, handed to the facade screen for preview; the value
     * actually submitted is the single string imgPicKey.
     */
    private List<String> imgPicPath = new ArrayList<>();//提交店铺环境图片
    /**
     * A single string rather than a list, set either by a loaded detail or by the facade screen's
     * result. commit requires it to be non-empty.
     */
    private String imgPicKey;

    /**
     * Display paths of the ID images in the order front, back, hand-held; the list is passed to
     * the identity screen so it can show what is already there.
     */
    private List<String> photoPath = new ArrayList<>();//提交身份证图片
    /**
     * Upload keys in the same order as photoPath. commit for shop_type 2 reads indexes 0, 1 and 2,
     * and only setWaiMaiDate fills this list.
     */
    private List<String> photoKey = new ArrayList<>();//身份证上传key

    /**
     * Display paths of the two business-licence images, in order, passed to the business screen
     * for preview.
     */
    private List<String> businessPicPath = new ArrayList<>();//提交营业执照
    /**
     * Upload keys of the licence images; commit for shop_type 2 reads indexes 0 and 1, and only
     * setWaiMaiDate fills this list.
     */
    private List<String> businessPicKey = new ArrayList<>();


    /**
     * An empty string means no category has been chosen. commit rejects that, and showShopType
     * uses the value to pre-check the matching item.
     */
    private String cat_id = "";
    /**
     * Hold the text produced by TimeUtils.timeFormart_h_m, or the loaded detail value. Each stays
     * empty until one of those sets it, and commit rejects an empty value.
     */
    private String begin_business_time = "";
    private String end_business_time = "";
    /**
     * Filled by the AddressChooseEvent handler or by a loaded detail; mArea falls back to mCity
     * whenever the area is empty.
     */
    private String mProvince, mCity, mArea, mAddress;//地址选择地址省市区
    private String mLat, mLon;
    /**
     * A single picker serves both time fields; isEndTime decides which field receives the
     * selection.
     */
    private TimePickerView pvOptions;
    private boolean isEndTime;

    /**
     * Also chooses which detail request loadDate sends and which submit call commit makes. With
     * the default 0, neither a detail request nor a submit request is made.
     */
    private int shop_type = 0;//从哪里过来的，1为编辑店铺 2为修改外卖店铺
    private int type=0;// 为1时隐藏营业执照入口

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopmanager;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            shop_type = bundle.getInt("shop_type", 0);
            type=bundle.getInt("type",0);
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("店铺管理");
        getSubTitle().setText("保存");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setOnClickListener(v -> commit());
        if(type==1){
            llShopBusiness.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first missing one with a single toast.
     * Only after every check passes are the values copied into the presenter's public fields,
     * which the presenter's request methods read, so these assignments must come before the
     * getEditShop or applyShops call.
     */
    private void commit() {
        String realname = etApplyPersen.getText().toString().trim();
        if (TextUtils.isEmpty(realname)) {
            showToast("请输入申请人");
            return;
        }
        String phone = etApplyPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入联系电话");
            return;
        }
        String name = etApplyName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入店铺名称");
            return;
        }
        if (TextUtils.isEmpty(cat_id)) {
            showToast("请选择店铺类型");
            return;
        }
        if (TextUtils.isEmpty(begin_business_time)) {
            showToast("请选择营业开始时间");
            return;
        }
        if (TextUtils.isEmpty(end_business_time)) {
            showToast("请选择营业结束时间");
            return;
        }
        // The address counts as chosen only when both the province and the latitude are set, which
        // the event handler and both detail loaders do.
        if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mLat)) {
            showToast("请选择店铺地址");
            return;
        }
        String dooep = et_doorplate.getText().toString().trim();
        if (TextUtils.isEmpty(dooep)) {
            showToast("请输入门牌号");
            return;
        }
        String jieshao = etApplyJieshao.getText().toString().trim();
        if (TextUtils.isEmpty(jieshao)) {
            showToast("请输入店铺介绍");
            return;
        }
        // The logo is taken from storePicKey.get(0) below, so the first element has to exist and
        // be non-empty.
        if (storePicKey == null || storePicKey.size() == 0 || TextUtils.isEmpty(storePicKey.get(0))) {
            showToast("请上传店铺logo");
            return;
        }
        if (TextUtils.isEmpty(imgPicKey)) {
            showToast("请上传店铺图片");
            return;
        }
        mPresenter.realname = realname;
        mPresenter.mobile = phone;
        mPresenter.name = name;
        mPresenter.cat_id = cat_id;
        mPresenter.begin_business_time = begin_business_time;
        mPresenter.end_business_time = end_business_time;
        mPresenter.desc = jieshao;
        mPresenter.door_number = dooep;
        mPresenter.province_name = mProvince;
        mPresenter.city_name = mCity;
        mPresenter.area_name = mArea;
        mPresenter.address = mAddress;
        mPresenter.latitude = mLat;
        mPresenter.longitude = mLon;
        mPresenter.logo = storePicKey.get(0);
        mPresenter.images = imgPicKey;
        // shop_type 1 sends an edit request. shop_type 2 sets type "3" and attaches the licence
        // and ID keys by position, for example photoKey [front, back, hand] becomes
        // card_image_front, card_image_opposite and card_image_hand, then calls applyShops.
        if (shop_type == 1) {
            mPresenter.getEditShop();
        } else if (shop_type == 2) {
            mPresenter.type = "3";
            mPresenter.business_licence = businessPicKey.get(0);//营业执照照片1
            mPresenter.business_licence_1 = businessPicKey.get(1);//营业执照照片2
            mPresenter.card_image_front = photoKey.get(0);//身份证正面照片
            mPresenter.card_image_opposite = photoKey.get(1);//身份证反面照片
            mPresenter.card_image_hand = photoKey.get(2);//用户拿着身份证照片
            mPresenter.applyShops();

        }
    }

    @Override
    protected void initListener() {
        // Turns on EventBus for this activity, which the @Subscribe handler needs in order to
        // receive the address chosen on AddressMapActivity.
        setUseEventBus();//使用EventBus
    }

    @Override
    protected void initData() {
        // The picker is built before any tap on a time field; those taps still check it for null
        // before showing it.
        shoeTimePicker();
        loadDate();

    }

    /**
     * Categories are always requested, and the detail request depends on shop_type. The results
     * arrive later through shop_catList, getShopDeteil or getWaimaiShopDeteil.
     */
    private void loadDate() {
        mPresenter.redShopCat();
        if (shop_type == 1) {
            mPresenter.getShopDetail();
        } else if (shop_type == 2) {
            mPresenter.getWaimaiShopDetail();
        }

    }

    @Override
    protected ShopMagerPresenter createPresenter() {
        return new ShopMagerPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showDate(ApplyShopBean shopBean) {
        showToast("完善成功");
        EventBus.getDefault().post(new AnswerMineEvent(1));
        finish();
    }

    @OnClick({R.id.ll_shop_photo, R.id.ll_shop_identity, R.id.ll_shop_business, R.id.tv_apply_type, R.id.tv_apply_starttime, R.id.tv_apply_endtime, R.id.tv_apply_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_photo://上传店铺照片
                if (storePicPath != null && storePicPath.size() > 0 && imgPicPath != null && imgPicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("storePicKey", (Serializable) storePicKey);
                    bundle.putSerializable("storePicPath", (Serializable) storePicPath);
                    bundle.putSerializable("imgPicPath", (Serializable) imgPicPath);
                    startActivityForResult(ApproveShopFacadeActivity.class, bundle, REQUEST_STORE_PHOTO);
                } else {
                    startActivityForResult(ApproveShopFacadeActivity.class, REQUEST_STORE_PHOTO);
                }
                break;
            case R.id.ll_shop_identity://上传身份证
                if (photoPath != null && photoPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 1);
                    bundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivityForResult(ApproveShopIdentityActivity.class, bundle, REQUEST_IDCARD_PHOTO);
                } else {
                    startActivityForResult(ApproveShopIdentityActivity.class, REQUEST_IDCARD_PHOTO);
                }

                break;
            case R.id.ll_shop_business:
                if (businessPicPath != null && businessPicPath.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", 1);
                    bundle.putSerializable("businessPicPath", (Serializable) businessPicPath);
                    startActivityForResult(ApproveShopBusinessActivity.class, bundle, REQUEST_BUSINESS_PHOTO);
                } else {
                    startActivityForResult(ApproveShopBusinessActivity.class, REQUEST_BUSINESS_PHOTO);
                }
                break;
            case R.id.tv_apply_type://类型
                hideKeyboard();
                showShopType();
                break;
            case R.id.tv_apply_starttime:
                // isEndTime is set before the picker opens because the shared listener reads it at
                // the moment a time is chosen.
                isEndTime = false;
                hideKeyboard();
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_apply_endtime:
                isEndTime = true;
                hideKeyboard();
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_apply_address:
                // Passes the current address so the map can start from it. The chosen address does
                // not come back as an activity result but through the AddressChooseEvent handler.
                Bundle bundle = new Bundle();
                bundle.putString("mProvince", mProvince);
                bundle.putString("mCity", mCity);
                bundle.putString("mArea", mArea);
                bundle.putString("mLon", mLon);
                bundle.putString("mLat", mLat);
                startActivity(AddressMapActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_STORE_PHOTO) {//店铺照片
                if (data != null) {
                    storePicKey = (List<String>) data.getSerializableExtra("storePicKey");
                    storePicPath = (List<String>) data.getSerializableExtra("storePicPath");
                    imgPicKey = data.getStringExtra("imgPicKey");
                    imgPicPath = (List<String>) data.getSerializableExtra("imgPicPath");
                }

            } else if (requestCode == REQUEST_IDCARD_PHOTO) {//提交身份证
                if (data != null) {

                    photoPath = (List<String>) data.getSerializableExtra("photoPath");
                }

            } else if (requestCode == REQUEST_BUSINESS_PHOTO) {//提交营业执照
                if (data != null) {

                    businessPicPath = (List<String>) data.getSerializableExtra("businessPicPath");
                }
            }
        }
    }

    //地址选择完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressChooseEvent addressChooseEvent) {
        // The label shows only mAddress. The area fallback to mCity is applied after the label is
        // set, so it affects only the values submitted by commit.
        if (addressChooseEvent != null) {
            mProvince = addressChooseEvent.getProvince();
            mCity = addressChooseEvent.getCity();
            mArea = addressChooseEvent.getArea();
            mLat = addressChooseEvent.getLatitude();
            mLon = addressChooseEvent.getLongitude();
            mAddress = addressChooseEvent.getAddress();
            tvApplyAddress.setText(mAddress);
            if (TextUtils.isEmpty(mArea)) {
                mArea = mCity;
            }
        }
    }

    private void shoeTimePicker() {//时间选择器
        // The type array shows only the hour and minute columns; the wheels are cyclic and a tap
        // outside does not dismiss the picker. The chosen Date is formatted once and written to
        // both the visible label and the field commit submits.
        pvOptions = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String h_m = TimeUtils.timeFormart_h_m(date.getTime());
                if (isEndTime) {
                    tvApplyEndtime.setText(h_m);
                    end_business_time = h_m;
                } else {
                    tvApplyStarttime.setText(h_m);
                    begin_business_time = h_m;
                }
            }

        })
                .setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "点", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    /**
     * Filled by shop_catList; showShopType does nothing while the list is empty, for example
     * before the category response arrives.
     */
    List<ShopTypeBean> typeBeans = new ArrayList<>();

    //店铺类型
    private void showShopType() {
        // With no cat_id, the first item is checked. Otherwise the item whose id equals cat_id is
        // checked and all others are cleared, so cat_id "5" with ids ["3","5"] checks the second
        // item. A pick stores the id for commit and shows the name.
        if (typeBeans != null && typeBeans.size() > 0) {
            ActionSheetListDialog sheetListDialog = new ActionSheetListDialog(this);
            if (TextUtils.isEmpty(cat_id)) {
                typeBeans.get(0).setChecked(true);
            } else {
                for (int i = 0; i < typeBeans.size(); i++) {
                    if (cat_id.equals(typeBeans.get(i).getId())) {
                        typeBeans.get(i).setChecked(true);
                    } else {
                        typeBeans.get(i).setChecked(false);
                    }
                }
            }
            sheetListDialog.setAdapterData(typeBeans);
            sheetListDialog.setActionListener(new ActionSheetListDialog.ActionListener() {
                @Override
                public void getData(ShopTypeBean shopTypeBean) {
                    cat_id = shopTypeBean.getId();
                    tvApplyType.setText(shopTypeBean.getName());
                }
            });
            sheetListDialog.show();
        }
    }

    @Override
    public void shop_catList(ShopCatsBean surroundBean) {
        List<ShopCatsBean.DataBean> beanList = surroundBean.getData();
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                String id = beanList.get(i).getId();
                String name = beanList.get(i).getName();
                ShopTypeBean bean = new ShopTypeBean();
                bean.setId(id);
                bean.setName(name);
                typeBeans.add(bean);
            }
        }
    }

    @Override
    public void getShopDeteil(AnswerGetInfoBean indexBean) {
        setDate(indexBean);
    }

    /**
     * Fills the form from the regular shop detail. Applicant, phone and shop name become
     * non-focusable so they cannot be edited, while door number and description stay editable.
     * Category, times, coordinates and address are copied into the fields commit submits. Logo and
     * image values are added to the lists, the status label reads "已上传" when a logo display path
     * or an image key exists, and the ID and licence display paths are added in order, skipping
     * empty ones. ID and licence keys are not loaded here.
     */
    private void setDate(AnswerGetInfoBean indexBean) {
        etApplyPersen.setText(indexBean.getRealname());
        etApplyPersen.setSelection(etApplyPersen.getText().length());//将光标移至文字末尾
        etApplyPersen.setFocusable(false);
        etApplyPersen.setFocusableInTouchMode(false);
        etApplyPhone.setText(indexBean.getMobile());
        etApplyPhone.setSelection(etApplyPhone.getText().length());//将光标移至文字末尾
        etApplyPhone.setFocusable(false);
        etApplyPhone.setFocusableInTouchMode(false);
        etApplyName.setText(indexBean.getName());
        etApplyName.setSelection(etApplyName.getText().length());//将光标移至文字末尾
        etApplyName.setFocusable(false);
        etApplyName.setFocusableInTouchMode(false);
        et_doorplate.setText(indexBean.getDoor_number());
        et_doorplate.setSelection(et_doorplate.getText().length());//将光标移至文字末尾
        tvApplyType.setText(indexBean.getCat_name());
        tvApplyStarttime.setText(indexBean.getBegin_business_time());
        tvApplyEndtime.setText(indexBean.getEnd_business_time());
        tvApplyAddress.setText(indexBean.getAddress());
        etApplyJieshao.setText(indexBean.getDesc());
        etApplyJieshao.setSelection(etApplyJieshao.getText().length());
        cat_id = indexBean.getCat_id();
        begin_business_time = indexBean.getBegin_business_time();
        end_business_time = indexBean.getEnd_business_time();
        mLat = indexBean.getLatitude();
        mLon = indexBean.getLongitude();
        mProvince = indexBean.getProvince_name();
        mCity = indexBean.getCity_name();
        String area_name = indexBean.getArea_name();
        if (TextUtils.isEmpty(area_name)) {
            mArea = mCity;
        } else {
            mArea = indexBean.getArea_name();
        }
        mAddress = indexBean.getAddress();
        //店铺图片
        String logo_show = indexBean.getLogo_show();
        String logo = indexBean.getLogo();
        if (!TextUtils.isEmpty(logo)) {
            storePicKey.add(logo);
        }
        if (!TextUtils.isEmpty(logo_show)) {
            storePicPath.add(logo_show);
        }
        List<String> show_images = indexBean.getShow_images();
        if (show_images != null && show_images.size() > 0) {
            imgPicPath.addAll(show_images);
        }
        imgPicKey = indexBean.getImages();

        // Either a logo display path or an image key is enough to mark the photos as uploaded.
        if (!TextUtils.isEmpty(logo_show) || !TextUtils.isEmpty(imgPicKey)) {
            shop_photo_status.setText("已上传");
        }
        //身份证图片
        String card_image_front_show = indexBean.getCard_image_front_show();
        String card_image_opposite_show = indexBean.getCard_image_opposite_show();
        String card_image_hand_show = indexBean.getCard_image_hand_show();
        if (!TextUtils.isEmpty(card_image_front_show)) {
            photoPath.add(card_image_front_show);
        }
        if (!TextUtils.isEmpty(card_image_opposite_show)) {
            photoPath.add(card_image_opposite_show);
        }
        if (!TextUtils.isEmpty(card_image_hand_show)) {
            photoPath.add(card_image_hand_show);

        }
        //营业执照
        String business_licence_show = indexBean.getBusiness_licence_show();
        String business_licence_1_show = indexBean.getBusiness_licence_1_show();
        if (!TextUtils.isEmpty(business_licence_show)) {
            businessPicPath.add(business_licence_show);
        }
        if (!TextUtils.isEmpty(business_licence_1_show)) {
            businessPicPath.add(business_licence_1_show);
        }

    }

    @Override
    public void getWaimaiShopDeteil(AnswerWaimaiGetInfoBean indexBean) {

        setWaiMaiDate(indexBean);
    }

    @SuppressLint("SetTextI18n")
    private void setWaiMaiDate(AnswerWaimaiGetInfoBean indexBean) {
        etApplyPersen.setText(indexBean.getContact_name());
        etApplyPersen.setSelection(etApplyPersen.getText().length());//将光标移至文字末尾
        etApplyPersen.setFocusable(false);
        etApplyPersen.setFocusableInTouchMode(false);
        etApplyPhone.setText(indexBean.getPhone());
        etApplyPhone.setSelection(etApplyPhone.getText().length());//将光标移至文字末尾
        etApplyPhone.setFocusable(false);
        etApplyPhone.setFocusableInTouchMode(false);
        etApplyName.setText(indexBean.getName());
        etApplyName.setSelection(etApplyName.getText().length());//将光标移至文字末尾
        etApplyName.setFocusable(false);
        etApplyName.setFocusableInTouchMode(false);

        mLat = indexBean.getLatitude();
        mLon = indexBean.getLongitude();
        mProvince = indexBean.getProvince_name();
        mCity = indexBean.getCity_name();
        String area_name = indexBean.getArea_name();
        if (TextUtils.isEmpty(area_name)) {
            mArea = mCity;
        } else {
            mArea = indexBean.getArea_name();
        }

        mAddress = indexBean.getAddress();
        tvApplyAddress.setText(mProvince + mCity + mArea + mAddress);
        //店铺图片
        String logo = indexBean.getLogo();
        String logo_show = indexBean.getLogo_show();
        if (!TextUtils.isEmpty(logo)) {
            storePicKey.add(logo);
        }
        if (!TextUtils.isEmpty(logo_show)) {
            storePicPath.add(logo_show);
        }
        List<String> show_images = indexBean.getImages_show();
        if (show_images != null && show_images.size() > 0) {
            imgPicPath.addAll(show_images);
        }
        imgPicKey = indexBean.getImages();

        if (!TextUtils.isEmpty(logo_show) || !TextUtils.isEmpty(imgPicKey)) {
            shop_photo_status.setText("已上传");
        }
        //身份证图片 1、身份证正面 2、身份证反面 3、手持身份证半身照
        String card_image_front_show = indexBean.getId_img_1_show();
        String card_image_opposite_show = indexBean.getId_img_2_show();
        String card_image_hand_show = indexBean.getId_img_3_show();
        if (!TextUtils.isEmpty(card_image_front_show)) {
            photoPath.add(card_image_front_show);
        }
        if (!TextUtils.isEmpty(card_image_opposite_show)) {
            photoPath.add(card_image_opposite_show);
        }
        if (!TextUtils.isEmpty(card_image_hand_show)) {
            photoPath.add(card_image_hand_show);

        }

        // Empty keys are skipped, so later entries shift forward: an empty front key with back and
        // hand present gives photoKey [back, hand], with the back key at index 0.
        String card_image_front = indexBean.getId_img_1();
        String card_image_opposite = indexBean.getId_img_2();
        String card_image_hand = indexBean.getId_img_3();
        if (!TextUtils.isEmpty(card_image_front)) {
            photoKey.add(card_image_front);
        }
        if (!TextUtils.isEmpty(card_image_opposite)) {
            photoKey.add(card_image_opposite);
        }
        if (!TextUtils.isEmpty(card_image_hand)) {
            photoKey.add(card_image_hand);

        }
        //营业执照
        String business_licence_show = indexBean.getLincense_1_show();
        String business_licence_1_show = indexBean.getLincense_2_show();
        if (!TextUtils.isEmpty(business_licence_show)) {
            businessPicPath.add(business_licence_show);
        }
        if (!TextUtils.isEmpty(business_licence_1_show)) {
            businessPicPath.add(business_licence_1_show);
        }
        // Licence keys follow the same skip rule, so an empty first key leaves the second one at
        // index 0.
        String business_licence = indexBean.getLincense_1();
        String business_licence_1 = indexBean.getLincense_2();
        if (!TextUtils.isEmpty(business_licence)) {
            businessPicKey.add(business_licence);
        }
        if (!TextUtils.isEmpty(business_licence_1)) {
            businessPicKey.add(business_licence_1);
        }
    }

    @Override
    public void editShop() {
        showToast("编辑成功");
        finish();
    }
}
