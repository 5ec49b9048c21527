/*
 * Drives the merchant center screen. On start, on pull-to-refresh and on certain bus events it
 * asks ShopPresenter for the merchant's status. showDate then stores the returned status and type
 * and switches panels through showView. Status 1 reveals the merchant tool grid
 * (ll_shop_content_2), and every other handled status shows the onboarding block
 * (ll_shop_content_1) with one message panel. Taps open the matching activities, some with extras
 * built from the stored type. The scan entry opens QrCodeActivity for a result, hands a decoded
 * coupon to the presenter for write-off, and the scan_off callback opens its detail page.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.AnswerScanOffBean;
import com.dorvefen.reader.data.entity.answer.GetStatusBean;
import com.dorvefen.reader.data.entity.answer.bean.QrCoupon;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.mvp.contract.answer.ShopContract;
import com.dorvefen.reader.mvp.presenter.answer.ShopPresenter;
import com.dorvefen.reader.ui.activity.answer.home.ShopDetailsActivity;
import com.dorvefen.reader.ui.activity.answer.mine.ShopManageActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.ApplyXiaJiaActivity;
import com.dorvefen.reader.ui.activity.answer.mine.manage.PersonalApplyThree;
import com.dorvefen.reader.ui.activity.answer.mine.wallet.AnswerWalletActivity;
import com.dorvefen.reader.ui.activity.answer.shop.CouponDetailActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ProductMagerActivity;
import com.dorvefen.reader.ui.activity.answer.shop.PushTaskActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopCollectActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopCouponsActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopHisRedActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopMagerActivity;
import com.dorvefen.reader.ui.activity.answer.shop.ShopParticipationActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.qrcode.view.QrCodeActivity;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家中心fragment
 */
