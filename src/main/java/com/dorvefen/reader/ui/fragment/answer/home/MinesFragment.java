/*
 * Shows the user's profile, balance, coupon count and shop-application status, and routes taps to
 * the matching screens. Every reload calls the presenter's getUserInex: on first data load, on
 * pull-to-refresh (posted as an AnswerMineEvent that this same fragment receives), on a MainEvent
 * with fragType 1 and type 3, and after a profile update. The presenter answers through
 * getUserInfo or showError. getUserInfo caches the status, shop type, sex, age, rejection reason
 * and service phone in fields, and those fields later drive setStatus and the profile dialog.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerUserIndexBean;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.dialog.MineUserDialog;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.answer.MinesContract;
import com.dorvefen.reader.mvp.presenter.answer.MinesPresenter;
import com.dorvefen.reader.ui.activity.answer.mine.MyAnsterShopActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyCollectActivity;
import com.dorvefen.reader.ui.activity.answer.mine.MyCouponsActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShareOtherActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShopManageActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplyFailedActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplySuccesActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplyXiaJiaActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.PersonalApplyThree;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ShopApplyThree;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWalletActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopMagerActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.utils.ValuesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题中心-我的
 */
public class MinesFragment extends BaseFragment<MinesPresenter> implements MinesContract.View {

