/*
 * A form for adding or editing a shipping address, driven by AddressPresenter. getIntent may parse
 * a JSON "addAddressBean" extra into mPresenter.addressBean, and whether that bean is present
 * decides the mode. In edit mode the title, the form fields, addressId and the stored location are
 * filled from the bean. In add mode presenter.homeIndex is called instead. The address part is set
 * by an AddressChooseEvent received on the main thread. Saving checks the fields in a fixed order
 * and calls addAdderss, and the request ends in either showError or onAddAddressSuccess.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AddressManageBean;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.AddressContract;
import com.dorvefen.reader.mvp.presenter.AddressPresenter;
import com.dorvefen.reader.ui.activity.mine.AddressMapActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.SmoothCheckBox;
import com.galsatra.baselibs.utils.RegularUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加购物地址页面
 */
public class AddShopAddressActivity extends BaseMvpActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.che_smooth_boy)
    SmoothCheckBox cheSmoothBoy;
    @BindView(R.id.che_smooth_girl)
    SmoothCheckBox cheSmoothGirl;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_btnsave)
    TextView tvBtnsave;

    /**
     * Null in add mode; in edit mode it holds the bean's id, which is passed to addAdderss so the
     * existing address is updated.
     */
    private String addressId;
    /**
     * "1" is the male box and "2" the female box, as set in onViewClicked; it stays null in add
     * mode until one is tapped.
     */
    private String sex;
    /**
     * "1" is home, "2" company and "3" school, matching the tag views highlighted by setType.
     */
    private String tagId;
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Longitude and latitude are kept as strings: edit mode converts the bean's values with
     * String.valueOf, and the event supplies them as strings.
     */
    private String mLon;
    private String mLat;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addshop_address;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String addAddressBean = bundle.getString("addAddressBean");
            // A missing, null or "" extra leaves addressBean null, which puts the page in add
            // mode.
            if (addAddressBean != null && !addAddressBean.equals("")) {
                mPresenter.addressBean = GsonUtils.getInstant().toObject(addAddressBean, AddressManageBean.RowsBean.class);
            }
        }

    }

    @Override
    protected void initView() {
        if (mPresenter.addressBean != null) {
            setToolBarTitle("编辑收货地址");
        } else {
            setToolBarTitle("新增收货地址");
        }

    }

    @Override
    protected void initListener() {
        // This registers the activity with EventBus, so the Event method can receive
        // AddressChooseEvent.
        setUseEventBus();

    }

    @Override
    protected void initData() {
        if (mPresenter.addressBean != null) {
            editName.setText(mPresenter.addressBean.getName());
            sex = mPresenter.addressBean.getSex();
            // The bean's sex must not be null. Any value other than "1" checks the female box.
            if (sex.equals("1")) {
                cheSmoothBoy.setChecked(true, true);
                cheSmoothGirl.setChecked(false);
            } else {
                cheSmoothGirl.setChecked(true, true);
                cheSmoothBoy.setChecked(false);
            }
            editPhone.setText(mPresenter.addressBean.getMobile());
            // Only area is copied into the new PositionEntity. Making it non-null is what allows
            // the rl_address tap to open the map picker in edit mode.
            mPresenter.positionEntity = new PositionEntity();
            mPresenter.positionEntity.area=mPresenter.addressBean.getArea();
            addressId = mPresenter.addressBean.getId();
            mProvince = mPresenter.addressBean.getProvince_name();
            mCity = mPresenter.addressBean.getCity_name();
            mArea = mPresenter.addressBean.getArea_name();
            mLon = String.valueOf(mPresenter.addressBean.getLongitude());
            mLat = String.valueOf(mPresenter.addressBean.getLatitude());
            tvAddress.setText(mPresenter.addressBean.getAddress());
            editAddress.setText(mPresenter.addressBean.getHouse_number());
            tagId = mPresenter.addressBean.getTag_id();
            if (tagId != null) {
                if (tagId.equals("1")) {
                    setType(tvHome);
                } else if (tagId.equals("2")) {
                    setType(tvCompany);
                } else if (tagId.equals("3")) {
                    setType(tvSchool);
                }
            }
        } else {
            // In add mode positionEntity stays as the presenter leaves it, and tapping the address
            // row does nothing while it is null.
            mPresenter.homeIndex(this);
        }
    }

    @OnClick({R.id.che_smooth_boy, R.id.che_smooth_girl, R.id.rl_address, R.id.tv_home, R.id.tv_company, R.id.tv_school, R.id.tv_btnsave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.che_smooth_boy:
                sex = "1";
                cheSmoothBoy.setChecked(true, true);
                cheSmoothGirl.setChecked(false);
                break;
            case R.id.che_smooth_girl:
                sex = "2";
                cheSmoothGirl.setChecked(true, true);
                cheSmoothBoy.setChecked(false);
                break;
            case R.id.rl_address:
                // The map picker needs a position, so the tap is ignored until positionEntity
                // exists.
                if (mPresenter.positionEntity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mProvince", mProvince);
                    bundle.putString("mCity", mCity);
                    bundle.putString("mArea", mArea);
                    bundle.putString("mLon", mLon);
                    bundle.putString("mLat", mLat);
                    // The position is passed as a JSON string, together with the current province,
                    // city, area and coordinates.
                    bundle.putString("positionEntity", GsonUtils.getInstant().toJson(mPresenter.positionEntity));
                    startActivity(AddressMapActivity.class, bundle);
                }
                break;
            case R.id.tv_home:
                tagId = "1";
                setType(tvHome);
                break;
            case R.id.tv_company:
                tagId = "2";
                setType(tvCompany);
                break;
            case R.id.tv_school:
                tagId = "3";
                setType(tvSchool);
                break;
            case R.id.tv_btnsave:
                // The save runs only when isLoggedOut() returns false, so the form is checked and sent
                // only in that state.
                if (!isLoggedOut()) {
                    String name = editName.getText().toString().trim();
                    String phone = editPhone.getText().toString().trim();
                    String address = tvAddress.getText().toString().trim();
                    String doorplate = editAddress.getText().toString().trim();
                    // The first failed check shows its toast and stops the save. For example, a
                    // name filled in with no sex chosen shows "请选择性别" and nothing is sent.
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入姓名");
                    } else if (TextUtils.isEmpty(sex)) {
                        showToast("请选择性别");
                    } else if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                    } else if (!RegularUtils.isMobile(phone)) {
                        showToast("请输入正确的手机号");
                    } else if (TextUtils.isEmpty(address)) {
                        showToast("请选择收货地址");
                    } else if (TextUtils.isEmpty(doorplate)) {
                        showToast("请输入门牌号");
                    } else {
                        // The button is disabled until showError or onAddAddressSuccess turns it
                        // back on, so a second tap cannot send the request twice while it is
                        // pending.
                        tvBtnsave.setClickable(false);
                        showLoadingDialog();
                        mPresenter.addAdderss(addressId, sex, name, phone, mProvince, mCity, mArea, address, doorplate, tagId, mLon, mLat);

                    }
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        showToast(msg);
        tvBtnsave.setClickable(true);
    }

    @Override
    public void onAddAddressSuccess(String msg) {
        hideLoadingDialog();
        showToast("添加成功");
        // -1 is Activity.RESULT_OK, which tells the calling screen that an address was saved.
        setResult(-1);
        finish();
        tvBtnsave.setClickable(true);
    }

    /**
     * 修改位置类型
     *
     * @param tView
     */
    public void setType(TextView tView) {
        // All three tags are reset to the unchecked colour and background first, so only the given
        // view looks selected afterwards.
        tvHome.setTextColor(getResources().getColor(R.color.colorC0C0C0));
        tvHome.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_shopaddress_nocheck));
        tvCompany.setTextColor(getResources().getColor(R.color.colorC0C0C0));
        tvCompany.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_shopaddress_nocheck));
        tvSchool.setTextColor(getResources().getColor(R.color.colorC0C0C0));
        tvSchool.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_shopaddress_nocheck));

        tView.setTextColor(getResources().getColor(R.color.white));
        tView.setBackgroundDrawable(getResources().getDrawable(R.drawable.add_shopaddress_check));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddressChooseEvent addressChooseEvent) {
        // The event replaces the province, city, area and coordinates that the next save sends.
        if (addressChooseEvent != null) {
            mProvince = addressChooseEvent.getProvince();
            mCity = addressChooseEvent.getCity();
            mArea = addressChooseEvent.getArea();
            mLat = addressChooseEvent.getLatitude();
            mLon = addressChooseEvent.getLongitude();
            // The label joins province, city, area and address with no separators. This text is
            // what the save reads as the address.
            tvAddress.setText(mProvince + mCity + mArea + addressChooseEvent.getAddress());

        }
    }
}