public class ShopFragment extends BaseFragment<ShopPresenter> implements ShopContract.View {
    /**
     * Starts at -1 and is replaced only by showDate; showView also handles -2, which shows the
     * ll_dai_pay panel.
     */
    private int status = -1;                //-1未入驻  0待审核  1已审核  2驳回  3下架  4信息不完善
    /**
     * Stays 0 until showDate runs, so before the first status response the type-dependent taps
     * (tv_xiajia, ll_store_selection) fall into neither of their branches.
     */
    private int type = 0;                   //1官方商家  2普通商户
    @BindView(R.id.panelTop)
    RelativeLayout panelTop;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_shop_content_1)
    LinearLayout ll_shop_content_1;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.ll_ruzhu)
    LinearLayout llRuzhu;
    @BindView(R.id.ll_wanshan)
    LinearLayout llWanshan;
    @BindView(R.id.ll_shenhe)
    LinearLayout ll_shenhe;
    @BindView(R.id.ll_jujue)
    LinearLayout ll_jujue;
    @BindView(R.id.ll_dai_pay)
    LinearLayout ll_dai_pay;
    @BindView(R.id.ll_xiajia)
    LinearLayout ll_xiajia;
    @BindView(R.id.ll_shop_content_2)
    LinearLayout ll_shop_content_2;
    @BindView(R.id.imv_shop)
    ImageView imvShop;
    @BindView(R.id.ll_participation)
    LinearLayout llParticipation;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.ll_purse)
    LinearLayout llPurse;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.ll_goods_manage)
    LinearLayout llGoodsManage;
    @BindView(R.id.ll_store_selection)
    LinearLayout llStoreSelection;

    /**
     * Factory giving the fragment an empty arguments Bundle; nothing in this class reads the
     * arguments back.
     */
    public static ShopFragment getInstance() {
        ShopFragment shopFragment = new ShopFragment();
        Bundle bundle = new Bundle();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
    }

    @Override
    protected void initListener() {
        // Called before the listener is attached; the @Subscribe handlers below are what turn bus
        // events into status requests.
        setUseEventBus();
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh does not call getStatus directly: it posts AnswerMineEvent
                // type 1, which the Event(AnswerMineEvent) handler below turns into getStatus, so
                // any other subscriber to that event reacts too. The spinner is stopped later in
                // showDate or showError.
                EventBus.getDefault().post(new AnswerMineEvent(1));
            }
        });
    }

    /**
     * Type 1 comes from this fragment's own onRefresh and may also come from elsewhere on the bus;
     * other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnswerMineEvent messageEvent) {
        if (messageEvent.type == 1) {
            getStatus();
        }
    }

    /**
     * Reloads only for fragType 1 combined with type 3; every other MainEvent combination is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainEvent messageEvent) {
        if (messageEvent.fragType == 1 && messageEvent.type == 3) {
            getStatus();
        }
    }

    /**
     * First status request; the panels are not switched until showDate answers.
     */
    @Override
    protected void initData() {
        getStatus();
    }

    /**
     * Public entry that delegates to the presenter, whose result comes back through showDate or
     * showError.
     */
    public void getStatus() {
        mPresenter.get_status();
    }

    /**
     * Stops the refresh spinner, which showDate would otherwise stop, so a failed request does not
     * leave it spinning, then toasts msg.
     */
    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh();
        showToast(msg);
    }

    /**
     * One handler for every tappable view; ids not listed in the annotation never reach it. Cases
     * that read the type field depend on showDate having run, since type is 0 until then.
     */
    @OnClick({R.id.tv_xiajia, R.id.tv_submit_1, R.id.tv_submit_2, R.id.imv_shop,
            R.id.ll_participation, R.id.ll_history, R.id.ll_coupons, R.id.ll_purse, R.id.ll_qrcode,
            R.id.ll_collection, R.id.ll_release, R.id.ll_goods_manage, R.id.ll_store_selection, R.id.tv_dai_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Type 1 goes to ApplyXiaJiaActivity and type 2 to ShopManageActivity; any other type,
            // including the initial 0, makes the tap do nothing.
            case R.id.tv_xiajia: {
                if (type == 1) {
                    startActivity(ApplyXiaJiaActivity.class);
                } else if (type == 2) {
                    startActivity(ShopManageActivity.class);
                }
                break;
            }
            //商家详情
            case R.id.imv_shop: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isShop", true);
                startActivity(ShopDetailsActivity.class, bundle);
                break;
            }
            case R.id.ll_participation: {
                startActivity(ShopParticipationActivity.class);
                break;
            }
            case R.id.ll_history: {
                startActivity(ShopHisRedActivity.class);
                break;
            }
            case R.id.ll_coupons: {
                startActivity(ShopCouponsActivity.class);
                break;
            }
            case R.id.ll_purse: {
                Bundle bundle = new Bundle();
                bundle.putInt("page", 2);
                startActivity(AnswerWalletActivity.class, bundle);
                break;
            }
            case R.id.ll_qrcode: {
                // Launched for a result with REQUEST_CODE_SCAN so onActivityResult can tell this
                // scan apart from other results.
                Intent intent = new Intent(getContext(), QrCodeActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
                break;
            }
            case R.id.ll_collection: {
                startActivity(ShopCollectActivity.class);
                break;
            }
            case R.id.ll_release: {
                startActivity(PushTaskActivity.class);
                break;
            }
            case R.id.ll_goods_manage: {
                startActivity(ProductMagerActivity.class);
                break;
            }
            case R.id.ll_store_selection: {
                // The type key is put only for type 1 or 2, so with type 0 the bundle carries
                // shop_type alone. shop_type 1 distinguishes this entry from tv_submit_2, which
                // opens the same activity with shop_type 2.
                Bundle bundle = new Bundle();
                if (type == 1) {
                    bundle.putInt("type", 1);//官方商家
                } else if (type == 2) {
                    bundle.putInt("type", 2);//普通商家
                }
                bundle.putInt("shop_type", 1);
                startActivity(ShopMagerActivity.class, bundle);
                break;
            }
            //入驻申请
            case R.id.tv_submit_1: {
                startActivity(ShopManageActivity.class);
                break;
            }
            //继续申请
            case R.id.tv_submit_2: {
                // Same ShopMagerActivity as ll_store_selection, but with shop_type 2 and no type
                // extra.
                Bundle bundle = new Bundle();
                bundle.putInt("shop_type", 2);
                startActivity(ShopMagerActivity.class, bundle);
                break;
            }
            case R.id.tv_dai_pay: {
                startActivity(PersonalApplyThree.class);
                break;
            }
        }
    }

    /**
     * Request code shared by the ll_qrcode launch and the check in onActivityResult; both rely on
     * this one value.
     */
    public static final int REQUEST_CODE_SCAN = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN) {
            // A null data Intent skips the whole block, so nothing is sent to the presenter.
            if (data != null) {
                try {
                    // The scanned text is handled as Base64 of a JSON QrCoupon: s is decoded, then
                    // parsed with GsonUtils. A missing extra gives null, getBASE64 returns null
                    // and TextUtils.isEmpty stops there. An exception from decoding or parsing is
                    // only printed by the catch, so a bad code leaves the screen unchanged.
                    String s = data.getStringExtra("codedContent");
                    String baseLater = getBASE64(s);
                    if (!TextUtils.isEmpty(baseLater)) {
                        QrCoupon qrCoupon = GsonUtils.getInstant().toObject(baseLater, QrCoupon.class);
                        if (qrCoupon != null) {
                            // The ids must be set on the presenter before scan_off is called,
                            // because the scan_off(bean) callback below reads these same presenter
                            // fields to build the CouponDetailActivity extras.
                            mPresenter.user_id = qrCoupon.user_id;
                            mPresenter.coupon_id = qrCoupon.user_coupon_id;
                            mPresenter.scan_off();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes s as Base64 with the DEFAULT flags and builds a String from the bytes using the
     * platform default charset. Null in gives null out, and malformed input makes Base64.decode
     * throw IllegalArgumentException.
     */
    public static String getBASE64(String s) {
        if (s == null) return null;
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }

    @Override
    public void showDate(GetStatusBean bean) {
        // Both fields are overwritten on every response; the click handler reads type later, and
        // status drives the panel switch here.
        mRefreshLayout.finishRefresh();
        status = bean.getStatus();
        type = bean.getType();
        showView(status);

    }

    /**
     * The extras come from the user_id and coupon_id stored on the presenter in onActivityResult,
     * passed on as user_id and user_coupon_id.
     */
    @Override
    public void scan_off(AnswerScanOffBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mPresenter.user_id);
        bundle.putString("user_coupon_id", mPresenter.coupon_id);
        ShopFragment.this.startActivity(CouponDetailActivity.class, bundle);
    }

    /**
     * The parameter is the merchant status, not the type field. Each handled status except 1 first
     * calls showRuZgu, then sets the picture in iv_1 and makes exactly one of the six message
     * panels visible; for example, 2 shows ll_jujue with ic_shop_img_3. Status 1 only swaps to
     * ll_shop_content_2 and leaves the panels untouched. A value outside -2..4 matches no branch
     * and leaves every view as it was.
     */
    public void showView(int type) {
        if (type == -1) {
            showRuZgu();
            iv_1.setBackgroundResource(R.drawable.ic_shop_img_1);
            llRuzhu.setVisibility(View.VISIBLE);
            llWanshan.setVisibility(View.GONE);
            ll_shenhe.setVisibility(View.GONE);
            ll_jujue.setVisibility(View.GONE);
            ll_dai_pay.setVisibility(View.GONE);
            ll_xiajia.setVisibility(View.GONE);
        } else if (type == 0) {
            showRuZgu();
            iv_1.setBackgroundResource(R.drawable.ic_shop_img_2);
            llRuzhu.setVisibility(View.GONE);
            llWanshan.setVisibility(View.GONE);
            ll_shenhe.setVisibility(View.VISIBLE);
            ll_jujue.setVisibility(View.GONE);
            ll_dai_pay.setVisibility(View.GONE);
            ll_xiajia.setVisibility(View.GONE);
        } else if (type == 1) {
            // Panels inside ll_shop_content_1 are not reset here; they are hidden along with their
            // parent.
            ll_shop_content_1.setVisibility(View.GONE);
            ll_shop_content_2.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            showRuZgu();
            iv_1.setBackgroundResource(R.drawable.ic_shop_img_3);
            llRuzhu.setVisibility(View.GONE);
            llWanshan.setVisibility(View.GONE);
            ll_shenhe.setVisibility(View.GONE);
            ll_jujue.setVisibility(View.VISIBLE);
            ll_dai_pay.setVisibility(View.GONE);
            ll_xiajia.setVisibility(View.GONE);
        } else if (type == 3) {
            showRuZgu();
            iv_1.setBackgroundResource(R.drawable.new_ic_mine_no_xiajia);
            llRuzhu.setVisibility(View.GONE);
            llWanshan.setVisibility(View.GONE);
            ll_shenhe.setVisibility(View.GONE);
            ll_jujue.setVisibility(View.GONE);
            ll_dai_pay.setVisibility(View.GONE);
            ll_xiajia.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            showRuZgu();
            iv_1.setBackgroundResource(R.drawable.ic_shop_img);
            llRuzhu.setVisibility(View.GONE);
            llWanshan.setVisibility(View.VISIBLE);
            ll_shenhe.setVisibility(View.GONE);
            ll_jujue.setVisibility(View.GONE);
            ll_dai_pay.setVisibility(View.GONE);
            ll_xiajia.setVisibility(View.GONE);
        } else if (type == -2) {
            showRuZgu();
            iv_1.setBackgroundResource(R.drawable.new_ic_mine_no_pay);
            llRuzhu.setVisibility(View.GONE);
            llWanshan.setVisibility(View.GONE);
            ll_shenhe.setVisibility(View.GONE);
            ll_jujue.setVisibility(View.GONE);
            ll_dai_pay.setVisibility(View.VISIBLE);
            ll_xiajia.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every status other than 1. It shows the onboarding block and hides the merchant
     * tool grid, so a merchant whose status leaves 1 gets the onboarding view back on the next
     * refresh.
     */
    private void showRuZgu() {
        ll_shop_content_1.setVisibility(View.VISIBLE);
        ll_shop_content_2.setVisibility(View.GONE);
    }
}
