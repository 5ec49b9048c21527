/*
 * Shows the user's profile summary (avatar, nickname, balance, coupon count, points) and sends
 * each tapped entry to its own screen. initData asks the presenter for user info only when
 * isLoggedOut() is false. The reply arrives in getUserInfo, which does several things: it fills
 * the views, copies the pay-password status into the stored UserInfo, keeps the rider and shop
 * application status strings, sets the message icon and posts a LocationAddressEvent. The recruit
 * and shop-entry taps later read those kept status strings to choose a screen. A WalletEvent of
 * type 1 repeats the request, and cleanView puts the views back to their default values.
 */
package com.dorvefen.reader.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.entity.main.ResHomeIndex;
import com.dorvefen.reader.data.entity.main.mine.UserIndexBean;
import com.dorvefen.reader.event.LocationAddressEvent;
import com.dorvefen.reader.event.WalletEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MineContract;
import com.dorvefen.reader.mvp.presenter.MinePresenter;
import com.dorvefen.reader.ui.activity.NotiMessageActivity;
import com.dorvefen.reader.ui.activity.mine.AboutActivity;
import com.dorvefen.reader.ui.activity.mine.MyCollectActivity;
import com.dorvefen.reader.ui.activity.mine.MyEvaluateActivity;
import com.dorvefen.reader.ui.activity.mine.MyFileActivity;
import com.dorvefen.reader.ui.activity.mine.MyFootprintActivity;
import com.dorvefen.reader.ui.activity.mine.SignInActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseAuditFailureActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseAuditSuccessActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManOneActivity;
import com.dorvefen.reader.ui.activity.mine.horseman.HorseManThreeActivity;
import com.dorvefen.reader.ui.activity.mine.integral.MyIntegralActivity;
import com.dorvefen.reader.ui.activity.mine.setting.SettingActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopAuditFailureActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopAuditSuccessActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopEnterReqActivity;
import com.dorvefen.reader.ui.activity.mine.shop.ShopThreeActivity;
import com.dorvefen.reader.ui.activity.mine.voucher.MyVoucherActivity;
import com.dorvefen.reader.ui.activity.mine.wallet.MyWalletActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.galsatra.baselibs.glide.GlideUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_desc)
    TextView tvMineDesc;
    @BindView(R.id.tv_wallet_num)
    TextView tvWalletNum;
    @BindView(R.id.tv_discounts_num)
    TextView tvDiscountsNum;
    @BindView(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    /**
     * Holds the last ResHomeIndex passed to ongetRegHomeIndex; it stays null until that callback
     * runs.
     */
    private ResHomeIndex contentBean;
    private static final int REQUEST_APPLY_RIDER = 1001;
    /**
     * Rider status code and reply text from the last getUserInfo reply. Both stay null until a
     * reply stores them.
     */
    private String riderApplyStatus;
    private String riderReplyContent;
    /**
     * Shop status code and reply text, filled in the same step as the rider fields.
     */
    private String shopApplyStatus;
    private String shopReplyContent;


    /**
     * Builds the fragment with an empty argument Bundle, so it reads no arguments at creation.
     */
    public static MineFragment getInstance() {

        MineFragment homeFrgment = new MineFragment();
        Bundle bundle = new Bundle();
        homeFrgment.setArguments(bundle);
        return homeFrgment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        setUseEventBus();

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // The user info request is sent only when isLoggedOut() returns false. Otherwise the views
        // keep whatever the layout or cleanView set.
        if (!isLoggedOut()) {
            reFresh();
        }

    }

    /**
     * Starts the user info request. A success comes back through getUserInfo and a failure through
     * showError, which only shows a toast.
     */
    public void reFresh() {
        mPresenter.getUserInfo();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Resets the avatar to the gray placeholder, the name to empty and the three counters to
     * "0.00", "0" and "0". The description text, the message icon and the stored status strings
     * are not touched.
     */
    public void cleanView() {

        GlideUtils.getInstance().loadCircleImage(getActivity(), ivMineHead, R.drawable.gray_head_icon, R.drawable.gray_head_icon);
        tvMineName.setText("");
        tvWalletNum.setText("0.00");
        tvDiscountsNum.setText("0");
        tvIntegralNum.setText("0");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each listed view id opens one activity through toLogin. Only the recruit and shop-entry ids
     * branch, and they choose the target from the stored status codes.
     */
    @OnClick({R.id.iv_setting, R.id.iv_msg, R.id.rl_sign_in, R.id.ll_mine_top_head, R.id.ll_wallet, R.id.ll_discounts, R.id.ll_integral, R.id.rl_collect, R.id.rl_footprint, R.id.rl_recruit, R.id.rl_shop_enter, R.id.rl_evaluate, R.id.rl_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                toLogin(NotiMessageActivity.class);
                break;
            case R.id.iv_setting:
                toLogin(SettingActivity.class);
                break;
            case R.id.rl_evaluate:
                toLogin(MyEvaluateActivity.class);
                break;
            case R.id.rl_sign_in:
                toLogin(SignInActivity.class);
                break;
            case R.id.ll_mine_top_head:
                toLogin(MyFileActivity.class);
                break;
            case R.id.ll_wallet:
                toLogin(MyWalletActivity.class);
                break;
            case R.id.ll_discounts:
                toLogin(MyVoucherActivity.class);
                break;
            case R.id.ll_integral:
                toLogin(MyIntegralActivity.class);
                break;
            case R.id.rl_collect:
                toLogin(MyCollectActivity.class);
                break;
            case R.id.rl_footprint:
                toLogin(MyFootprintActivity.class);
                break;
            case R.id.rl_about:
                toLogin(AboutActivity.class);
                break;
            case R.id.rl_recruit:
                // Returns early when isLoggedOut() returns true, so the status strings below are read
                // only in the other case.
                if (isLoggedOut()) {
                    return;
                }
                // The Bundle is made before the null check, but it is filled only for status "2".
                // It then carries riderReplyContent to the failure screen.
                Bundle bundle = new Bundle();
                // A null status means no getUserInfo reply has stored one yet, so the tap opens
                // nothing. A code other than "-1", "0", "1" or "2" also falls through without
                // opening anything.
                if (riderApplyStatus == null) {
                    break;
                }
                if (riderApplyStatus.equals("-1")) {//未申请
                    toLogin(HorseManOneActivity.class);
                } else if (riderApplyStatus.equals("0")) {//申请中
                    toLogin(HorseManThreeActivity.class);
                } else if (riderApplyStatus.equals("1")) {//通过
                    toLogin(HorseAuditSuccessActivity.class);
                } else if (riderApplyStatus.equals("2")) {//拒绝
                    bundle.putString("riderReplyContent", riderReplyContent);
                    toLogin(HorseAuditFailureActivity.class, bundle);
                }
                break;
            case R.id.rl_shop_enter:
                // Same login guard as the recruit branch. When it passes, the shop status is read
                // in the same way as the rider status.
                if (isLoggedOut()) {
                    return;
                }
                // bundle2 is filled only for status "2", passing shopReplyContent to
                // ShopAuditFailureActivity under the key "shopReplyContent".
                Bundle bundle2 = new Bundle();
                if (shopApplyStatus == null) {
                    break;
                }
                if (shopApplyStatus.equals("-1")) {//未申请
                    toLogin(ShopEnterReqActivity.class);
                } else if (shopApplyStatus.equals("0")) {//申请中
                    toLogin(ShopThreeActivity.class);
                } else if (shopApplyStatus.equals("1")) {//通过
                    toLogin(ShopAuditSuccessActivity.class);
                } else if (shopApplyStatus.equals("2")) {//拒绝
                    bundle2.putString("shopReplyContent", shopReplyContent);
                    toLogin(ShopAuditFailureActivity.class, bundle2);
                }
                break;

        }
    }

    @Override
    public void loginOutSuccess() {

    }

    @Override
    public void updateInfoSuccess() {

    }

    @Override
    public void getUserInfo(UserIndexBean indexBean) {
        // A null reply is ignored, so every view keeps its previous value.
        if (indexBean != null) {
            // An empty portrait URL leaves the current avatar as it is instead of resetting it to
            // the placeholder.
            if (!TextUtils.isEmpty(indexBean.getPortrait())) {
                GlideUtils.getInstance().loadCircleImage(getActivity(), ivMineHead, indexBean.getPortrait(), R.drawable.gray_head_icon);
            }
            tvMineName.setText(indexBean.getNickname());
            tvWalletNum.setText(indexBean.getAcct_balance());
            tvDiscountsNum.setText(indexBean.getAcct_coupons());
            tvIntegralNum.setText(indexBean.getAcct_score());

            // Reads the stored UserInfo, replaces its pay-password status with the one from this
            // reply and saves it back. The stored copy then matches the server.
            UserInfo urserinfo = UserPrefManager.getUserInfo();
            urserinfo.setPaypsw(indexBean.getPaypsw_status());
            UserPrefManager.saveUserInfo(urserinfo);
            // These four values feed the recruit and shop-entry branches of onViewClicked.
            riderApplyStatus = indexBean.getRider_apply_status();
            riderReplyContent = indexBean.getRider_reply_content();
            shopApplyStatus = indexBean.getShop_apply_status();
            shopReplyContent = indexBean.getShop_reply_content();
            // A positive unread count selects the highlighted icon. For example, 3 gives
            // ic_mine_msg_select and 0 gives ic_mine_msg.
            if (indexBean.getMsg_num() > 0) {
                ivMsg.setBackgroundResource(R.drawable.ic_mine_msg_select);
            } else {
                ivMsg.setBackgroundResource(R.drawable.ic_mine_msg);
            }
            // Posts the unread count with type 1 on the default EventBus for any subscriber.
            EventBus.getDefault().post(new LocationAddressEvent(1, indexBean.getMsg_num()));
        }
    }

    /**
     * 上传通知
     */
    @Override
    public void onUploadInfo(String key, boolean isSuccess, String serverUrl) {

    }

    /**
     * 上传进度通知
     */
    @Override
    public void onUploadProgress(String key, int percent) {

    }

    @Override
    public void ongetRegHomeIndex(ResHomeIndex content) {
        this.contentBean = content;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(WalletEvent messageEvent) {
        // Only WalletEvent type 1 refetches the user info; every other type is ignored.
        if (messageEvent.type != 1) {
            return;
        }
        reFresh();
    }
}
