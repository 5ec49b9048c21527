/*
 * Shows a shop's name, hours, address, notice and image banner above two tabs: a red-packet quiz
 * fragment and a product-info fragment. An "id" extra selects the path. With an id, the
 * presenter's home-details request runs for that shop and its result reaches shopHomeDetail, which
 * also sets the collect icon. Without an id, the presenter's shopDetails request runs and
 * shopDetail handles it. Both callbacks hand the shop id to the quiz fragment and store the phone
 * and coordinates that later clicks use for dialing and the map dialog. Collect clicks go through
 * the presenter, and collectDo(CollectDoBean) redraws the icon and posts an event.
 */
package com.dorvefen.reader.ui.activity.answer.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.DPoint;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.CollectDoBean;
import com.dorvefen.reader.data.entity.answer.ShopDetailBean;
import com.dorvefen.reader.data.entity.answer.ShopHomeDetailsBean;
import com.dorvefen.reader.dialog.MapDialog;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopDetailsContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopDetailsPresenter;
import com.dorvefen.reader.ui.base.BaseListFragmentAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.answer.home.RedPacketAnswerFragment;
import com.dorvefen.reader.ui.fragment.answer.home.ShopInforFragment;
import com.dorvefen.reader.widget.MyViewPager;
import com.dorvefen.reader.widget.video.BannerView;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺详情
 */

