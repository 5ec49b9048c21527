/*
 * Lets a merchant create a discount coupon or view and delete an existing one, depending on the
 * "page" extra. With page 0 the toolbar save action runs commit, which checks the inputs, copies
 * them into the presenter's fields and calls addCoupon. Any other page makes the fields read-only,
 * shows the delete row and asks the presenter for the coupon, which comes back through couponInfo.
 * One date picker serves both date rows: setTime chooses which of startTime/endTime it writes, and
 * isEdit decides whether the rows open it at all. Success callbacks post ProductEvent(1) and close
 * the screen.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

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
import com.dorvefen.reader.data.entity.answer.ShopCouponDateilBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.event.ProductEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopCouponAddContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopCouponAddPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @decrible : 优惠券添加和查看
 */

public class ShopCouponsAddActivity extends BaseMvpActivity<ShopCouponAddPresenter> implements ShopCouponAddContract.View {

    @BindView(R.id.full_price_ed)
    EditText fullPriceEd;
    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.reduce_price)
    EditText reducePrice;
    @BindView(R.id.et_coupon_text)
    EditText etCouponText;
    @BindView(R.id.ll_coupon_desc)
    LinearLayout llCouponDesc;
    @BindView(R.id.delete_coupons)
    TextView deleteCoupons;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Built once by showTime and reused for both the start and the end row.
     */
    private TimePickerView pvOptions;
    /**
     * 0 sends the next picked date to the start fields, any other value to the end fields;
     * onViewClicked sets it just before opening the picker.
     */
    private int setTime;
    /**
     * 0, also the default when the extra is absent, is create mode; any other value is
     * view-and-delete mode.
     */
    private int page = 0;
    /**
     * 0 means "not chosen yet"; commit refuses to save while either time is still 0.
     */
    private long endTime = 0;
    private long startTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_add;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // With no extras, page stays 0 (create mode) and no id is given to the presenter.
        if (bundle != null) {
            page = bundle.getInt("page", 0);
            mPresenter.id = bundle.getString("id");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("优惠券");
        if (page == 0) {
            getSubTitle().setText("保存");
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setOnClickListener(v -> commit());
        } else {
            // Each setEdit(false) call also clears isEdit, so the date rows stop opening the
            // picker in this mode.
            setEdit(fullPriceEd, false);
            setEdit(reducePrice, false);
            setEdit(etCouponText, false);
            setEdit(tvStartTime, false);
            setEdit(tvEndTime, false);
            deleteCoupons.setVisibility(View.VISIBLE);
            // The answer arrives asynchronously in couponInfo.
            mPresenter.getCouponDateil();
        }
        // Runs in both modes, so pvOptions exists before any date row can be tapped.
        showTime();

    }

    /**
     * Checks run in order and the first failure shows a toast and stops. For example, full "50"
     * with reduce "60" fails the third check, because 60 > 50. Equal amounts pass because the test
     * is strictly greater.
     */
    private void commit() {
        String full_price_tip = fullPriceEd.getText().toString().trim();
        String redu_price_tip = reducePrice.getText().toString().trim();
        String coupon_text_tip = etCouponText.getText().toString().trim();
        if (TextUtils.isEmpty(full_price_tip)) {
            showToast("请输入满的金额");
        } else if (TextUtils.isEmpty(redu_price_tip)) {
            showToast("请输入减的金额");
        } else if (ConverterUtil.getFloat(redu_price_tip) > ConverterUtil.getFloat(full_price_tip)) {
            showToast("减的价格要少于满的价格");
        } else if (startTime == 0) {
            showToast("请选择开始时间");
        } else if (endTime == 0) {
            showToast("请选择结束时间");
        } else {
            // The description is optional; an empty one is replaced by a default text.
            if (TextUtils.isEmpty(coupon_text_tip)) {
                coupon_text_tip = "【全场】通用";
            }
            mPresenter.full_price = full_price_tip;
            mPresenter.reduce_price = redu_price_tip;
            // The times go to the presenter as decimal strings of the stored values.
            mPresenter.start_time = startTime + "";
            mPresenter.end_time = endTime + "";
            mPresenter.desc = coupon_text_tip;
            mPresenter.addCoupon();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only year, month and day wheels are shown (the three true flags), with no hour, minute or
     * second.
     */
    private void showTime() {
        pvOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (setTime == 0) {
                    tvStartTime.setText(getTime(date));
                    // Epoch milliseconds are cut to whole seconds, e.g. 1700000000123 becomes
                    // 1700000000.
                    startTime = date.getTime() / 1000;
                } else {
                    tvEndTime.setText(getTime(date));
                    endTime = date.getTime() / 1000;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setSubCalSize(15)
                .setTitleSize(10)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.WHITE)
                .setSubmitColor(getResources().getColor(R.color.colorDA3035))
                .setCancelColor(getResources().getColor(R.color.colorDA3035))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .build();
    }

    @Override
    protected void initData() {

    }

    /**
     * A new formatter is made on each call; the output looks like 2024.01.31 in pattern form
     * yyyy.MM.dd.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    @OnClick({R.id.delete_coupons, R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_coupons:
                DualButtonDialog buttonDialog = new DualButtonDialog(mActivity);
                buttonDialog.setDualBtn("取消", "确定");
                buttonDialog.setTvContext("是否删除该优惠券");
                // The coupon is deleted only after the user confirms in the dialog; cancelling
                // does nothing.
                buttonDialog.setSureListenter(() -> {
                    mPresenter.delCoupon();
                });
                buttonDialog.show();
                break;
            case R.id.ll_start_time:
                // isEdit is false in view mode, so a tap there neither hides the keyboard nor
                // shows the picker.
                if (isEdit) {
                    setTime = 0;
                    hideKeyboard();
                    pvOptions.show();
                }
                break;
            case R.id.ll_end_time:
                if (isEdit) {
                    setTime = 1;
                    hideKeyboard();
                    pvOptions.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * One flag for the whole screen: whichever setEdit call ran last decides its value.
     */
    private boolean isEdit = true;

    /**
     * Enabling makes the view focusable again and gives it focus. Disabling removes focusability
     * and blanks the hint, so an empty read-only field shows no placeholder.
     */
    public void setEdit(View view, boolean isdit) {
        if (isdit) {
            isEdit = true;
            view.setFocusableInTouchMode(true);
            view.setFocusable(true);
            view.requestFocus();
        } else {
            isEdit = false;
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            if (view instanceof EditText) {
                ((EditText) view).setHint("");
            } else if (view instanceof TextView) {
                ((TextView) view).setHint("");
            }
        }
    }

    /**
     * Shows the success toast, broadcasts ProductEvent(1) on the default EventBus and then closes
     * the screen; delCoupon below does the same.
     */
    @Override
    public void addCoupon() {
        showToast("添加成功");
        EventBus.getDefault().post(new ProductEvent(1));
        finish();
    }

    @Override
    public void delCoupon() {
        showToast("删除成功");
        EventBus.getDefault().post(new ProductEvent(1));
        finish();
    }

    @Override
    public void couponInfo(ShopCouponDateilBean couponDateilBean) {
        ShopCouponDateilBean.InfoBean info = couponDateilBean.getInfo();
        if (info != null) {
            fullPriceEd.setText(info.getFull_price());
            // Each setSelection puts the cursor after the loaded text.
            fullPriceEd.setSelection(fullPriceEd.getText().length());
            reducePrice.setText(info.getReduce_price());
            reducePrice.setSelection(reducePrice.getText().length());
            // The server value is multiplied by 1000 for formatting, e.g. "1700000000" gives
            // 1700000000000.
            long starTime = ConverterUtil.getLong(info.getStart_time())*1000;
            tvStartTime.setText(TimeUtils.timeFormart_y_m_d(starTime));
            long endTime = ConverterUtil.getLong(info.getEnd_time())*1000;
            tvEndTime.setText(TimeUtils.timeFormart_y_m_d(endTime));
            etCouponText.setText(info.getDesc());
            etCouponText.setSelection(etCouponText.getText().length());
            this.startTime = starTime;
            this.endTime = endTime;
        }
    }

    @Override
    protected ShopCouponAddPresenter createPresenter() {
        return new ShopCouponAddPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
