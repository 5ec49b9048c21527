/*
 * Shop page with four pager pages: delivery menu, in-store menu, reviews and business info. The
 * presenter is given the shop id and position from the extras, loads the shop, and feeds the
 * delivery menu and business page. It loads the in-store goods separately when the shop offers
 * dine-in. Both menus and the cart list report plus and minus taps through add and remove. These
 * change the cart of the menu indicated by pageType, stored in App.listMap, and refreshShopCar
 * then redraws the bottom bar and pushes the counts back into the menu. A goods detail page
 * reaches the same carts through PayOrderEvent.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.app.App;
import com.dorvefen.reader.call.ShareBaseClickListener;
import com.dorvefen.reader.call.ShopOnClickListtener;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.dialog.ShareMethodDialog;
import com.dorvefen.reader.event.FollowEvent;
import com.dorvefen.reader.event.PayOrderEvent;
import com.dorvefen.reader.mvp.contract.ShopDetailContract;
import com.dorvefen.reader.mvp.presenter.ShopDetailPresenter;
import com.dorvefen.reader.share.ShareInitUtils;
import com.dorvefen.reader.ui.adapter.ProductShopCarAdpater;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.BusinessFragment;
import com.dorvefen.reader.ui.fragment.EvaluateFragment;
import com.dorvefen.reader.ui.fragment.ParishFragment;
import com.dorvefen.reader.ui.fragment.TakeFoodFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ZNViewPager;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.StringFormat;
import com.galsatra.baselibs.widget.LoadingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 店铺详情: the delivery menu (外卖), the in-store menu (堂食), reviews and business info in four
 * pages, follow, share and the voucher bar. Each menu has its own cart in App.listMap under
 * "shop id_page" (page 0 delivery, 1 in-store); the bar at the bottom shows the cart of the menu
 * last shown. Started with shop_id and the user's position (longitude, latitue).
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopDetailPresenter> implements ShopDetailContract.View,
        ShopOnClickListtener, ViewPager.OnPageChangeListener {

    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout apptoolBarLayout;
    @BindView(R.id.imv_shop_cart)
    ImageView imvShopCart;
    @BindView(R.id.imv_waimai)
    ImageView imvWaimai;
    @BindView(R.id.imv_tangshi)
    ImageView imvTangshi;
    @BindView(R.id.vierpager)
    ZNViewPager vierpager;
    @BindView(R.id.view_evaluate)
    View viewEvaluate;
    @BindView(R.id.view_business)
    View viewBusiness;
    @BindView(R.id.imv_shop_logo)
    ImageView imvShopLogo;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_shop_car_num)
    TextView tvShopCarNum;
    @BindView(R.id.rl_shop_car)
    RelativeLayout rlShopCar;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.imv_images)
    ImageView imvImages;
    @BindView(R.id.tv_coupon_text)
    TextView tvCouponText;
    @BindView(R.id.imv_cear)
    ImageView imvCear;
    @BindView(R.id.rl_no_coupon)
    RelativeLayout rlNoCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_all_pack_price)
    TextView tvAllPackPrice;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    /**
     * Kept as fields because shop and goods data are pushed into them after the pager has created
     * their pages.
     */
    private TakeFoodFragment takeFoodFragment;
    private ParishFragment parishFragment;
    private BusinessFragment businessFragment;
    /**
     * List order is the page index, 0 delivery, 1 in-store, 2 reviews, 3 business, which
     * onClicked, onPageSelected and the cart type all rely on.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private View llShopCarList;
    /**
     * The cart list reports its plus and minus taps to this activity as well, so editing there and
     * editing in a menu change the same entries.
     */
    private ProductShopCarAdpater shopCarAdpater;
    /** The menu whose cart the bottom bar shows: 0 delivery, 1 in-store. */
    private int pageType = 0;
    /** True once the delivery menu holds the goods, so its counts can follow the cart. */
    private boolean takeFoodLoaded = false;

    @Override
    protected ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // Every key defaults to "", which then becomes part of the cart key and of the coupon
            // and order extras.
            mPresenter.shopId = bundle.getString("shop_id", "");
            mPresenter.longitude = bundle.getString("longitude", "");
            mPresenter.latitue = bundle.getString("latitue", "");
        }
    }

    @Override
    protected void initView() {
        setUseEventBus();
        takeFoodFragment = TakeFoodFragment.getInstance();
        parishFragment = ParishFragment.getInstance();
        businessFragment = BusinessFragment.getInstance();
        takeFoodFragment.setShopOnClickListtener(this);
        // Both menus call back into add and remove, which act on the cart given by pageType, the
        // menu currently shown.
        parishFragment.setShopOnClickListtener(this);
        fragments.add(takeFoodFragment);
        fragments.add(parishFragment);
        fragments.add(EvaluateFragment.getInstance());
        fragments.add(businessFragment);
        vierpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // A limit of 3 keeps all four pages alive, so the data pushed into the menus and the
        // business page is not lost to page destruction when paging away.
        vierpager.setOffscreenPageLimit(fragments.size() - 1);
        vierpager.addOnPageChangeListener(this);

        llShopCarList = findViewById(R.id.ll_shop_car_list);
        RecyclerView rvShopCar = findViewById(R.id.rv_shop_car);
        rvShopCar.setLayoutManager(new LinearLayoutManager(this));
        shopCarAdpater = new ProductShopCarAdpater(R.layout.item_shop_car);
        shopCarAdpater.setShopOnClickListtener(this);
        rvShopCar.setAdapter(shopCarAdpater);
        // Clears only the cart of the menu shown, leaving the other menu's cart as it is.
        findViewById(R.id.tv_clear_car).setOnClickListener(v -> {
            shopCar(pageType).clear();
            refreshShopCar();
        });
        // The label reads "关注" until the shop detail says the user follows the shop.
        showFollow(false);
        getSubTitle().setOnClickListener(v -> {
            // A logged-out tap opens login; otherwise the presenter toggles the follow and answers
            // through onRefreshFollow.
            if (isLoggedOut()) {
                startActivity(LoginActivity.class);
            } else {
                mPresenter.fllowMe();
            }
        });
    }

    @Override
    protected void initListener() {
        mLoadingLayout.setRetryListener(v -> mPresenter.shopDetail());
    }

    @Override
    protected void initData() {
        // The pages hold their views once the pager has been laid out, so the shop is asked for then.
        vierpager.post(() -> mPresenter.shopDetail());
        // A cart stored in App.listMap from an earlier visit to this shop is shown straight away,
        // before the shop itself loads.
        refreshShopCar();
    }

    public ShopDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showShopDetail(ShopDetailBean shopDetailBean) {
        mLoadingLayout.showContent();
        setToolBarTitle(shopDetailBean.getName());
        tvShopName.setText(shopDetailBean.getName());
        GlideUtils.getInstance().loadImage(this, imvShopLogo, shopDetailBean.getLogo(), R.drawable.shop_item_null);
        // is_follow 1 means followed; any other value shows "关注".
        showFollow(shopDetailBean.getIs_follow() == 1);
        takeFoodFragment.setOnTakeFoodData(shopDetailBean);
        // Set only after the delivery menu holds its goods, so the refreshShopCar at the end can
        // mark the counts in it.
        takeFoodLoaded = true;
        businessFragment.onBusinessData(shopDetailBean);
        // The in-store menu is a list of its own (type 2); a shop without dine-in has no such tab.
        if ("1".equals(shopDetailBean.getIs_eat())) {
            imvTangshi.setVisibility(View.VISIBLE);
            // The answer comes back through showGoodslist with 2 as its second argument.
            mPresenter.shopGoodsList(2);
        } else {
            imvTangshi.setVisibility(View.GONE);
        }
        refreshShopCar();
    }

    @Override
    public void showGoodslist(List<ShopDetailBean.CatListBean> catList, int totalNum) {
        // The second argument carries the list type: only 2, the in-store list, is handled. It
        // also waits for the shop detail, which the in-store menu needs alongside its goods.
        if (totalNum == 2 && mPresenter.shopDetailBean != null) {
            parishFragment.setOnTakeFoodData(catList, mPresenter.shopDetailBean);
            // Cart 1 is pushed in right after the goods, so counts already in the in-store cart
            // show on the new menu.
            parishFragment.setChangeShopCar(shopCar(1));
        }
    }

    @Override
    public void onRefreshFollow(boolean isFollowed) {
        showFollow(isFollowed);
        // Posted so other screens holding follow lists can refresh; 1 is the value this screen
        // always sends.
        EventBus.getDefault().post(new FollowEvent(1));
    }

    private void showFollow(boolean isFollowed) {
        setToolbarSubTitle(isFollowed ? "已关注" : "关注");
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The full-screen error appears only while no shop has loaded; later failures such as a
        // follow or the in-store list only toast.
        if (mPresenter.shopDetailBean == null) {
            mLoadingLayout.showError();
        }
    }

    @OnClick({R.id.imv_waimai, R.id.imv_tangshi, R.id.rl_shop_car, R.id.tv_confirm_order, R.id.imv_cear,
            R.id.tv_coupon, R.id.rl_evaluate, R.id.rl_business, R.id.imv_share})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_waimai:
                vierpager.setCurrentItem(0);
                break;
            case R.id.imv_tangshi:
                vierpager.setCurrentItem(1);
                break;
            case R.id.rl_evaluate:
                vierpager.setCurrentItem(2);
                break;
            case R.id.rl_business:
                vierpager.setCurrentItem(3);
                break;
            case R.id.rl_shop_car:
                // A tap opens the list only when it is closed and the cart has goods; any other
                // tap closes it. An empty cart therefore never opens it.
                boolean show = llShopCarList.getVisibility() != View.VISIBLE && !shopCar(pageType).isEmpty();
                llShopCarList.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case R.id.tv_confirm_order:
                confirmOrder();
                break;
            case R.id.imv_cear:
                rlNoCoupon.setVisibility(View.GONE);
                break;
            case R.id.tv_coupon:
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", mPresenter.shopId);
                // Goes through toLogin, like the order confirmation, with the shop id the coupon
                // list filters by.
                toLogin(CashCouponListActivity.class, bundle);
                break;
            case R.id.imv_share:
                share();
                break;
        }
    }

    /**
     * Goes on to confirm the order with the cart of the menu shown: order_type 1 for delivery, 2
     * for in-store.
     */
    private void confirmOrder() {
        List<ShopDetailBean.CatListBean.GoodsListBean> car = shopCar(pageType);
        // Confirming with an empty cart only toasts; nothing is opened.
        if (car.isEmpty()) {
            showToast("请先选择商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", mPresenter.shopId);
        // pageType 0, delivery, becomes order_type "1", and pageType 1, in-store, becomes "2".
        bundle.putString("order_type", pageType == 1 ? "2" : "1");
        bundle.putBoolean("isslefGet", false);
        // The cart travels as JSON, carcount included, so the next screen sees the quantities and
        // chosen specs.
        bundle.putString("shopCarBean", GsonUtils.getInstant().toJson(car));
        toLogin(ConfirmTakeFoodActivity.class, bundle);
    }

    private void share() {
        ShopDetailBean bean = mPresenter.shopDetailBean;
        // Sharing before the shop has loaded does nothing.
        if (bean == null) {
            return;
        }
        String logo = bean.getLogo() == null ? "" : bean.getLogo();
        String url = "http://www.app.example/wap/h5/page/shop.html?id=" + mPresenter.shopId;
        // runOnUiThread keeps the toasts on the main thread, whichever thread the share callbacks
        // arrive on.
        PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                runOnUiThread(() -> showToast("分享成功"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(() -> showToast("分享失败"));
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        };
        ShareMethodDialog shareMethodDialog = new ShareMethodDialog(this);
        shareMethodDialog.setLinstener(new ShareBaseClickListener() {
            @Override
            public void wxchat() {
                // Both choices share the same text, link and image; only the platform code passed
                // on differs.
                ShareInitUtils.onShareContent(ShareInitUtils.SHARE_PLATFORM_CODE_THREE, bean.getAddress(), bean.getName(), url, logo, listener);
            }

            @Override
            public void wxmonent() {
                ShareInitUtils.onShareContent(ShareInitUtils.SHARE_PLATFORM_CODE_FOUR, bean.getAddress(), bean.getName(), url, logo, listener);
            }
        });
        shareMethodDialog.show();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The two menu icons are dimmed when not shown, and the reviews and business pages show an
        // underline only while selected.
        imvWaimai.setAlpha(i == 0 ? 1f : 0.4f);
        imvTangshi.setAlpha(i == 1 ? 1f : 0.4f);
        viewEvaluate.setVisibility(i == 2 ? View.VISIBLE : View.INVISIBLE);
        viewBusiness.setVisibility(i == 3 ? View.VISIBLE : View.INVISIBLE);
        // Only the two menus change the cart in use. Moving from page 1 to page 2 keeps pageType
        // 1, so the bar still shows the in-store cart; the open list closes so it never shows the
        // other menu's lines.
        if (i <= 1 && i != pageType) {
            pageType = i;
            llShopCarList.setVisibility(View.GONE);
            refreshShopCar();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The cart of one menu of this shop, kept in App.listMap.
     */
    private List<ShopDetailBean.CatListBean.GoodsListBean> shopCar(int type) {
        // For shop "42", type 1 gives "42_1", so each shop keeps one cart per menu.
        String key = mPresenter.shopId + "_" + type;
        List<ShopDetailBean.CatListBean.GoodsListBean> car = App.listMap.get(key);
        if (car == null) {
            car = new ArrayList<>();
            // A new empty cart is handed to App.addShopCarData under the key, and the same list is
            // returned, so callers' edits change the stored cart.
            App.addShopCarData(key, car);
        }
        return car;
    }

    /**
     * The chosen spec value ids joined by "_", as the order sends them; "" for goods without specs.
     */
    private static String normKey(ShopDetailBean.CatListBean.GoodsListBean goods) {
        StringBuilder key = new StringBuilder();
        // Specs count only when is_norm is 1. Chosen values with ids 3 and 7 give "3_7_", in the
        // order of the spec groups and their values.
        if (goods.getIs_norm() == 1 && goods.getNorm() != null) {
            for (ShopDetailBean.CatListBean.GoodsListBean.NormBean normBean : goods.getNorm()) {
                for (ShopDetailBean.CatListBean.GoodsListBean.NormBean.NormListBean value : normBean.getNorm_list()) {
                    if (value.isIschoose()) {
                        key.append(value.getId()).append('_');
                    }
                }
            }
        }
        return key.toString();
    }

    /** The cart entry of the same goods with the same specs, or null. */
    private static ShopDetailBean.CatListBean.GoodsListBean findEntry(List<ShopDetailBean.CatListBean.GoodsListBean> car,
                                                                     ShopDetailBean.CatListBean.GoodsListBean goods) {
        for (ShopDetailBean.CatListBean.GoodsListBean entry : car) {
            // The same goods with different chosen specs are separate entries: a drink with size
            // id 3 and one with size id 4 are two lines.
            if (entry.getId().equals(goods.getId()) && normKey(entry).equals(normKey(goods))) {
                return entry;
            }
        }
        return null;
    }

    private void addShopCar(int type, ShopDetailBean.CatListBean.GoodsListBean goods) {
        List<ShopDetailBean.CatListBean.GoodsListBean> car = shopCar(type);
        ShopDetailBean.CatListBean.GoodsListBean entry = findEntry(car, goods);
        if (entry == null) {
            // A copy, so the menu's own item (and its counts) stays apart from the cart.
            entry = GsonUtils.getInstant().toObject(GsonUtils.getInstant().toJson(goods), ShopDetailBean.CatListBean.GoodsListBean.class);
            // The copied count is reset so the new entry starts at 1 after the increment below,
            // whatever count the menu's item carried.
            entry.setCarcount(0);
            car.add(entry);
        }
        // A second add of the same goods and specs takes an existing entry from 1 to 2.
        entry.setCarcount(entry.getCarcount() + 1);
        refreshShopCar();
    }

    private void removeShopCar(int type, ShopDetailBean.CatListBean.GoodsListBean goods) {
        List<ShopDetailBean.CatListBean.GoodsListBean> car = shopCar(type);
        ShopDetailBean.CatListBean.GoodsListBean entry = findEntry(car, goods);
        if (entry != null) {
            entry.setCarcount(entry.getCarcount() - 1);
            // An entry that reaches 0 is removed; removing goods that are not in the cart changes
            // nothing but still redraws.
            if (entry.getCarcount() <= 0) {
                car.remove(entry);
            }
        }
        refreshShopCar();
    }

    @Override
    public void add(View view, ShopDetailBean.CatListBean.GoodsListBean goodsListBean, RecyclerView recyclerView, ViewGroup parent) {
        // The menu shown decides which cart changes, so a tap in the in-store menu edits cart 1.
        addShopCar(pageType, goodsListBean);
    }

    @Override
    public void remove(View view, ShopDetailBean.CatListBean.GoodsListBean goodsListBean, RecyclerView recyclerView, ViewGroup parent) {
        removeShopCar(pageType, goodsListBean);
    }

    /**
     * Shows the cart of the menu shown: count, goods total, packing fees (delivery only) and its
     * lines, and the counts on the menu.
     */
    private void refreshShopCar() {
        // Two entries, price 12.5 with count 2 and price 8 with count 1, with packing 1 and 0.5,
        // give a count of 3, "￥33.00" and a packing fee of "￥2.50".
        List<ShopDetailBean.CatListBean.GoodsListBean> car = shopCar(pageType);
        int count = 0;
        double money = 0;
        double pack = 0;
        for (ShopDetailBean.CatListBean.GoodsListBean entry : car) {
            count += entry.getCarcount();
            money += entry.getPrice() * entry.getCarcount();
            pack += entry.getPack_price() * entry.getCarcount();
        }
        tvShopCarNum.setText(String.valueOf(count));
        tvShopCarNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvAllMoney.setText("￥" + StringFormat.twoDecimalFormat(money));
        // The packing fee shows only for delivery; in-store the line is blank.
        tvAllPackPrice.setText(pageType == 0 ? "另需打包费￥" + StringFormat.twoDecimalFormat(pack) : "");
        shopCarAdpater.setNewData(car);
        // An emptied cart also closes its list, so clearing or removing the last line leaves no
        // empty panel open.
        if (car.isEmpty()) {
            llShopCarList.setVisibility(View.GONE);
        }
        // Before the delivery menu has its goods there is nothing to mark, so its counts wait for
        // showShopDetail.
        if (pageType == 0 && takeFoodLoaded) {
            takeFoodFragment.setChangeShopCar(car);
        } else if (pageType == 1) {
            parishFragment.setChangeShopCar(car);
        }
    }

    /**
     * type 1: an order of this shop was placed, so the cart it came from is emptied. Without a
     * type, a goods detail page adds to (addOrjian 1) or takes from (2) the cart of menu
     * shopdetail the goods in data.
     */
    @Subscribe
    public void onPayOrderEvent(PayOrderEvent event) {
        if (event.type == 1) {
            // Empties the cart of the menu that is now indicated by pageType.
            shopCar(pageType).clear();
            refreshShopCar();
        } else if (event.type == 0 && !event.data.equals("")) {
            ShopDetailBean.CatListBean.GoodsListBean goods = GsonUtils.getInstant().toObject(event.data, ShopDetailBean.CatListBean.GoodsListBean.class);
            if (event.addOrjian == 1) {
                // event.shopdetail is used as the cart type, 0 delivery or 1 in-store, not the
                // page shown; addOrjian 1 adds and any other value removes.
                addShopCar(event.shopdetail, goods);
            } else {
                removeShopCar(event.shopdetail, goods);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up changes made to App.listMap while another screen was in front, for example an
        // order that emptied a cart.
        refreshShopCar();
    }
}
