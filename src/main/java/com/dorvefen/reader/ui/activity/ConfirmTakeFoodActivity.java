/*
 * Lets the user confirm a food order before it is created, using a two-page pager where page 0 is
 * delivery and page 1 is pickup. Launch extras are copied into the presenter. Each tab tap, page
 * change or address change asks the presenter for confirmation data with delivery type "1" or "2".
 * showConfirmResult then gives the presenter's orderConfirmBean to the matching fragment and
 * registers this activity as its listener. When a fragment asks to create an order, the presenter
 * does it; on success a PayOrderEvent is posted, the payment screen opens with the serialized
 * result, and this screen closes.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.OnCreateOrderCallListener;
import com.dorvefen.reader.data.entity.main.CreateOrderSuccessBean;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.intent.CreateOrderBean;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.mvp.contract.ConfirmTakeFoodContract;
import com.dorvefen.reader.mvp.presenter.ConfrimTakeFoodPresenter;
import com.dorvefen.reader.ui.adapter.ConfirmPagerAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.ConfirmShopGetFragment;
import com.dorvefen.reader.ui.fragment.ConfirmTakeOutFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ZNViewPager;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单确认
 */
public class ConfirmTakeFoodActivity extends BaseMvpActivity<ConfrimTakeFoodPresenter> implements ConfirmTakeFoodContract.View,
        ViewPager.OnPageChangeListener, OnCreateOrderCallListener, ConfirmTakeOutFragment.OnChangeLocationListener {

    @BindView(R.id.tv_title)
    TextView toolbarTitle;
    @BindView(R.id.topview)
    Toolbar topview;

    @BindView(R.id.imv_takeout_distribution)
    ImageView imvTakeoutDistribution;
    @BindView(R.id.imv_get_shop)
    ImageView imvGetShop;

    @BindView(R.id.vierpager)
    ZNViewPager vierpager;

    private ConfirmPagerAdapter confirmPagerAdapter;

    public final int REQUESTCODE_ONE = 1;
    public final int REQUESTCODE_TWO = 2;
    public final int REQUESTCODE_THREE = 3;
    public final int REQUESTCODE_Four = 4;


    @Override
    protected ConfrimTakeFoodPresenter createPresenter() {
        return new ConfrimTakeFoodPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_takefood;
    }

    @Override
    protected void getIntent(Intent data) {
        // Copies launch extras into presenter fields that initView and later confirmation calls
        // read. Without extras, those fields keep whatever the presenter starts with.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            mPresenter.shop_id = bundle.getString("shop_id");//店铺ID
            mPresenter.order_type = bundle.getString("order_type");//订单类型（到店点餐：2）
            mPresenter.isslefGet = bundle.getBoolean("isslefGet");//默认是外卖的
            // The cart arrives as one JSON string and is decoded into a list of goods items
            // through GsonUtils.
            mPresenter.shopCarList = GsonUtils.getInstant().toList(bundle.getString("shopCarBean"), ShopDetailBean.CatListBean.GoodsListBean.class);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(this, topview);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imvGetShop.getLayoutParams();
        // A negative left margin equal to the x44 dimension shifts the pickup image left toward
        // the delivery image.
        layoutParams.leftMargin = (int) -ValuesUtil.getDimensResources(mActivity, R.dimen.x44);
        imvGetShop.setLayoutParams(layoutParams);

        // Position 0 must be the delivery page and position 1 the pickup page, because
        // getDeliType, onPageSelected and showConfirmResult all map positions that way.
        confirmPagerAdapter = new ConfirmPagerAdapter(getSupportFragmentManager(), 2);
        vierpager.setAdapter(confirmPagerAdapter);
        // With this listener, every page change, whether from a swipe or from setCurrentItem,
        // reaches onPageSelected and triggers another confirmation request.
        vierpager.addOnPageChangeListener(this);

        // For order_type "2" no explicit orderConfirm call is made here; moving to page 1 is left
        // to fire onPageSelected(1), which requests type "2".
        if (mPresenter.order_type.equals("2")) {//堂食点餐  禁止viewpager触摸滑动
            findViewById(R.id.ll_topview).setVisibility(View.GONE);
            vierpager.setCurrentItem(1);
            vierpager.setScrollEnable(false);
        } else {//外卖下单
            // The pager is locked on its current page and the top bar is hidden, but confirmation
            // is still requested for that page's type.
            if (mPresenter.isslefGet) {//从店铺做的点餐授权自取点餐
                findViewById(R.id.ll_topview).setVisibility(View.GONE);
                vierpager.setScrollEnable(false);
            }
            //外卖或自取
            mPresenter.orderConfirm(getDeliType());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }


    @Override
    public void showError(String data) {
        showToast(data);
    }

    @OnClick({R.id.imv_takeout_distribution, R.id.iv_back, R.id.imv_get_shop})
    public void onClicked(View view) {
        // Each tab tap updates both tab images, moves the pager and then requests data for the
        // page that is now current. When the tap changes the page, onPageSelected also sends a
        // request.
        switch (view.getId()) {
            case R.id.imv_takeout_distribution:
                imvTakeoutDistribution.setBackgroundResource(R.drawable.waimai_send_check);
                imvGetShop.setBackgroundResource(R.drawable.store_selfget_nochecked);
                setCurrentFragment(0);
                //查询配送信息、配送地址
                mPresenter.orderConfirm(getDeliType());
                break;
            case R.id.imv_get_shop:
                imvTakeoutDistribution.setBackgroundResource(R.drawable.waimai_send_nocheck);
                imvGetShop.setBackgroundResource(R.drawable.store_selfget_checked);
                setCurrentFragment(1);
                //查询配送信息、配送地址
                mPresenter.orderConfirm(getDeliType());
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The pager only moves if the adapter returns a fragment for the position; a null fragment
     * leaves the page unchanged.
     */
    private void setCurrentFragment(int postion) {
        Fragment currentFragment = confirmPagerAdapter.getItem(postion);
        if (currentFragment != null) {
            vierpager.setCurrentItem(postion, true);
        }
    }

    /**
     * Maps the current page to the delivery type the presenter expects: page 0 gives "1"
     * (delivery), and any other page gives "2" (pickup).
     */
    public String getDeliType() {
        //外卖
        return vierpager.getCurrentItem() == 0
                ? "1" : "2";
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only positions 0 and 1 are handled; any other index changes nothing and sends no
        // request.
        if (i == 0) {
            imvTakeoutDistribution.setBackgroundResource(R.drawable.waimai_send_check);
            imvGetShop.setBackgroundResource(R.drawable.store_selfget_nochecked);
            //订单确认
            mPresenter.orderConfirm("1");
        } else if (i == 1) {
            imvTakeoutDistribution.setBackgroundResource(R.drawable.waimai_send_nocheck);
            imvGetShop.setBackgroundResource(R.drawable.store_selfget_checked);
            //订单确认
            mPresenter.orderConfirm("2");
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public String getShopId() {
        return mPresenter.shop_id;
    }

    public ConfrimTakeFoodPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showConfirmResult(String deli_type) {
        // A quick answer can come before the pager's first layout has given the page its views.
        if (confirmPagerAdapter.getItem(deli_type.equals("1") ? 0 : 1).getView() == null) {
            // Re-posting to the pager's queue retries until the fragment has a view. Each retry
            // reads orderConfirmBean at that later moment. For example, deli_type "2" checks page
            // 1 and waits while its view is still null.
            vierpager.post(() -> showConfirmResult(deli_type));
            return;
        }
        // Any value other than "1" is treated as pickup and goes to page 1.
        if (deli_type.equals("1")) {//外卖配送
            Fragment fragmentcl = confirmPagerAdapter.getItem(0);
            if (fragmentcl instanceof ConfirmTakeOutFragment) {
                ConfirmTakeOutFragment takeOutFragment = (ConfirmTakeOutFragment) fragmentcl;
                takeOutFragment.initData(mPresenter.orderConfirmBean);
                // The listeners are set again on every result, so the fragment always calls back
                // into this activity after its data is refreshed.
                takeOutFragment.setOnCreateOrderCallListener(this);
                takeOutFragment.setOnChangeLocationListener(this);
            }
        } else {//自取
            Fragment fragmentcl = confirmPagerAdapter.getItem(1);
            if (fragmentcl instanceof ConfirmShopGetFragment) {
                ConfirmShopGetFragment getFragment = (ConfirmShopGetFragment) fragmentcl;
                getFragment.initData(mPresenter.orderConfirmBean);
                getFragment.setOnCreateOrderCallListener(this);
            }
        }
    }

    @Override
    public void setCreateOrder(CreateOrderBean createOrderBean, int type) {
        // Passes the fragment's order data and type unchanged to the presenter; the presenter
        // reports back through createOrderSuccess.
        mPresenter.setCreateOrder(createOrderBean, type);
    }

    @Override
    public void createOrderSuccess(CreateOrderSuccessBean bean) {
        // The event is posted on the default EventBus before the payment screen starts.
        EventBus.getDefault().post(new PayOrderEvent(1));
        Bundle bundle = new Bundle();
        // Type 1 is set before serialization so the JSON passed to the payment screen carries it.
        bean.setType(1);//点餐
        bundle.putString("createOrderBean", GsonUtils.getInstant().toJson(bean));

        startActivity(CreateOrderPayActivity.class, bundle);
        // Finishing removes this screen, so going back from payment does not return here.
        finish();
    }

    /**
     * 改变地址
     *
     * @param position 地址ID
     */
    @Override
    public void changeLocationAddreess(String position) {
        // The address id is stored in the presenter, then confirmation is requested again for the
        // current page's type so totals and address reflect the new choice.
        mPresenter.address_id = position;
        //订单确认
        mPresenter.orderConfirm(getDeliType());
    }
}
