/*
 * Shows one coupon's details and lets a merchant redeem it. Extras from the launching intent put
 * the user and coupon ids into the presenter and choose where the data comes from. When
 * shop_sanoff is false, the presenter's scan_off request fills the views through the scan_off
 * callback. Otherwise a CouponBean parsed from the "rowsbean" JSON extra fills them directly, with
 * no request. Pressing the OK button asks the presenter to write the coupon off; the write_off
 * callback then posts an AnswerMineEvent with code 3 and closes the screen.
 */
package com.dorvefen.reader.ui.activity.answer.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.entity.answer.bean.CouponBean;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.CouponScanContract;
import com.dorvefen.reader.mvp.presenter.answer.CouponScanPresenter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券详情
 */
public class CouponDetailActivity extends BaseMvpActivity<CouponScanPresenter> implements CouponScanContract.View {
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_alljian)
    TextView tvAlljian;
    @BindView(R.id.tv_couponNumber)
    TextView tvCouponNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.imav_status)
    ImageView imavStatus;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.tv_couponTitel)
    TextView tv_couponTitel;

    /**
     * Chooses the data path in initData; it stays false when the intent has no extras or no
     * "shop_sanoff" key.
     */
    private boolean shop_sanoff = false;
    /**
     * The coupon as JSON, read only when shop_sanoff is true; if it is null or empty, every coupon
     * view keeps its layout content.
     */
    private String json;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupondetail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // mPresenter is dereferenced here, so createPresenter must already have run when
            // getIntent is called.
            mPresenter.user_id = bundle.getString("user_id");
            mPresenter.coupon_id = bundle.getString("user_coupon_id");
            shop_sanoff = bundle.getBoolean("shop_sanoff",false);
            json = bundle.getString("rowsbean");

        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("优惠券");
    }

    @Override
    protected void initListener() {
        // Redemption goes through the presenter, and success arrives in write_off below.
        btnOk.setOnClickListener(view -> {
            mPresenter.write_off();
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Without shop_sanoff the coupon is fetched through the presenter; with it, the coupon
        // comes from the JSON extra.
        if (!shop_sanoff) {
            /*活动*/
            mPresenter.scan_off();
        } else {
            /*商户*/
            if (!TextUtils.isEmpty(json)){
                CouponBean rowsBean = GsonUtils.getInstant().toObject(json, CouponBean.class);
                if (rowsBean!=null){
                    // Status 0 shows the waiting image and reveals the redeem button. Statuses 1
                    // and 2 share one image and leave the button as it was. Any other value
                    // changes neither.
                    int status = rowsBean.getStatus();
                    if (status == 0) {
                        imavStatus.setImageResource(R.drawable.waite_user);
                        btnOk.setVisibility(View.VISIBLE);
                    } else if (status == 1) {
                        imavStatus.setImageResource(R.drawable.coupon_shixiao);
                    } else if (status == 2) {
                        imavStatus.setImageResource(R.drawable.coupon_shixiao);
                    }
                    tvDesc.setText(rowsBean.getDesc());
                    tv_couponTitel.setText(rowsBean.getShop_name());
                    // Start and end times are second counts held as strings; each is converted to
                    // a long and multiplied by 1000 before formatting, so "60" becomes 60000 ms.
                    tvTime.setText("有效期：" + TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(rowsBean.getStart_time())*1000)+"-"+TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(rowsBean.getEnd_time()) * 1000));
                    // With a full price of 100 and a reduction of 20, this reads 满￥100减￥20.
                    tvAlljian.setText("满￥" + rowsBean.getFull_price() + "减￥" + rowsBean.getReduce_price());
                    tvCouponNumber.setText(rowsBean.getYm_id());
                }
            }
        }
    }

    @Override
    protected CouponScanPresenter createPresenter() {
        return new CouponScanPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void scan_off(AnswerScanOffBean offBean) {
        // Follows the same status rules as the JSON path in initData.
        int status = offBean.getStatus();
        if (status == 0) {
            imavStatus.setImageResource(R.drawable.waite_user);
            btnOk.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            imavStatus.setImageResource(R.drawable.coupon_shixiao);
        } else if (status == 2) {
            imavStatus.setImageResource(R.drawable.coupon_shixiao);
        }
        // Concatenating with "" turns a null shop name into the text "null" instead of passing
        // null to setText.
        tv_couponTitel.setText(offBean.getShop_name()+"");
        AnswerScanOffBean.CouponInfoBean coupon_info = offBean.getCoupon_info();
        // The title and status image are set even when coupon_info is missing; only the detail
        // fields depend on it.
        if (coupon_info != null) {
            tvDesc.setText(coupon_info.getDesc());
            tvTime.setText("有效期：" + TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(coupon_info.getStart_time())*1000)+"-"+TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(coupon_info.getEnd_time()) * 1000));
            tvAlljian.setText("满￥" + coupon_info.getFull_price() + "减￥" + coupon_info.getReduce_price());
            tvCouponNumber.setText(coupon_info.getYm_id());
        }
    }

    @Override
    public void write_off() {
        showToast("核销成功");
        // The event goes out before finish, so subscribers to AnswerMineEvent receive code 3 after
        // a successful redemption.
        EventBus.getDefault().post(new AnswerMineEvent(3));
        finish();
    }
}
