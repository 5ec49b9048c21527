/*
 * Home screen fragment that shows a banner carousel, paged category grids, four promotion images,
 * a message icon and a shop list with pull-to-refresh and load-more. User actions write filter
 * state into presenter fields (sort_type, tag_id, positionEntity) and then call onLoadData, which
 * asks presenter.homeIndex for data with a refresh flag. The presenter answers through the show*
 * callbacks, and the refresh flag decides whether the list is replaced or appended. EventBus
 * location events replace the presenter's position and reload, and message events switch the
 * message icon. Most navigation reads coordinates from presenter.positionEntity.
 */
package com.dorvefen.reader.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.dialog.CouponSendDialog;
import com.dorvefen.reader.event.LocationAddressEvent;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.HomeContract;
import com.dorvefen.reader.mvp.presenter.HomePresenter;
import com.dorvefen.reader.ui.activity.HomeBannerListActivity;
import com.dorvefen.reader.ui.activity.HomeSearchActivity;
import com.dorvefen.reader.ui.activity.HuoDongActivity;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.dorvefen.reader.ui.activity.SelectShopAddressActivity;
import com.dorvefen.reader.ui.activity.ShopDetailActivity;
import com.dorvefen.reader.ui.activity.SortTypeShopActivity;
import com.dorvefen.reader.ui.activity.mine.SignInActivity;
import com.dorvefen.reader.ui.adapter.BannerAdapter;
import com.dorvefen.reader.ui.adapter.HomeShopListAdapter;
import com.dorvefen.reader.ui.adapter.MenuAdapter;
import com.dorvefen.reader.ui.adapter.TotalMenuAdapter;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ContentViewPager;
import com.dorvefen.reader.widget.MenuHelper;
import com.dorvefen.reader.widget.MenuViewHelper;
import com.dorvefen.reader.widget.ZNGridView;
import com.dorvefen.reader.widget.indicator.BannerIndicatorView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.utils.ValuesUtil;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFrgment extends BaseFragment<HomePresenter> implements HomeContract.View, OnRefreshLoadMoreListener, MenuHelper.OnMenuClick {

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.indicator_view)
    BannerIndicatorView indicatorView;
    @BindView(R.id.viewpage)
    ContentViewPager viewpage;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Made fully transparent in initData and handed to both menu helpers when they are created.
     */
    @BindView(R.id.view_container)
    View flContainer;
    @BindView(R.id.panel_top)
    RelativeLayout panelTop;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Its height decides how far onBeHaviorHeight pushes the app bar up before a menu opens.
     */
    @BindView(R.id.ll_filtrate_top)
    LinearLayout llTabFiltrateTop;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;
    @BindView(R.id.tv_locationName)
    TextView tvLocationName;
    @BindView(R.id.imv_choice_one)
    ImageView imvChoiceOne;
    @BindView(R.id.imv_choice_two)
    ImageView imvChoiceTwo;
    @BindView(R.id.imv_choice_three)
    ImageView imvChoiceThree;
    @BindView(R.id.imv_choice_four)
    ImageView imvChoiceFour;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.tv_all_filtrate)
    TextView tv_all_filtrate;//展示筛选类别
    @BindView(R.id.tv_salesVolume_filtrate)
    TextView tvSalesVolumefiltrate;//销量
    @BindView(R.id.tv_distance_filtrate)
    TextView tvDistancefiltrate;//距离

    @BindView(R.id.imv_meessageicon)
    ImageView imv_meessage;//消息图标

    /**
     * Created on first use in showMenu and reused afterwards, so its callback and state last
     * across openings.
     */
    private MenuViewHelper menuViewHelper;
    private MenuHelper mMenuHelper;
    /**
     * Row views last reported by the filter panel callback, used to restore the panel's selection
     * when it opens again; null until the first callback.
     */
    private List<RelativeLayout> rllist;

    private HomeShopListAdapter homeShopListAdapter;
    /**
     * Arguments are set to an empty Bundle, so getArguments returns non-null for this fragment.
     */
    public static HomeFrgment getInstance() {
        HomeFrgment fragment_home = new HomeFrgment();
        Bundle bundle = new Bundle();

        fragment_home.setArguments(bundle);
        return fragment_home;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        // Turns on the EventBus subscription that the Event method below depends on.
        setUseEventBus(); // 开启EventBus
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Retry after a failed load counts as a full refresh, so the list is replaced and not
        // appended.
        mLoadingLayout.setRetryListener(v -> onLoadData(true));
    }

    @Override
    protected void initData() {
        flContainer.setAlpha(0);
        initAdapter();

        // The first load is a refresh, so an empty result shows the empty page and not the
        // no-more-data footer.
        onLoadData(true);

    }

    /**
     * The loading layout goes back to content, not an error page, so stale data stays on screen.
     * Both the refresh and a pending load-more are finished.
     */
    @Override
    public void showError(String msg) {
        mLoadingLayout.showContent();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        showToast(msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Passing false makes showShopList append the results and finish load-more, not refresh.
        onLoadData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadData(true);

    }
    /**
     * Every reload goes through here, so the sort and tag values set on the presenter just before
     * the call are the ones used.
     */
    public void onLoadData(boolean isrefresh) {
        mPresenter.homeIndex(getContext(),isrefresh);
    }

    @OnClick({R.id.imv_choice_one,
            R.id.imv_choice_two,
            R.id.imv_choice_three,
            R.id.imv_choice_four,
            R.id.imv_search,R.id.rl_sign_in,R.id.rl_noti_message, R.id.rl_filtrate, R.id.rl_all_filtrate, R.id.rl_salesVolume_filtrate, R.id.rl_distance_filtrate,
    R.id.tv_locationName})
    public void onClicked(View view) {
        switch (view.getId()) {
            // Both filter headers go to showMenu, which branches on the same id again.
            case R.id.rl_filtrate://筛选
                showMenu(view.getId());
                break;
            case R.id.rl_all_filtrate://全部筛选
                showMenu(view.getId());
                break;
            case R.id.rl_salesVolume_filtrate://销量排序
                // Resetting all labels first leaves only the chosen sort label highlighted;
                // sort_type is read by the next homeIndex call.
                resetFiltrateColor();
                tvSalesVolumefiltrate.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF7A45));
                mPresenter.sort_type=6;
                onLoadData(true);
                break;
            case R.id.rl_distance_filtrate://距离排序
                resetFiltrateColor();
                tvDistancefiltrate.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF7A45));
                mPresenter.sort_type=7;
                onLoadData(true);
                break;
            case R.id.rl_sign_in://签到
                // The guard is negated: these screens open only when isLoggedOut() returns false.
                if(!isLoggedOut()){
                    this.startActivity(SignInActivity.class);
                }
                break;
            case R.id.rl_noti_message://消息通知
                if(!isLoggedOut()) {
                    this.startActivity(NotiMessageActivity.class);
                }
                break;
            case R.id.tv_locationName://选择定位地址
                // Nothing opens until a location is known; the position goes across as a JSON
                // string under "positionEntity".
                if(mPresenter.positionEntity!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("positionEntity", GsonUtils.getInstant().toJson(mPresenter.positionEntity));
                    this.startActivity(SelectShopAddressActivity.class, bundle);
                }
                break;
            case R.id.imv_choice_one:
                startActActivity(0);
                break;
            case R.id.imv_choice_two:
                startActActivity(1);
                break;
            case R.id.imv_choice_three:
                startActActivity(2);
                break;
            case R.id.imv_choice_four:
                startActActivity(3);
                break;
            // Like the address click, this does nothing until a location is known.
            case R.id.imv_search:
                if(mPresenter.positionEntity!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("longitude",String.valueOf(mPresenter.positionEntity.longitude));
                    bundle.putString("latitue",String.valueOf(mPresenter.positionEntity.latitue));

                    this.startActivity(HomeSearchActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Taps on an image with no matching entry do nothing; for example, with two choices loaded,
     * postion 2 or 3 fails the size check. The coordinates come from positionEntity.
     */
    public void startActActivity(int postion){
        if(mPresenter.choiceBeans!=null&&postion<mPresenter.choiceBeans.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("name", mPresenter.choiceBeans.get(postion).getName());
            bundle.putString("id", mPresenter.choiceBeans.get(postion).getId());
            bundle.putString("longitude",String.valueOf(mPresenter.positionEntity.longitude));
            bundle.putString("latitue",String.valueOf(mPresenter.positionEntity.latitue));


            this.startActivity(HuoDongActivity.class, bundle);
        }
    }

    @Override
    public void onPopupMenuClick(int position) {
        // Label text and sort id come from the same entry of getAllFiltrate, and writing sort_type
        // replaces any sort chosen with the sales or distance buttons.
        tv_all_filtrate.setText(mPresenter.getAllFiltrate().get(position).getSort());
        mPresenter.sort_type=mPresenter.getAllFiltrate().get(position).getSort_id();

        resetFiltrateColor();
        tv_all_filtrate.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF7A45));

        onLoadData(true);

    }
    /**
     * Only the three sort labels go grey; tvFiltrate is left alone because its color follows the
     * tag filter count.
     */
    public void resetFiltrateColor(){
        int color= ValuesUtil.getColorResources(getContext(), R.color.color767676);
        tv_all_filtrate.setTextColor(color);
        tvSalesVolumefiltrate.setTextColor(color);
        tvDistancefiltrate.setTextColor(color);
    }
    public void initAdapter(){
        homeShopListAdapter=new HomeShopListAdapter(R.layout.item_home_shoplist);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // With nested scrolling off, the list no longer joins nested scrolling with its parents
        // and moves with the surrounding scrolling layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setVerticalScrollBarEnabled(true);//开启滚动条
        mRecyclerView.setAdapter(homeShopListAdapter);

        // The shop id is taken from the adapter's data at the clicked position, together with the
        // current coordinates.
        homeShopListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<HomeIndexBean.ShopListBean.RowsBean> list = adapter.getData();
            if (list != null) {
                Bundle bundle=new Bundle();
                bundle.putString("shop_id",list.get(position).getId());
                bundle.putString("longitude",String.valueOf(mPresenter.positionEntity.longitude));
                bundle.putString("latitue",String.valueOf(mPresenter.positionEntity.latitue));

                startActivity(ShopDetailActivity.class,bundle);
            }
        });
    }
    public void showMenu(int id){

        // The app bar is collapsed before any menu opens, so the drop-down appears under the
        // filter bar at the top.
        onBeHaviorHeight();

        switch (id) {
            case R.id.rl_all_filtrate:
                // The helper is built once with the filter list from the first call; later
                // openings only reload its data through reSetFiltrate.
                if (mMenuHelper == null) {
                    mMenuHelper = new MenuHelper(getContext(),
                            llFiltrate,
                            this, mPresenter.getAllFiltrate(),
                            flContainer);
                }

                mMenuHelper.setSortTypeData(mPresenter.reSetFiltrate());
                mMenuHelper.showMenu();
                break;
            case R.id.rl_filtrate:
                if (menuViewHelper == null) {
                    menuViewHelper = new MenuViewHelper(getContext(), llFiltrate, flContainer);
                }
                // The callback is set again on every opening. A size of 0 restores the plain grey
                // label and clears tag_id, and a size of 3 shows "筛选(3)" in orange.
                menuViewHelper.setOnMenuViewCallListener((rst, size) -> {
                    rllist = rst;
                    if (size == 0) {
                        tvFiltrate.setText("筛选");
                        tvFiltrate.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.color767676));
                    }else {
                        tvFiltrate.setText("筛选(" + size + ")");
                        tvFiltrate.setTextColor(ValuesUtil.getColorResources(getContext(), R.color.colorFF7A45));
                    }
                    if(size > 0){
                        // tag_id is the tag string without its last character; for example, a
                        // 5-character string keeps its first 4.
                        mPresenter.tag_id= menuViewHelper.getStringTag().substring(0,menuViewHelper.getStringTag().length() - 1);
                    }else {
                        mPresenter.tag_id="";
                    }
                    onLoadData(true);
                });
                menuViewHelper.showMenu();
                // The previous selection is applied after the panel is shown, so reopening keeps
                // what the user picked before.
                if (rllist != null) {
                    menuViewHelper.onResetView(rllist);
                }
                break;

        }

    }

    public void onBeHaviorHeight(){
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout
                .getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // The offset is the negative height of the top filter bar; for a bar 120 px tall the
            // offset is -120, moving the app bar up by that much. If the behavior is of another
            // type, nothing changes.
            appBarLayoutBehavior.setTopAndBottomOffset(-(llTabFiltrateTop.getHeight()));
        }

    }
    @Override
    public void onDestroy() {
        // The location task is cleared and destroyed before the base class tears down; it is
        // skipped when no task was created.
        if(mPresenter.locationTask != null) {
            mPresenter.locationTask.clear();
            mPresenter.locationTask.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void showSuccessContent() {
        mLoadingLayout.showContent();
        // Only the refresh is finished here; load-more is finished in showShopList.
        mRefreshLayout.finishRefresh();
    }
    @Override
    public void showLocationAddress(String address) {
        tvLocationName.setText(address);
    }

    @Override
    public void showBannerList(final List<HomeIndexBean.BannerBean> bannerList) {
        this.banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        return new BannerAdapter(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_banner;
                    }
                }, bannerList)
                .setPageIndicator(new int[]{R.drawable.bg_banner_disable, R.drawable.bg_banner_enable})//设置指示器
                .setOnItemClickListener(position -> {
                    HomeIndexBean.BannerBean bannerBean = bannerList.get(position);
                    // Banner entries with an empty shop_id do nothing on click.
                    if(bannerBean!=null&&!bannerBean.getShop_id().equals("")){
                        Bundle bundle=new Bundle();
                        bundle.putString("bannerBean",GsonUtils.getInstant().toJson(bannerBean));
                        bundle.putString("positionEntity",GsonUtils.getInstant().toJson(mPresenter.positionEntity));
                        this.startActivity(HomeBannerListActivity.class,bundle);
                    }
                });
        // With a single banner, both the dot indicator and looping are turned off; turning still
        // starts, with a 3000 ms period.
        this.banner.setPointViewVisible(bannerList.size() > 1); //设置显示 PointView
        this.banner.setCanLoop(bannerList.size() > 1);  //设置是否循环播放
        this.banner.startTurning(3000);
    }
    @Override
    public void showMenuList(List<List<HomeIndexBean.ShopCatBean>> list){
        // One page is built for each inner list, each page a grid of categories; two inner lists
        // give two pages and an indicator with two cells.
        List<View> viewlist=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            View view = getLayoutInflater().inflate(R.layout.item_grid_menu, null);
            ZNGridView gridview = (ZNGridView) view.findViewById(R.id.gridview);

            TotalMenuAdapter totalMenuAdapter=new TotalMenuAdapter(getContext(),list.get(i));
            gridview.setAdapter(totalMenuAdapter);
            // Each category click opens the shop list for that cat_id with the current
            // coordinates; the name argument is not used.
            totalMenuAdapter.setOnItemButtonClick((cat_id, name) -> {
                Bundle bundle=new Bundle();
                bundle.putString("cat_id",cat_id);
                bundle.putString("longitude",String.valueOf(mPresenter.positionEntity.longitude));
                bundle.putString("latitue",String.valueOf(mPresenter.positionEntity.latitue));
                this.startActivity(SortTypeShopActivity.class,bundle);
            });
            viewlist.add(view);
        }
        MenuAdapter menuAdapter=new MenuAdapter(viewlist);
        viewpage.setAdapter(menuAdapter);
        //指示器
        indicatorView.setCellCount(viewlist.size());
        indicatorView.bindWithViewPager(viewpage);
        indicatorView.drawaLater();
    }

    @Override
    public void showChoiceList(List<HomeIndexBean.ChoiceBean> list){
        List<ImageView> listimav=new ArrayList<>();
        listimav.add(imvChoiceOne);
        listimav.add(imvChoiceTwo);
        listimav.add(imvChoiceThree);
        listimav.add(imvChoiceFour);
        // The four image slots are fixed. With a list of two, slots 0 and 1 load their images and
        // slots 2 and 3 get the placeholder. A null entry leaves its slot as it was.
        for(int i=0;i<listimav.size();i++){
            if(i<list.size()){
                if(list.get(i)!=null) {
                    GlideUtils.getInstance().loadImage(getContext(), listimav.get(i), list.get(i).getImage(), R.drawable.home_youhui_null);
                }
            }else{
                GlideUtils.getInstance().loadImage(getContext(),listimav.get(i),"",R.drawable.home_youhui_null);
            }
        }
    }
    @Override
    public void showShopList(List<HomeIndexBean.ShopListBean.RowsBean> list,boolean isRefresh){
        // A non-empty result replaces the list on refresh or is appended on load-more, and each
        // path finishes its own indicator.
        if (list != null && list.size()>0) {
            if(isRefresh){
                homeShopListAdapter.setNewData(list);
                mRefreshLayout.finishRefresh();
            }else {
                homeShopListAdapter.addData(list);
                mRefreshLayout.finishLoadMore();
            }
            mLoadingLayout.showContent();
        }else{
            // An empty refresh shows the empty page, while an empty load-more keeps the list and
            // marks that there is no more data.
            if(isRefresh){
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showMessageNum(int num) {
        // Any positive count shows the highlighted message icon; zero or a negative count shows
        // the plain one.
        if(num>0){
            imv_meessage.setBackgroundResource(R.drawable.home_top_message_select);
        }else{
            imv_meessage.setBackgroundResource(R.drawable.home_top_message);
        }
    }

    @Override
    public void showGrantCoupons(List<HomeIndexBean.GrantCoupons> list) {
        // A new dialog is built on every call.
        CouponSendDialog couponSendDialog = new CouponSendDialog(getContext());
        couponSendDialog.setDataAdapter(list);
        couponSendDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.banner != null) {
            // Turning resumes when the fragment is visible again, and onPause stops it; both guard
            // against a null banner.
            this.banner.startTurning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void Event(LocationAddressEvent locationAddressEvent){
        // Type 0 carries a location as JSON, and an empty string is ignored. Otherwise the
        // presenter's position is replaced and the whole page refreshes. Type 1 sets the message
        // icon in the same way as showMessageNum. Other types are ignored. The MAIN thread mode
        // makes these view updates run on the UI thread.
        if(locationAddressEvent.getMesType()==0) {
            if(!locationAddressEvent.getLocation().equals("")) {
                mPresenter.positionEntity = GsonUtils.getInstant().toObject(locationAddressEvent.getLocation(), PositionEntity.class);
                mPresenter.homeIndex(getContext(), true);
            }
        }else if(locationAddressEvent.getMesType()==1){
           if(locationAddressEvent.getMesNum()>0){
                imv_meessage.setBackgroundResource(R.drawable.home_top_message_select);
            }else{
                imv_meessage.setBackgroundResource(R.drawable.home_top_message);
            }
        }
    }

}