    @BindView(R.id.user_head_simple)
    ImageView userHeadSimple;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_birthday)
    TextView user_birthday;
    @BindView(R.id.user_sex)
    TextView user_sex;
    @BindView(R.id.panelTop)
    RelativeLayout panelTop;
    @BindView(R.id.mine_answer_tv)
    TextView mineAnswerTv;
    @BindView(R.id.mine_collect_tv)
    TextView mineCollectTv;
    @BindView(R.id.mine_share_tv)
    TextView mineShareTv;
    @BindView(R.id.mine_shop_status_tv)
    TextView mineShopStatusTv;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.mine_shop_ly)
    LinearLayout mineShopLy;
    @BindView(R.id.rl_mine_sale)
    RelativeLayout rlMineSale;
    @BindView(R.id.rl_mine_bonus)
    RelativeLayout rlMineBonus;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    /**
     * Platform service phone from the last load; it is null until then and is passed on to the
     * approved-shop screen.
     */
    private String service_tel;

    /**
     * Shop-application status from the last load. The values handled here are -2, -1, 0, 1, 2, 3
     * and 4; with the default of -1, a tap on the shop entry before any load opens
     * ShopManageActivity.
     */
    private int status = -1;
    /**
     * Shop type from the last load, 1 for personal and 2 for merchant per the branch comments;
     * while it is 0, statuses 0 and 3 open nothing and statuses 1 and 2 open their screen without
     * a page extra.
     */
    private int shop_type = 0;
    /**
     * Sex and age default to 1, and these are the values the profile dialog shows if it opens
     * before the first load.
     */
    private int sex = 1;
    private int age = 1;
    private String reason = "";

    public static MinesFragment getInstance() {
        MinesFragment fragment = new MinesFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mines;
    }

    @Override
    protected MinesPresenter createPresenter() {
        return new MinesPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
    }

    @Override
    protected void initListener() {
        setUseEventBus();//使用eventBus
        // Only refresh does anything; load-more is left empty.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh is routed through EventBus rather than straight to the presenter, so the
                // AnswerMineEvent handler below does the reload; the spinner is stopped later in
                // getUserInfo or showError.
                EventBus.getDefault().post(new AnswerMineEvent(1));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnswerMineEvent mineEvent) {
        // AnswerMineEvent types other than 1 are ignored here.
        if (mineEvent.type == 1) {
            getUserInex();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainEvent messageEvent) {
        // Reloads only for this pair of values; any other MainEvent is ignored.
        if (messageEvent.fragType == 1 && messageEvent.type == 3) {
            //刷新数据
            getUserInex();
        }
    }

    @Override
    protected void initData() {
        getUserInex();
    }

    public void getUserInex() {
        mPresenter.getUserInex();
    }


    @Override
    public void showError(String msg) {
        showToast(msg);
        // Stops the pull-to-refresh spinner on failure as well, since getUserInfo does not run
        // then.
        mRefreshLayout.finishRefresh();
    }


    @OnClick({R.id.ll_mine_user, R.id.mine_answer_tv, R.id.mine_collect_tv, R.id.mine_share_tv, R.id.mine_shop_ly, R.id.rl_mine_sale, R.id.rl_mine_bonus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_user:
                // The dialog opens only when isLoggedOut() returns false, matching the shop entry
                // below; the other entries go through toLogin.
                if (!isLoggedOut()) {
                    MineUserDialog userDialog = new MineUserDialog(getBaseActivity());
                    // Prefills the dialog with the cached values, which are still the defaults of
                    // 1 if no data has loaded yet.
                    userDialog.setDate(sex, age);
                    // The callback gives age first and then sex, and both are sent as strings; the
                    // cached fields change only when the next load arrives in getUserInfo.
                    userDialog.setRefreshUI((age, sex) -> mPresenter.updateUserInfo(age + "", sex + ""));
                    userDialog.show();


                }
                break;
            case R.id.mine_answer_tv:
                toLogin(MyAnsterShopActivity.class);
                break;
            case R.id.mine_collect_tv:
                toLogin(MyCollectActivity.class);
                break;
            case R.id.mine_share_tv:
                toLogin(ShareOtherActivity.class);
                break;
            case R.id.rl_mine_sale://优惠
                toLogin(MyCouponsActivity.class);
                break;
            case R.id.rl_mine_bonus://钱包
                Bundle bundle = new Bundle();
                // The wallet screen gets a page extra of 1.
                bundle.putInt("page", 1);
                toLogin(AnswerWalletActivity.class, bundle);
                break;
            case R.id.mine_shop_ly://商家入驻
                // When logged out, the tap does nothing in this code, unlike the entries that go
                // through toLogin.
                if (!isLoggedOut())
                    setStatus();
                break;
        }
    }

    /**
     * Opens the screen for the cached status, refined by shop type. For example, status 1 with
     * shop type 2 opens ApplySuccesActivity with the service phone and page 2, while status 2 with
     * shop type 1 opens ApplyFailedActivity with the rejection reason and page 1. A status outside
     * -2 to 4 opens nothing.
     */
    private void setStatus() {
        if (status == -2) {
            startActivity(PersonalApplyThree.class);
        } else if (status == -1) {
            startActivity(ShopManageActivity.class);//暂未入驻
        } else if (status == 0) {
            //审核中
            if (shop_type == 1)//个人
            {
                // Under review, both shop types open ShopApplyThree, but only the personal type
                // passes page 1.
                Bundle bundle = new Bundle();
                bundle.putInt("page", 1);
                startActivity(ShopApplyThree.class, bundle);
            } else if (shop_type == 2)//商家
            {
                startActivity(ShopApplyThree.class);
            }

        } else if (status == 1) {//已认证
            Bundle bundle = new Bundle();
            bundle.putString("service_tel", service_tel);
            if (shop_type == 1)//个人
            {
                bundle.putInt("page", 1);
            } else if (shop_type == 2)//商家
            {
                bundle.putInt("page", 2);
            }
            startActivity(ApplySuccesActivity.class, bundle);
        } else if (status == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("content", reason);
            if (shop_type == 1)//个人
            {
                bundle.putInt("page", 1);
            } else if (shop_type == 2)//商家
            {
                bundle.putInt("page", 2);
            }
            startActivity(ApplyFailedActivity.class, bundle);
        } else if (status == 3) {
            //已下架
            if (shop_type == 1)//个人
            {
                // A delisted personal shop gets its own screen, while a delisted merchant goes
                // back to ShopManageActivity.
                startActivity(ApplyXiaJiaActivity.class);
            } else if (shop_type == 2)//商家
            {
                startActivity(ShopManageActivity.class);
            }

        } else if (status == 4) {
            // Status 4 always passes shop_type 2, whatever the cached shop type is.
            Bundle bundle = new Bundle();
            bundle.putInt("shop_type", 2);
            startActivity(ShopMagerActivity.class, bundle);

        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void getUserInfo(AnswerUserIndexBean bean) {
        // Stopped first so the spinner ends even when bean is null.
        mRefreshLayout.finishRefresh();
        if (bean != null) {
            // These fields are cached for setStatus and the profile dialog, and each non-null load
            // replaces them.
            shop_type = bean.getShop_type();
            status = bean.getStatus();
            service_tel = bean.getPlat_service_tel();
            reason = bean.getReason();

            // Status 4 and unknown values have no label here, so the text and color stay as they
            // were.
            if (status == -2) {
                mineShopStatusTv.setText("待支付");
                mineShopStatusTv.setTextColor(ValuesUtil.getColorResources(getBaseActivity(), R.color.color_666));
            } else if (status == -1) {
                mineShopStatusTv.setText("暂未入驻");
                mineShopStatusTv.setTextColor(ValuesUtil.getColorResources(getBaseActivity(), R.color.color_666));
            } else if (status == 0) {
                mineShopStatusTv.setText("审核中");
                mineShopStatusTv.setTextColor(ValuesUtil.getColorResources(getBaseActivity(), R.color.color_666));
            } else if (status == 1) {
                mineShopStatusTv.setText("已认证");
                mineShopStatusTv.setTextColor(ValuesUtil.getColorResources(getBaseActivity(), R.color.color_26A93D));
            } else if (status == 2) {
                mineShopStatusTv.setText("已驳回");
                mineShopStatusTv.setTextColor(ValuesUtil.getColorResources(getBaseActivity(), R.color.color_F83247));
            } else if (status == 3) {
                mineShopStatusTv.setText("已下架");
                mineShopStatusTv.setTextColor(ValuesUtil.getColorResources(getBaseActivity(), R.color.color_666));
            }

            GlideUtils.getInstance().loadCircleImage(getBaseActivity(), userHeadSimple, bean.getPortrait(), R.drawable.gray_head_icon);
            userName.setText(bean.getNickname());

            sex = bean.getSex();
            // Any sex value other than 1 or 2 leaves the previous label in place.
            if (sex == 1) {
                user_sex.setText("男");
            } else if (sex == 2) {
                user_sex.setText("女");
            }
            age = bean.getAge();
            String birthday = bean.getBirthday();
            // A null or empty birthday keeps the previous text.
            if (!TextUtils.isEmpty(birthday)) {
                user_birthday.setText(birthday);
            }

            tvBalance.setText(bean.getAcct_balance());
            tvCouponCount.setText(bean.getCoupon_num());
            // Reads the saved user info, replaces only its paypsw with the server value, and saves
            // it back, so the other stored fields are kept.
            UserInfo userInfo = UserPrefManager.getUserInfo();
            userInfo.setPaypsw(bean.getPaypsw());
            UserPrefManager.saveUserInfo(userInfo);
        }
    }

    @Override
    public void updateUserInfo() {
        getUserInex();
    }
}
