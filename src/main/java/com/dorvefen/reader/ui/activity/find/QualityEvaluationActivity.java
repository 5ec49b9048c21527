/*
 * Shows one review in detail. The review arrives as a JSON string in the intent extras and is
 * parsed with Gson in getIntent. initData then fills an image banner, the reviewer's avatar, name,
 * time and text, and the reviewed shop's logo, name and average price. The banner auto-pages while
 * the screen is visible: it starts in initData and onResume and stops in onPause. Tapping the shop
 * area opens ShopDetailActivity with the shop id and the location saved by AppPreManager.
 */
package com.dorvefen.reader.ui.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.find.DiscussDetailBean;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.manager.AppPreManager;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.adapter.DiscussBannerAdapter;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.RoundAngleImageView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class QualityEvaluationActivity extends BaseActivity {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.imv_comment_head)
    ImageView imvCommentHead;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_comment_goodspic)
    RoundAngleImageView tvCommentGoodspic;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_filtrate_top)
    RelativeLayout llFiltrateTop;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    /**
     * Set only in getIntent and stays null when there are no extras; initData reads it without a
     * null check, while the click handler checks it first.
     */
    private DiscussDetailBean detailBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_evaluation;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            detailBeans = new Gson().fromJson(bundle.getString("detailBeans"), DiscussDetailBean.class);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // banner spans the screen width with a 748:538 aspect ratio
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        // Multiplying before dividing keeps the ratio, since 538 / 748 alone is 0 in integer math;
        // a 1080-pixel-wide screen gives 1080 * 538 / 748 = 776 pixels high after truncation.
        params.height = params.width * 538 / 748;
        // Each banner page is a DiscussBannerAdapter holder inflated from item_home_banner and
        // bound to one entry of the review's images. The two drawables mark unselected and
        // selected dots, and item taps do nothing.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                DiscussBannerAdapter adapter = new DiscussBannerAdapter(QualityEvaluationActivity.this, itemView);
                return adapter;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_home_banner;
            }
        }, detailBeans.getImages()).setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable}).setOnItemClickListener(position -> {

        });
        // With a single image the dots are hidden and looping is off; two or more images turn both
        // on.
        banner.setPointViewVisible(detailBeans.getImages().size() > 1 ? true : false);
        banner.setCanLoop(detailBeans.getImages().size() > 1 ? true : false);
        banner.startTurning(3000);
        GlideUtils.getInstance().loadCircleImage(mActivity, imvCommentHead,
                detailBeans.getPortrait(), R.drawable.gray_head_icon);
        tvCommentName.setText(detailBeans.getNickname());
        // createtime is converted to a long with ConverterUtil before TimeUtils formats it for
        // display.
        tvCommentTime.setText(TimeUtils.timeFormart(ConverterUtil.getLong(detailBeans.getCreatetime())));
        tvComment.setText(detailBeans.getContent());
        GlideUtils.getInstance().loadCircleImage(mActivity, tvCommentGoodspic,
                detailBeans.getLogo(), R.drawable.shop_item_null);
        tvGoodsName.setText(detailBeans.getName());
        // For example, an avg_price of 58 displays as ¥58/人.
        tvGoodsPrice.setText("¥" + detailBeans.getAvg_price() + "/人");
    }

    @OnClick({R.id.imv_back, R.id.ll_quality})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.imv_back) {
            finish();
        } else if (v.getId() == R.id.ll_quality) {
            // The tap is ignored when no position has been saved or no review was passed in.
            PositionEntity positionEntity = AppPreManager.getPostionEntityData();
            if (positionEntity != null && detailBeans != null) {
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", detailBeans.getShop_id());
                bundle.putString("longitude", String.valueOf(positionEntity.longitude));
                // Coordinates travel as strings under the keys longitude and latitue, which the
                // receiving screen must read under the same names.
                bundle.putString("latitue", String.valueOf(positionEntity.latitue));
                startActivity(ShopDetailActivity.class, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        if (banner != null) {
            banner.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        if (banner != null) {
            banner.stopTurning();
        }
    }
}
