/*
 * Shows one product's name, price, struck-through original price, description and image banner,
 * loaded by the presenter for the id passed in the launching intent. The "type" extra picks the
 * request and the toolbar action. Type 1 adds an edit entry for status 2 or 3, and type 2 adds a
 * more-menu with edit and delete unless status is 4. Both of these load through the shop request,
 * while any other type uses the home request. The presenter answers through shopProductDetail,
 * showError and productDel. Video playback in the shared player manager is released on stop and
 * gets first claim on back presses.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ProductDetailsBean;
import com.dorvefen.reader.dialog.DualButtonDialog;
import com.dorvefen.reader.dialog.MoreTwoPopWindow;
import com.dorvefen.reader.event.ProductEvent;
import com.dorvefen.reader.mvp.contract.answer.ProdectDetailsContract;
import com.dorvefen.reader.mvp.presenter.answer.ProdectDetailsPresenter;
import com.dorvefen.reader.ui.activity.answer.shop.ProductAddActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.widget.video.BannerView;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情
 */

public class ProdectDetailsActivity extends BaseMvpActivity<ProdectDetailsPresenter> implements ProdectDetailsContract.View {
    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.product_price_tv)
    TextView productPriceTv;
    @BindView(R.id.original_price_tv)
    TextView originalPriceTv;
    @BindView(R.id.product_details_tv)
    TextView productDetailsTv;
    @BindView(R.id.viewpage)
    BannerView bannerView;
    //异常原因
    @BindView(R.id.tv_verity_status)
    TextView tvVerityStatus;
    /**
     * Without an id no request is sent, so the screen keeps its layout defaults.
     */
    private String id;
    /**
     * Stays 0 when the intent has no extras; it is only compared in initView and
     * shopProductDetail.
     */
    private int status = 0;
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prodect_details;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            id = extras.getString("id");
            type = extras.getInt("type", 0);
            // Status arrives as a String extra and is converted here, unlike type, which is read
            // as an int.
            status = ConverterUtil.getInteger(extras.getString("status"));
        }
    }


    @Override
    protected void initView() {
        setToolBarTitle("商品详情");
        // For example, type 2 with status 4 shows no menu but still loads through the shop request
        // (loadDate(2)).
        if (type == 1) {
            if (status == 2 || status == 3) {
                setToolbarSubTitle("编辑");
                getSubTitle().setVisibility(View.VISIBLE);
                getSubTitle().setOnClickListener(v -> {
                    startAct();
                });
            }
            loadDate(2);
        } else if (type == 2) {
            if (status != 4) {
                getToolbarRightSubtitle().setBackgroundResource(R.drawable.ic_d_more);
                getToolbarRightSubtitle().setOnClickListener(v -> {
                    showDialog();
                });
            }
            loadDate(2);
        } else {
            loadDate(1);
        }
        // setFlags replaces the paint's whole flag set, so anti-aliasing must be passed again next
        // to the strike-through flag.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 请求参数
     *
     * @param type
     */
    private void loadDate(int type) {
        // Null or empty id skips both requests.
        if (!TextUtils.isEmpty(id)) {
            // The presenter's request methods take no argument, so the id must be stored on it
            // before either call.
            mPresenter.id = id;
            if (type == 1) {
                mPresenter.homeProductDetails();
            } else if (type == 2) {
                mPresenter.shopProductDetails();
            }
        }
    }

    private void showDialog() {
        MoreTwoPopWindow morePopWindow = new MoreTwoPopWindow(this);
        // The popup is anchored to the same toolbar view whose background was set to the more
        // icon.
        morePopWindow.showPopupWindow(getToolbarRightSubtitle());
        morePopWindow.setLinstener(new MoreTwoPopWindow.OnClickLinstener() {
            @Override
            public void onEidt() {
                startAct();
            }

            @Override
            public void onDelete() {
                // Deletion only reaches the presenter after the user confirms; success comes back
                // through productDel.
                DualButtonDialog buttonDialog = new DualButtonDialog(mActivity);
                buttonDialog.setTvContext("是否确定删除商品");
                buttonDialog.setDualBtn("取消", "确定");
                buttonDialog.setSureListenter(new DualButtonDialog.OnSureListenter() {
                    @Override
                    public void onSure() {
                        mPresenter.delProductDetails();
                    }
                });
                buttonDialog.show();
            }
        });
    }

    /**
     * Only the id is forwarded to the edit screen; type and status are not passed on.
     */
    private void startAct() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        startActivity(ProductAddActivity.class, bundle);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ProdectDetailsPresenter createPresenter() {
        return new ProdectDetailsPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    /**
     * Price and original price strings are shown as received, with no formatting.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void shopProductDetail(ProductDetailsBean detailsBean) {
        productNameTv.setText(detailsBean.getName());
        productPriceTv.setText(detailsBean.getPrice());
        originalPriceTv.setText(detailsBean.getCost_price());
        productDetailsTv.setText(detailsBean.getContent());
        // The rejection reason appears only for status 3 with a non-empty reason; otherwise
        // tvVerityStatus keeps its layout visibility.
        if (status == 3) {
            String reason = detailsBean.getReason();
            if (!TextUtils.isEmpty(reason)) {
                tvVerityStatus.setVisibility(View.VISIBLE);
                tvVerityStatus.setText("拒绝理由:" + reason);
            }
        }
        List<String> images_show = detailsBean.getImages_show();
        bannerView.showImages(images_show);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen releases the shared player so playback does not continue after it is
        // hidden.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports it handled the press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void productDel() {
        showToast("删除成功");
        // The event is posted before finish so subscribed screens learn of the deletion while this
        // one closes.
        EventBus.getDefault().post(new ProductEvent(1));
        finish();
    }
}
