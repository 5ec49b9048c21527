/*
 * Runs the first step of the shop application form. It collects the applicant name, the phone
 * number with its SMS code, the shop name, the category, an address picked on a map, and the
 * doorplate. The SMS code request and the category list go through the presenter, which answers
 * through startCountDown and onCatListData. Address parts arrive through an AddressChooseEvent on
 * EventBus. On next, the validated values are bundled into ShopTwoActivity, started for a result.
 * When that step returns OK, this activity posts a MainEvent and closes the earlier shop pages
 * along with itself.
 */
package com.dorvefen.reader.ui.activity.mine.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.dorvefen.reader.dialog.ActionSheetListDialog;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.mvp.contract.ApplyShopContract;
import com.dorvefen.reader.mvp.presenter.ApplyShopPresenter;
import com.dorvefen.reader.ui.activity.mine.AddressMapActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.CountTimer;
import com.galsatra.baselibs.app.AppManager;
import com.galsatra.baselibs.utils.RegularUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOneActivity extends BaseMvpActivity<ApplyShopPresenter> implements ApplyShopContract.View {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.et_doorplate)
    EditText etDoorplate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.edit_hor_name)
    EditText editHorName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.rl_shop_type)
    RelativeLayout rlShopType;
    @BindView(R.id.et_shop_name)
    EditText etShopName;


    /**
     * Drives the get-code button; it is created in initData and cancelled and nulled in onDestroy.
     */
    private CountTimer mCountTimer;
    /**
     * The id of the chosen category; it stays null until the user picks one in the sheet dialog.
     */
    private String catId;
    /**
     * Matched in onActivityResult to recognise the return from ShopTwoActivity.
     */
    private static final int REQUEST_APPLY_SHOP = 1010;

    /**
     * The address parts, including mLat and mLon below, are set only by the AddressChooseEvent
     * handler and stay null until an address is chosen; they are forwarded both to the map page
     * and to step two.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mLat;
    private String mLon;

    @Override
    protected ApplyShopPresenter createPresenter() {
        return new ApplyShopPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_one;
    }

    @Override
    protected void getIntent(Intent intent) {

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
        // Turned on here so that the @Subscribe method Event can receive address choices.
        setUseEventBus();
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = etPhone.getText().toString().trim();
                // An invalid number stops here without contacting the presenter.
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                mPresenter.getPhoneCode(phone, "6", "1");
            }
        });
    }

    @Override
    protected void initData() {
        // The timer runs 60 seconds in total and ticks every second, giving 60 ticks on tvGetcode.
        mCountTimer = new CountTimer(60 * 1000, 1000, tvGetcode);
        mPresenter.homeIndex(this);
    }

    @Override
    public void startCountDown() {
        // Null-checked because onDestroy clears the timer.
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        editCode.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideKeyboard();
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @Override
    public void onCatListData(List<ShopTypeBean> shopTypeBean) {
        ActionSheetListDialog sheetListDialog = new ActionSheetListDialog(this);
        // With no category chosen yet, the first item is pre-checked.
        if (TextUtils.isEmpty(catId)) {
            shopTypeBean.get(0).setChecked(true);
        } else {
            // Otherwise each item's flag is set explicitly, so only the item whose id equals catId
            // is checked, and none is checked if no id matches.
            for (int i = 0; i < shopTypeBean.size(); i++) {
                if (catId.equals(shopTypeBean.get(i).getId())) {
                    shopTypeBean.get(i).setChecked(true);
                } else {
                    shopTypeBean.get(i).setChecked(false);
                }
            }
        }
        sheetListDialog.setAdapterData(shopTypeBean);
        sheetListDialog.setActionListener(new ActionSheetListDialog.ActionListener() {
            @Override
            public void getData(ShopTypeBean shopTypeBean) {
                // Stores the id for step two and shows the name; validation later reads the shown
                // text, not catId.
                catId = shopTypeBean.getId();
                tvShopType.setText(shopTypeBean.getName());
            }
        });
        sheetListDialog.show();
    }


    @OnClick({R.id.tv_address, R.id.tv_next, R.id.tv_shop_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The map page opens only once the presenter holds positionEntity, and until then
                // the click does nothing. The current address parts, possibly null, and the entity
                // as JSON are passed along.
                if (mPresenter.positionEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mProvince", mProvince);
                    bundle.putString("mCity", mCity);
                    bundle.putString("mArea", mArea);
                    bundle.putString("mLon", mLon);
                    bundle.putString("mLat", mLat);
                    bundle.putString("positionEntity", GsonUtils.getInstant().toJson(mPresenter.positionEntity));
                    startActivity(AddressMapActivity.class, bundle);
                }
                break;
            case R.id.tv_next:
                // Inputs are trimmed, so whitespace-only entries fail the empty checks below.
                String horName = editHorName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String code = editCode.getText().toString().trim();
                String shopType = tvShopType.getText().toString().trim();
                String address = tvAddress.getText().toString().trim();
                String shopName = etShopName.getText().toString().trim();
                String doorplate = etDoorplate.getText().toString().trim();
                // Checks run in order, and the first failure shows its toast and returns without
                // starting step two.
                if (TextUtils.isEmpty(horName)) {
                    showToast("请输入申请人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (!RegularUtils.isMobile(phone)) {
                    showToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // The code must be exactly 6 characters, so "12345" and "1234567" are both
                // rejected.
                if (code.length() != 6) {
                    showToast("请输入正确验证码");
                    return;
                }
                if (TextUtils.isEmpty(shopName)) {
                    showToast("请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(shopType)) {
                    showToast("请输入经营类目");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    showToast("请输入店铺地址");
                    return;
                }
                if (TextUtils.isEmpty(doorplate)) {
                    showToast("请输入门牌号");
                    return;
                }
                // These keys must match those read in ShopTwoActivity.getIntent; that activity
                // reads mLat and mLon into its latitude and longitude fields.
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
                bundle.putString("mLat", mLat);
                bundle.putString("mLon", mLon);
                bundle.putString("doorplate", doorplate);
                startActivityForResult(ShopTwoActivity.class, bundle, REQUEST_APPLY_SHOP);
                break;
            case R.id.tv_shop_type:
                mPresenter.shopCatList();
                break;
            default:
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressChooseEvent addressChooseEvent) {
        if (addressChooseEvent != null) {
            mProvince = addressChooseEvent.getProvince();
            mCity = addressChooseEvent.getCity();
            mArea = addressChooseEvent.getArea();
            mLat = addressChooseEvent.getLatitude();
            mLon = addressChooseEvent.getLongitude();
            // The parts are joined with no separators, so "A", "B", "C" and "12 Road" display as
            // "ABC12 Road".
            tvAddress.setText(mProvince + mCity + mArea + addressChooseEvent.getAddress());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from step two ends the flow. MainEvent(3, 1) is posted and the listed
        // pages, this one included, are removed.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_APPLY_SHOP) {
            EventBus.getDefault().post(new MainEvent(3, 1));
            AppManager.getInstance().removeListActivity(ShopAuditFailureActivity.class, ShopEnterReqActivity.class,
                    ShopDatumActivity.class,ShopOneActivity.class);
        }
    }
}
