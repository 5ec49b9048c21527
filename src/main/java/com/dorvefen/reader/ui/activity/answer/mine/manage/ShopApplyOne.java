/*
 * Runs the first step of a shop application form. It collects applicant, shop, business-hours and
 * address fields, and on a repeat application fills them and the image lists from the presenter's
 * shop detail. Submission happens in two phases: tapping next checks the phone and code locally
 * and asks the presenter to verify the SMS code, and only the presenter's smsSuccess callback runs
 * commit, which checks every field again and forwards them in a Bundle. The address arrives
 * through an EventBus AddressChooseEvent, the category through a dialog built from the presenter's
 * list, and the hours through one shared time picker. The page extra picks both the visible layout
 * block and the second-step activity.
 */
package com.dorvefen.reader.ui.activity.answer.mine.manage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerGetInfoBean;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.dialog.ActionSheetsListDialog;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.mvp.contract.answer.ApplyShopOneContract;
import com.dorvefen.reader.mvp.presenter.answer.ApplyShopOnePresenter;
import com.dorvefen.reader.ui.activity.mine.AddressMapActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.utils.RegularUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopApplyOne extends BaseMvpActivity<ApplyShopOnePresenter> implements ApplyShopOneContract.View {
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_hor_name)
    EditText editHorName;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_time_start)
    TextView tv_shop_time_start;
    @BindView(R.id.tv_shop_time_end)
    TextView tv_shop_time_end;
    @BindView(R.id.et_apply_jieshao)
    EditText et_apply_jieshao;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_doorplate)
    EditText etDoorplate;

    /**
     * Request code passed when either second-step activity is launched from commit.
     */
    private static final int REQUEST_APPLY_SHOP = 1010;
    /**
     * Read from the launching intent; 1 shows the personal block and routes commit to
     * PersonalApplyTwo, and any other value, including the default 0, keeps the shop block and
     * routes to ShopApplyTwo.
     */
    private int page;
    /**
     * Set by the category dialog or by prefill; while empty, the category dialog preselects its
     * first entry.
     */
    private String catId;
    /**
     * The location fields are filled either by the address event or by setDate. They are passed to
     * the map screen and forwarded by commit.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mLon;
    private String mLat;
    /**
     * The two hour strings are written by the shared picker or by prefill, and commit refuses to
     * continue while either is empty.
     */
    private String begin_business_time;
    private String end_business_time;
    private CountTimer mCountTimer;
    /**
     * When true, initData requests the existing shop detail and commit forwards the image lists.
     */
    private boolean isAgain = false;
    /**
     * Tells the shared picker callback which field to write; each time-row click sets it before
     * showing the picker.
     */
    private boolean isEndTime;
    private TimePickerView pvOptions;
    /**
     * The image lists are filled only by setDate and forwarded only when isAgain is set. Each path
     * list holds the *_show values, and the matching key list holds the plain values.
     */
    private List<String> storePicPath = new ArrayList<>();
    private List<String> storePicKey = new ArrayList<>();
    private List<String> imgPicPath = new ArrayList<>();
    private String imgPicKey;
    private List<String> photoPath = new ArrayList<>();
    private List<String> photoKey = new ArrayList<>();
    private List<String> businessPicPath = new ArrayList<>();
    private List<String> businessPicKey = new ArrayList<>();

    @Override
    protected ApplyShopOnePresenter createPresenter() {
        return new ApplyShopOnePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_apply_one;
    }

    @Override
    protected void initView() {
        setToolBarTitle("商家入驻");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void getIntent(Intent intent) {
        // With no extras, page stays 0 and isAgain stays false, giving the shop path with no
        // prefill.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            isAgain = bundle.getBoolean("isAgain", false);
        }
    }


    @Override
    protected void initListener() {
        // Registration is required for the AddressChooseEvent subscriber below to receive
        // anything.
        setUseEventBus();
    }

    /**
     * Delivered on the main thread because it writes to tvAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressChooseEvent event) {
        if (event != null) {
            mProvince = event.getProvince();
            mCity = event.getCity();
            mArea = event.getArea();
            mLat = event.getLatitude();
            mLon = event.getLongitude();
            // The label is built before the area fallback below, so an empty area shows province,
            // city and address, while mArea still ends up holding the city.
            tvAddress.setText(mProvince + mCity + mArea + event.getAddress());
            // Ensures a non-empty area is forwarded when the chosen location has none, using the
            // city instead.
            if (TextUtils.isEmpty(mArea)) {
                mArea = mCity;
            }
        }
    }

    @Override
    protected void initData() {
        // The picker must exist before a time row can be clicked; the click handlers also skip
        // show() when it is null.
        shoeTimePicker();
        if (page == 1) {
            llShop.setVisibility(View.GONE);
            llPersonal.setVisibility(View.VISIBLE);
        }
        // 60000 ms total with 1000 ms ticks gives 60 one-second steps shown on the get-code
        // button; the timer starts only in startCountDown.
        mCountTimer = new CountTimer(60000, 1000, tvGetcode);
        mPresenter.homeIndex(this);
        // The prefill arrives later through getShopDeteil, which hands it to setDate.
        if (isAgain) {
            mPresenter.getShopDetail();
        }
    }

    /**
     * 营业时间（时、分）的选择
     */
    private void shoeTimePicker() {
        // A single picker serves both time rows. The callback reads isEndTime when a time is
        // confirmed, so a click that last set the flag to true makes the result go to the end
        // field.
        pvOptions = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = TimeUtils.timeFormart_h_m(date.getTime());
                if (isEndTime) {
                    tv_shop_time_end.setText(dateStr);
                    end_business_time = dateStr;
                } else {
                    tv_shop_time_start.setText(dateStr);
                    begin_business_time = dateStr;
                }
            }
        }).setType(new boolean[]{false, false, false, true, true, false})// 只显示时、分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.WHITE)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "点", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    @OnClick({R.id.ll_address, R.id.rl_shop_time_start, R.id.rl_shop_time_end, R.id.rl_shop_type, R.id.tv_getcode, R.id.tv_next})
    public void onViewClicked(View view) {
        // Read once here and reused by both the get-code and next branches.
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_getcode:
                // A code is requested only for a number that passes the mobile check; the
                // countdown starts later, when the presenter calls startCountDown.
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.getPhoneCode(phone, "9", "1");
                break;
            case R.id.ll_address:
                // The map screen opens only once the presenter holds a positionEntity; until then
                // the tap does nothing. The current selection is passed so the map can start from
                // it, and positionEntity is sent as a JSON string.
                if (mPresenter.positionEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mProvince", mProvince);
                    bundle.putString("mCity", mCity);
                    bundle.putString("mArea", mArea);
                    bundle.putString("mLon", mLon);
                    bundle.putString("mLat", mLat);
                    bundle.putString("positionEntity", GsonUtils.getInstant().toJson((Object) mPresenter.positionEntity));
                    startActivity(AddressMapActivity.class, bundle);
                }
                break;
            case R.id.rl_shop_type:
                // The category list is requested again on every tap, and each reply builds a new
                // dialog in onCatListData.
                mPresenter.shopCatList();
                break;
            case R.id.rl_shop_time_start:
                isEndTime = false;
                hideKeyboard();
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_shop_time_end:
                isEndTime = true;
                hideKeyboard();
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            // Next does not commit directly; it runs only the phone and code checks, then asks the
            // presenter to verify the code. For example, a 5-character code stops at the length
            // check with a toast and no request is sent.
            case R.id.tv_next:
                String code = editCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else if (code.length() != 6) {
                    showToast("请输入正确验证码");
                } else {
                    mPresenter.smsChecked(phone, "9", code);
                }
                break;
        }
    }

    /**
     * Runs only after SMS verification. Fields are read fresh and checked in order, and the first
     * failure shows its single toast and stops. Category and address are judged by their displayed
     * text, not by catId or coordinates.
     */
    private void commit() {
        String phone = etPhone.getText().toString().trim();
        String horName = editHorName.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String shopType = tvShopType.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();
        String shopName = etShopName.getText().toString().trim();
        String doorplate = etDoorplate.getText().toString().trim();
        String apply_jieshao = et_apply_jieshao.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!RegularUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else if (code.length() != 6) {
            showToast("请输入正确验证码");
        } else if (TextUtils.isEmpty(horName)) {
            showToast("请输入申请人姓名");
        } else if (TextUtils.isEmpty(shopName)) {
            showToast("请输入店铺名称");
        } else if (TextUtils.isEmpty(shopType)) {
            showToast("请选择经营类目");
        } else if (TextUtils.isEmpty(begin_business_time)) {
            showToast("请选择营业开始时间");
        } else if (TextUtils.isEmpty(end_business_time)) {
            showToast("请选择营业结束时间");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请选择店铺地址");
        } else if (TextUtils.isEmpty(doorplate)) {
            showToast("请输入门牌号");
        } else if (TextUtils.isEmpty(apply_jieshao)) {
            showToast("请输入店铺介绍");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("horName", horName);
            bundle.putString("phone", phone);
            bundle.putString("code", code);
            bundle.putString("shopName", shopName);
            bundle.putString("catId", catId);
            bundle.putString("mProvince", mProvince);
            bundle.putString("mCity", mCity);
            bundle.putString("mArea", mArea);
            bundle.putString("address", address);
            bundle.putString("begin_business_time", begin_business_time);
            bundle.putString("end_business_time", end_business_time);
            bundle.putString("jieshao", apply_jieshao);
            bundle.putString("mLat", mLat);
            bundle.putString("mLon", mLon);
            bundle.putString("doorplate", doorplate);
            // On a first application the image keys are left out of the Bundle, so the second step
            // receives only the text fields.
            if (isAgain) {
                bundle.putSerializable("storePicKey", (Serializable) storePicKey);
                bundle.putSerializable("storePicPath", (Serializable) storePicPath);
                bundle.putSerializable("imgPicPath", (Serializable) imgPicPath);
                bundle.putString("imgPicKey", imgPicKey);
                bundle.putSerializable("photoPath", (Serializable) photoPath);
                bundle.putSerializable("photoKey", (Serializable) photoKey);
                bundle.putSerializable("businessPicPath", (Serializable) businessPicPath);
                bundle.putSerializable("businessPicKey", (Serializable) businessPicKey);
            }
            // Same page rule as the layout switch in initData.
            if (page == 1) {
                startActivityForResult(PersonalApplyTwo.class, bundle, REQUEST_APPLY_SHOP);
            } else {
                startActivityForResult(ShopApplyTwo.class, bundle, REQUEST_APPLY_SHOP);
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void startCountDown() {
        // Null check needed because onDestroy clears the timer; focus then moves to the code field
        // so the user can type the received code.
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        editCode.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        // Cancelled and cleared so no further ticks touch the button after the activity is gone.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @Override
    public void onCatListData(List<ShopCatsBean.DataBean> dataBeans) {
        ActionSheetsListDialog sheetListDialog = new ActionSheetsListDialog(this);
        if (TextUtils.isEmpty(catId)) {
            dataBeans.get(0).setChecked(true);
        } else {
            for (int i = 0; i < dataBeans.size(); i++) {
                if (catId.equals(dataBeans.get(i).getId())) {
                    dataBeans.get(i).setChecked(true);
                } else {
                    dataBeans.get(i).setChecked(false);
                }
            }
        }
        sheetListDialog.setAdapterData(dataBeans);
        sheetListDialog.setActionListener(new ActionSheetsListDialog.ActionListener() {
            @Override
            public void getData(ShopCatsBean.DataBean data) {
                catId = data.getId();
                tvShopType.setText(data.getName());
            }
        });
        sheetListDialog.show();
    }

    @Override
    public void getShopDeteil(AnswerGetInfoBean indexBean) {
        setDate(indexBean);
    }

    @Override
    public void smsSuccess() {
        commit();
    }

    /**
     * Fills every field with the cursor placed at the end of its text, and stores the hidden
     * values commit needs. An empty area name falls back to the city, as in the address event.
     */
    private void setDate(AnswerGetInfoBean data) {
        editHorName.setText(data.getRealname());
        editHorName.setSelection(editHorName.getText().length());
        etPhone.setText(data.getMobile());
        etPhone.setSelection(etPhone.getText().length());
        etShopName.setText(data.getName());
        etShopName.setSelection(etShopName.getText().length());
        etDoorplate.setText(data.getDoor_number());
        etDoorplate.setSelection(etDoorplate.getText().length());
        tvShopType.setText(data.getCat_name());
        tv_shop_time_start.setText(data.getBegin_business_time());
        tv_shop_time_end.setText(data.getEnd_business_time());
        tvAddress.setText(data.getAddress());
        et_apply_jieshao.setText(data.getDesc());
        et_apply_jieshao.setSelection(et_apply_jieshao.getText().length());
        catId = data.getCat_id();
        begin_business_time = data.getBegin_business_time();
        end_business_time = data.getEnd_business_time();
        mLat = data.getLatitude();
        mLon = data.getLongitude();
        mProvince = data.getProvince_name();
        mCity = data.getCity_name();
        String area_name = data.getArea_name();
        if (TextUtils.isEmpty(area_name)) {
            mArea = mCity;
        } else {
            mArea = data.getArea_name();
        }
        String logo_show = data.getLogo_show();
        String logo = data.getLogo();
        // Only non-empty values are appended, in a fixed order. For example, if front and hand
        // images are present but the opposite one is empty, photoPath ends up holding two entries,
        // front then hand.
        if (!TextUtils.isEmpty(logo)) {
            storePicKey.add(logo);
        }
        if (!TextUtils.isEmpty(logo_show)) {
            storePicPath.add(logo_show);
        }
        List<String> show_images = data.getShow_images();
        if (show_images != null && show_images.size() > 0) {
            imgPicPath.addAll(show_images);
        }
        // Stored as a single string, unlike the show images, which are copied as a list.
        imgPicKey = data.getImages();
        String card_image_front_show = data.getCard_image_front_show();
        String card_image_opposite_show = data.getCard_image_opposite_show();
        String card_image_hand_show = data.getCard_image_hand_show();
        if (!TextUtils.isEmpty(card_image_front_show)) {
            photoPath.add(card_image_front_show);
        }
        if (!TextUtils.isEmpty(card_image_opposite_show)) {
            photoPath.add(card_image_opposite_show);
        }
        if (!TextUtils.isEmpty(card_image_hand_show)) {
            photoPath.add(card_image_hand_show);
        }
        String card_image_front = data.getCard_image_front();
        String card_image_opposite = data.getCard_image_opposite();
        String card_image_hand = data.getCard_image_hand();
        if (!TextUtils.isEmpty(card_image_front)) {
            photoKey.add(card_image_front);
        }
        if (!TextUtils.isEmpty(card_image_opposite)) {
            photoKey.add(card_image_opposite);
        }
        if (!TextUtils.isEmpty(card_image_hand)) {
            photoKey.add(card_image_hand);
        }
        String business_licence_show = data.getBusiness_licence_show();
        String business_licence_1_show = data.getBusiness_licence_1_show();
        if (!TextUtils.isEmpty(business_licence_show)) {
            businessPicPath.add(business_licence_show);
        }
        if (!TextUtils.isEmpty(business_licence_1_show)) {
            businessPicPath.add(business_licence_1_show);
        }
        String business_licence = data.getBusiness_licence();
        String business_licence_1 = data.getBusiness_licence_1();
        if (!TextUtils.isEmpty(business_licence)) {
            businessPicKey.add(business_licence);
        }
        if (!TextUtils.isEmpty(business_licence_1)) {
            businessPicKey.add(business_licence_1);
        }
    }
}
