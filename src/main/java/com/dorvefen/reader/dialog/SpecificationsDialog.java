/*
 * Bottom dialog for choosing a product's specifications. initData shows the item's logo, name and
 * price, lists its spec groups through SpecificationsAdpater, selects the first option of every
 * group and looks up the matching SKU price. When the adapter reports a selection change,
 * onCalculation repeats that lookup on the adapter's data. Confirming hands the item, whose price
 * may now be the chosen SKU's, to ShopOnClickListtener.add. show and dismiss are overridden to
 * slide and fade the content in and out, and the real dismissal happens only after the exit
 * animation ends.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShopOnClickListtener;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.ui.adapter.SpecificationsAdpater;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.utils.JsonUtils;
import com.orhanobut.logger.Logger;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.DisplayUtils;

import java.util.List;

public class SpecificationsDialog extends Dialog {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private SpecificationsAdpater specificationsAdpater;
    /**
     * Goods item set by initData; SKU lookups overwrite its price, and the confirm button does
     * nothing while it is null.
     */
    private ShopDetailBean.CatListBean.GoodsListBean item;
    private ShopOnClickListtener mShopOnClickListtener;
    private ImageView imv_left_icon;
    private TextView tv_name, tv_price;
    /**
     * Length in milliseconds of both the enter and exit animations.
     */
    private static final int mAnimationDuration = 200;
    /**
     * True from the start to the end of the exit animation; dismiss ignores calls while it is set,
     * so the exit animation is not restarted.
     */
    private boolean mIsAnimating  = false;
    /**
     * Content view that the enter and exit animations move and fade.
     */
    private View mRootView;

    public SpecificationsDialog(@NonNull Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_specifications, null);
        setContentView(view);
        initView(view);
    }

    private void initView(View view) {
        mRootView = view.findViewById(R.id.mRootView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        imv_left_icon = view.findViewById(R.id.imv_left_icon);
        tv_name = view.findViewById(R.id.tv_name);
        tv_price = view.findViewById(R.id.tv_price);
        findViewById(R.id.tv_commit).setOnClickListener(v -> {
            if (item != null) {
                if (mShopOnClickListtener != null) {
                    // dismiss only starts the exit animation, so add runs while the dialog is
                    // still on screen; item carries the price set by the last SKU lookup.
                    this.dismiss();
                    mShopOnClickListtener.add(null, item, null, null);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            //获取屏幕宽度像素 调整dialog的宽度
            int mwidth = DisplayUtils.getScreenWidth(getContext());
            int mheight = DisplayUtils.getScreenHeight(getContext());
            // Width is the smaller screen side, so the dialog never exceeds the short edge: on a
            // 1080 by 2340 screen it is 1080 in both portrait and landscape.
            params.width = mwidth<mheight?mwidth:mheight;
            getWindow().setAttributes(params);
        }
        // Outside taps cancel the dialog, and Dialog.cancel goes through the overridden dismiss,
        // so those taps also get the exit animation.
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    public void initData(ShopDetailBean.CatListBean.GoodsListBean item) {
        this.item = item;
        GlideUtils.getInstance().loadImage(mContext, this.imv_left_icon, item.getLogo(), R.drawable.shop_item_null);
        this.tv_name.setText(item.getName());
        this.tv_price.setText("￥"+item.getPrice());
        // A new adapter is created on every call, so onCalculation can only run after initData has
        // set one.
        specificationsAdpater = new SpecificationsAdpater(R.layout.item_specifications);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(specificationsAdpater);
        specificationsAdpater.setNewData(item.getNorm());
        specificationsAdpater.onSkuPriceCallListener(new SpecificationsAdpater.onSkuPriceCallListener() {
            @Override
            public void onSkuCallListener() {
                onCalculation();
            }
        });
        List<ShopDetailBean.CatListBean.GoodsListBean.NormBean> spBean = item.getNorm();
        // Marks index 0 of every spec group as chosen and every other option as not chosen, so the
        // first price shown is for the default combination; an empty group contributes no choice.
        for (ShopDetailBean.CatListBean.GoodsListBean.NormBean shopBean : spBean) {
            for (int i = 0; i < shopBean.getNorm_list().size(); i++) {
                if (i == 0) {
                    shopBean.getNorm_list().get(0).setIschoose(true);
                } else {
                    shopBean.getNorm_list().get(i).setIschoose(false);
                }
            }
        }
        // Builds the SKU key by joining the chosen option ids with underscores in group order;
        // chosen ids 12 and 34 give "12_34" once the trailing underscore is cut.
        String skuUrl = "";
        for (ShopDetailBean.CatListBean.GoodsListBean.NormBean normBean : spBean) {
            List<ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean> normListBeans = normBean.getNorm_list();
            for (ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean normListBean : normListBeans) {
                if (normListBean.isIschoose()) {
                    skuUrl += normListBean.getId() + "_";
                }
            }
        }
        // With no chosen option, as for an item without spec groups, the key stays empty and the
        // item's own price is kept.
        if (!skuUrl.equals("")) {
            skuUrl = skuUrl.substring(0, skuUrl.length() - 1);
            if (item != null) {
                // The cast expects getSku to hold a Gson LinkedTreeMap; it is serialized back to
                // JSON so that JsonUtils.jsonString can pick the entry named by the key and then
                // its price field.
                LinkedTreeMap<String, String> skuBean = (LinkedTreeMap<String, String>) item.getSku();
                String gsonsku = GsonUtils.getInstant().toJson(skuBean);
                String sk = JsonUtils.jsonString(gsonsku, skuUrl);
                // An empty price result leaves both the item's price and the label unchanged;
                // otherwise the text is parsed with ConverterUtil.getDouble and shown after the
                // currency sign.
                if(!TextUtils.isEmpty(JsonUtils.jsonString(sk, "price"))){
                    item.setPrice(ConverterUtil.getDouble(JsonUtils.jsonString(sk, "price")));
                }
                tv_price.setText(TextUtils.isEmpty(JsonUtils.jsonString(sk, "price"))?tv_price.getText().toString():"￥" + JsonUtils.jsonString(sk, "price"));
            }

        }

    }

    /**
     * Called through the adapter's callback after a selection change; it rebuilds the key from the
     * adapter's current ischoose flags without resetting them, then applies the same price lookup
     * as initData.
     */
    public void onCalculation() {
        List<ShopDetailBean.CatListBean.GoodsListBean.NormBean> list = specificationsAdpater.getData();
        String skuUrl = "";
        for (ShopDetailBean.CatListBean.GoodsListBean.NormBean normBean : list) {
            List<ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean> normListBeans = normBean.getNorm_list();
            for (ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean normListBean : normListBeans) {
                if (normListBean.isIschoose()) {
                    skuUrl += normListBean.getId() + "_";
                }
            }
        }
        if (!skuUrl.equals("")) {
            skuUrl = skuUrl.substring(0, skuUrl.length() - 1);
            if (item != null) {
                LinkedTreeMap<String, String> skuBean = (LinkedTreeMap<String, String>) item.getSku();
                String gsonsku = GsonUtils.getInstant().toJson(skuBean);
                String sk = JsonUtils.jsonString(gsonsku, skuUrl);
                if(!TextUtils.isEmpty(JsonUtils.jsonString(sk, "price"))){
                    item.setPrice(ConverterUtil.getDouble(JsonUtils.jsonString(sk, "price")));
                }
                tv_price.setText(TextUtils.isEmpty(JsonUtils.jsonString(sk, "price"))?tv_price.getText().toString():"￥" + JsonUtils.jsonString(sk, "price"));
            }

        }
    }

    public void setShopOnClickListtener(ShopOnClickListtener mShopOnClickListtener) {
        this.mShopOnClickListtener = mShopOnClickListtener;
    }


    // 以下是动画相关操作
    private void animateUp() {
        // Slides the content up from one of its own heights below its resting place while fading
        // it in.
        if (mRootView != null) {
            // 默认是从自身隐藏到自身显示的动画
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0);
            AlphaAnimation alpha = new AlphaAnimation(0, 1);

            AnimationSet set = new AnimationSet(true);
            set.addAnimation(translate);
            set.addAnimation(alpha);
            set.setInterpolator(new DecelerateInterpolator());
            set.setDuration(mAnimationDuration);
            // setFillAfter keeps the final position and opacity once the animation stops.
            set.setFillAfter(true);
            mRootView.startAnimation(set);
        }
    }

    /**
     * Reverse of animateUp: slides the content down by its own height and fades it out, then
     * closes the dialog.
     */
    private void animateDown() {
        if (mRootView != null) {
            // 默认是从自身显示到自身隐藏的动画
            TranslateAnimation translate = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1);
            AlphaAnimation alpha = new AlphaAnimation(1, 0);

            AnimationSet set = new AnimationSet(true);
            set.addAnimation(translate);
            set.addAnimation(alpha);
            // DecelerateInterpolator 先快后慢
            set.setInterpolator(new DecelerateInterpolator());
            set.setDuration(mAnimationDuration);
            set.setFillAfter(true);
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Set only when the animation actually starts, so dismiss calls from then
                    // until it ends are ignored.
                    mIsAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mIsAnimating = false;
                    // The real dismiss is posted to the view's queue so it runs after this
                    // callback returns, and it calls Dialog's own dismiss directly to bypass the
                    // override, which would animate again.
                    mRootView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                SpecificationsDialog.super.dismiss();
                            } catch (Exception e) {
                                Logger.w("IOS Dialog", "dismiss error\n" + Log.getStackTraceString(e));
                            }
                        }
                    });

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mRootView.startAnimation(set);
        }
    }

    /**
     * 此方法用来重写显示方法，可以在此方法添加内容
     */
    @Override
    public void show() {
        super.show();
        animateUp();
    }

    /**
     * 此方法用来重写隐藏方法，可以在此方法添加内容
     */
    @Override
    public void dismiss() {
        // Once the exit animation has started, further dismiss calls are dropped, so only one
        // close is posted.
        if (!mIsAnimating) {
            animateDown();
        }
    }


}