public class ShopDetailsActivity extends BaseMvpActivity<ShopDetailsPresenter> implements ShopDetailsContract.View {
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.shop_address_tv)
    TextView shopAddressTv;
    @BindView(R.id.shop_time_tv)
    TextView shopTimeTv;
    @BindView(R.id.shop_phone_iv)
    ImageView shopPhoneIv;
    @BindView(R.id.tl_task_tabLayout)
    TabLayout tlTaskTabLayout;
    @BindView(R.id.vp_task_viewpager)
    MyViewPager vpTaskViewpager;
    @BindView(R.id.viewpage)
    BannerView bannerView;

    private RedPacketAnswerFragment answerFragment;
    private String id;
    /**
     * Derived in initView from whether an id was passed; it chooses the request and is forwarded
     * to both fragments.
     */
    private boolean isUser = false;
    /**
     * When true, the collect icon is hidden in initView.
     */
    private boolean isShop = false;
    private String phone = "";
    /**
     * Zero means no coordinates are known yet, which disables the map dialog.
     */
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Mirrors the last collect state reported by the server and decides which icon drawable is
     * shown.
     */
    private boolean isColl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            id = extras.getString("id");
            // Read straight from the intent, but only when extras exist; otherwise it stays false.
            isShop = intent.getBooleanExtra("isShop", false);
        }
    }

    @Override
    protected void initView() {
        //是否有id
        if (TextUtils.isEmpty(id)) {
            //没ID  商家
            isUser = false;
        } else {
            //有ID  个人
            isUser = true;
        }
        if (isShop) {
            this.findViewById(R.id.imv_contrl_index).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Tabs are built before the request so answerFragment exists when a detail callback calls
        // its loadData.
        initTabLayoutData();
        loadData(isUser);
    }

    private void loadData(boolean isUser) {
        if (isUser) {
            // The request method takes no argument, so shop_id must be set on the presenter first.
            mPresenter.shop_id = id;
            mPresenter.homeShopDetails();
        } else {
            mPresenter.shopDetails();
        }
    }

    /**
     * Titles and fragments are paired by list index, so both lists must be added to in the same
     * order.
     */
    private void initTabLayoutData() {
        ArrayList<Fragment> datas = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add("答题领红包");
        titles.add("商品信息");
        // Kept in a field so the detail callbacks can pass it the shop id once it is known.
        answerFragment = new RedPacketAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUser", isUser);
        answerFragment.setArguments(bundle);
        datas.add(answerFragment);


        ShopInforFragment shopInforFragment = new ShopInforFragment();
        Bundle bundleanto = new Bundle();
        bundleanto.putBoolean("isUser", isUser);
        // Only the info fragment receives the id up front; the quiz fragment gets it later through
        // loadData.
        bundleanto.putString("id", id);
        shopInforFragment.setArguments(bundleanto);
        datas.add(shopInforFragment);

        BaseListFragmentAdapter pagerAdapter = new BaseListFragmentAdapter(getSupportFragmentManager(), datas, titles);
        vpTaskViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles and keeps tab and page
        // selection in sync.
        tlTaskTabLayout.setupWithViewPager(vpTaskViewpager);
    }

    @OnClick({R.id.shop_phone_iv, R.id.shop_address_tv, R.id.imv_contrl_index, R.id.imv_back_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_phone_iv:
                // An empty phone does nothing; ACTION_DIAL only opens the dialer with the number
                // filled in and does not place the call.
                if (!TextUtils.isEmpty(phone)) {
                    startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.shop_address_tv:
                // Only longitude is checked, for example a parsed longitude of 0 suppresses the
                // dialog even if latitude is set; DPoint takes latitude first.
                if (longitude != 0) {
                    DPoint dPoint = new DPoint(latitude, longitude);
                    MapDialog mapDialog = new MapDialog(ShopDetailsActivity.this, dPoint, "");
                    mapDialog.show();
                }
                break;
            case R.id.imv_contrl_index:
                //收藏
                collectDo();
                break;
            case R.id.imv_back_left:
                finish();
                break;
        }
    }

    private void collectDo() {
        mPresenter.collectDo();
    }

    @Override
    protected ShopDetailsPresenter createPresenter() {
        return new ShopDetailsPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 通用详情
     *
     * @param surroundBean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void shopDetail(ShopDetailBean surroundBean) {
        // A null bean leaves the screen unchanged.
        if (surroundBean != null) {
            if (answerFragment != null) {
                answerFragment.loadData(surroundBean.getId());
            }
            tv_shop_name.setText(surroundBean.getName());
            // For example, times "09:00" and "21:00" display as "营业时间：09:00-21:00".
            shopTimeTv.setText("营业时间：" + surroundBean.getBegin_business_time() + "-" + surroundBean.getEnd_business_time());
            shopAddressTv.setText(surroundBean.getAddress());
            noticeTv.setText(surroundBean.getDesc());
            phone = surroundBean.getMobile();
            // Coordinates arrive as strings and are converted to doubles for the map dialog.
            longitude = ConverterUtil.getDouble(surroundBean.getLongitude());
            latitude = ConverterUtil.getDouble(surroundBean.getLatitude());
            // This path reads getShow_images, while shopHomeDetail reads getShop_images.
            List<String> shop_images = surroundBean.getShow_images();
            bannerView.showImages(shop_images);
        }
    }

    /**
     * 首页详情
     *
     * @param surroundBean
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void shopHomeDetail(ShopHomeDetailsBean surroundBean) {
        if (surroundBean != null) {
            if (answerFragment != null) {
                answerFragment.loadData(surroundBean.getId());
            }
            tv_shop_name.setText(surroundBean.getName());
            shopTimeTv.setText("营业时间：" + surroundBean.getBegin_business_time() + "-" + surroundBean.getEnd_business_time());
            shopAddressTv.setText(surroundBean.getAddress());
            noticeTv.setText(surroundBean.getDesc());
            phone = surroundBean.getMobile();
            longitude = ConverterUtil.getDouble(surroundBean.getLongitude());
            latitude = ConverterUtil.getDouble(surroundBean.getLatitude());
            // Only an is_coll value of 1 counts as collected; any other value shows the
            // uncollected icon.
            isColl = surroundBean.getIs_coll() == 1;
            // The icon is looked up by id each time because it has no bound field.
            ImageView imv_contrl = findViewById(R.id.imv_contrl_index);
            if (isColl) {
                imv_contrl.setBackgroundResource(R.drawable.shop_details_collect);
            } else {
                imv_contrl.setBackgroundResource(R.drawable.shop_details_collect_un);
            }

            List<String> shop_images = surroundBean.getShop_images();
            bannerView.showImages(shop_images);
        }
    }

    @Override
    public void collectDo(CollectDoBean bean) {
        // Same rule as the home details: status 1 means collected.
        isColl = bean.getStatus() == 1;
        ImageView imv_contrl = findViewById(R.id.imv_contrl_index);
        if (isColl) {
            imv_contrl.setBackgroundResource(R.drawable.shop_details_collect);
        } else {
            imv_contrl.setBackgroundResource(R.drawable.shop_details_collect_un);
        }
        //通知收藏更新
        EventBus.getDefault().post(new AnswerMineEvent(4));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared video player when the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the player manager consumes the back press, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }
}
