/*
 * Runs the main screen: a bottom bar of five tabs, four of which swap fragments in one container,
 * while the answer tab opens a separate activity. initData selects the home tab and asks the
 * presenter for a version check. A non-null result opens a non-cancelable update dialog, which
 * reports download progress back through updateProgress. The install waits on the unknown-sources
 * settings screen and its result in onActivityResult. MainEvent messages arriving on the main
 * thread can refresh the order and mine fragments, open the permission prompt, or store coupons
 * that onResume shows once; the fragment fields are shared by switchFragment, hideFragments and
 * that handler.
 */
package com.dorvefen.reader.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.dorvefen.reader.dialog.CheckVersionDialog;
import com.dorvefen.reader.dialog.CouponSendDialog;
import com.dorvefen.reader.event.MainEvent;
import com.dorvefen.reader.mvp.contract.MainContract;
import com.dorvefen.reader.mvp.presenter.MainPresenter;
import com.dorvefen.reader.ui.activity.answer.home.HomeAnswerActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.ui.fragment.FindFrgment;
import com.dorvefen.reader.ui.fragment.HomeFrgment;
import com.dorvefen.reader.ui.fragment.MineFragment;
import com.dorvefen.reader.ui.fragment.OrderFrgment;
import com.galsatra.baselibs.utils.LogUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面
 *
 */
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View, CheckVersionDialog.UpdateListener {

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Pauses the update download when the activity goes away; checkVersionDialog stays null if
     * checkSuccess never got a non-null bean, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (checkVersionDialog != null) {
            checkVersionDialog.onDownPause();
        }
    }

    /**
     * Views bound by ButterKnife from activity_main; the answer tab has an icon here but no label
     * view, so selectTab only swaps its icon.
     */
    @BindView(R.id.imv_answer)
    ImageView imvAnswer;
    @BindView(R.id.imv_home)
    ImageView imvHome;
    @BindView(R.id.imv_mine)
    ImageView imvMine;
    @BindView(R.id.imv_order)
    ImageView imvOrder;
    @BindView(R.id.imv_search)
    ImageView imvSearch;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_search)
    TextView tvSearch;


    /**
     * Each fragment field is null until its tab is first opened, or until switchFragment recovers
     * a restored instance by tag.
     */
    private HomeFrgment homeFrgment;
    private FindFrgment findFrgment;
    private OrderFrgment orderFrgment;
    private MineFragment mineFragment;
    /**
     * Both icon arrays use the same tab order, as selectTab indexes them: 0 home, 1 search, 2
     * answer, 3 order, 4 mine.
     */
    private int[] mIconUnSelectIds = {
            R.drawable.tab_h, R.drawable.tab_f, R.drawable.tab_c,
            R.drawable.tab_d, R.drawable.tab_w
    };
    private int[] mIconSelectIds = {
            R.drawable.tab_bg_h, R.drawable.tab_bg_f, R.drawable.tab_bg_c,
            R.drawable.tab_bg_d, R.drawable.tab_bg_w
    };
    /**
     * Both colors stay 0 until initView resolves them, so a tab selected before that would get
     * colour 0 for its labels.
     */
    private int colorff6908 = 0;//橙色
    private int color858585 = 0;//灰色
    /**
     * Holds the position last passed to switchFragment (0, 1, 3 or 4).
     */
    private int mCurrIndex = 1;//记录当前的位置
    /**
     * Coupons delivered by a MainEvent; isShow marks them as waiting to be shown once by onResume.
     */
    public List<HomeIndexBean.GrantCoupons> list;
    public boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        colorff6908 = ValuesUtil.getColorResources(this, R.color.colorFF6908);
        color858585 = ValuesUtil.getColorResources(this, R.color.color858585);
    }

    @Override
    protected void initListener() {
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // Selecting home first puts a fragment in the container before the version check can raise
        // its dialog.
        selectTab(R.id.rl_home);
        mPresenter.checkVersion(this);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Time of the last back press that did not exit; starting at 0 makes the first press always
     * fall into the toast branch.
     */
    private long firstTime = 0;

    /**
     * Exits on a second back press within 2000 ms. Example: presses at t and t+1500 exit the
     * process; presses at t and t+2500 give a second toast and restart the window at t+2500. Other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOnKeyDown = false;
        long secondTime = System.currentTimeMillis();
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (secondTime - firstTime < 2000) {
                    // System.exit ends the whole process rather than just finishing this activity.
                    System.exit(0);
                } else {
                    showToast("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
                    firstTime = System.currentTimeMillis();
                }
                // The back key is reported as handled in both branches, so the default back
                // behaviour never runs.
                isOnKeyDown = true;
                break;
            default:
                isOnKeyDown = super.onKeyDown(keyCode, event);
                break;
        }
        return isOnKeyDown;
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so dialogs and fragments can be touched
     * directly. fragType 4 opens the install-permission prompt; fragType 1 with type 3 refreshes
     * existing order and mine fragments and may store coupons; fragType 2 with type 4 opens login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MainEvent messageEvent) {
        if (messageEvent.fragType == 4) {
            showDialog();
        } else if (messageEvent.fragType == 1) {
            if (messageEvent.type == 3) {
                if (orderFrgment != null) {
                    orderFrgment.reFresh();
                }
                if (mineFragment != null) {
                    mineFragment.reFresh();
                }
                // Only a non-empty list replaces the stored one; the dialog is deferred to
                // onResume instead of being shown here.
                if (messageEvent.list != null && messageEvent.list.size() > 0) {
                    this.list = messageEvent.list;
                    isShow = true;
                }
            }
        } else if (messageEvent.fragType == 2) {
            if (messageEvent.type == 4) {
                if (mineFragment != null) {
                    // Login is started, and the mine fragment cleared, only when that fragment
                    // already exists.
                    startActivity(LoginActivity.class);
                    mineFragment.cleanView();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow is cleared before the dialog shows, so each stored list appears once even though
        // list itself is kept.
        if (isShow && list != null) {
            isShow = false;
            CouponSendDialog couponSendDialog = new CouponSendDialog(this);
            couponSendDialog.setDataAdapter(this.list);
            couponSendDialog.show();
        }
    }

    //版本检测弹窗
    private CheckVersionDialog checkVersionDialog;

    /**
     * A null bean shows nothing. Otherwise the dialog is forced modal, shown through the framework
     * fragment manager, and then given this activity as its UpdateListener.
     */
    @Override
    public void checkSuccess(CheckVersionBean checkVersionBean) {
        if (checkVersionBean != null) {
            checkVersionDialog = CheckVersionDialog.init(checkVersionBean);
            checkVersionDialog.setCancelable(false);
            checkVersionDialog.show(getFragmentManager(), "checkVersion");
            checkVersionDialog.setLinstener(this);
        }
    }

    @Override
    public void updateProgress(int currentByte, int totalByte) {
        // Turns bytes into a whole percent. Example: 512 of 2048 gives 0.25 × 100 = 25.
        int precent = (int) ((float) currentByte * 1.0f / totalByte * 100);
        showProgressDialog(precent);
        // The progress dialog closes only when the download is complete; the totalByte check keeps
        // a 0-of-0 call from counting as complete.
        if (currentByte == totalByte && totalByte != 0) {
            progressDialog.dismiss();
        }
    }

    //更新进度dialog
    private ProgressDialog progressDialog;

    /**
     * The progress dialog is built and shown on the first call only; later calls just move the
     * bar. A max of 100 matches the percent from updateProgress.
     */
    private void showProgressDialog(int progress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("\u6b63\u5728\u4e0b\u8f7d...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.show();
        }
        progressDialog.setProgress(progress);
    }

    //准备安装新版本的弹窗
    private AlertDialog mAlertDialog;

    /**
     * A new prompt is built on every call; both buttons dismiss through mAlertDialog, which holds
     * the most recently created one.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String appName = ValuesUtil.getStringResources(mActivity, R.string.app_name);
        builder.setTitle(R.string.app_name);
        builder.setMessage("\u4e3a\u4e86\u6b63\u5e38\u5347\u7ea7 " + appName + " APP\uff0c\u8bf7\u70b9\u51fb\u8bbe\u7f6e\u6309\u94ae\uff0c\u5141\u8bb8\u5b89\u88c5\u672a\u77e5\u6765\u6e90\u5e94\u7528\uff0c\u672c\u529f\u80fd\u53ea\u9650\u7528\u4e8e " + appName + " APP\u7248\u672c\u5347\u7ea7");
        builder.setPositiveButton("\u8bbe\u7f6e", (dialogInterface, i) -> {
            startInstallPermissionSettingActivity();
            mAlertDialog.dismiss();
        });
        builder.setNegativeButton("\u53d6\u6d88", (dialogInterface, i) -> mAlertDialog.dismiss());
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    private void startInstallPermissionSettingActivity() {
        // Opens the system page for this package's unknown-sources permission; request code 1 is
        // what onActivityResult matches.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    /**
     * 授权结果回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK installs the downloaded APK and finishes this
        // activity; any other code or result shows the failure toast.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (checkVersionDialog != null) {
                checkVersionDialog.installApk(this);
            }
            finish();
        } else {
            showToast("\u6388\u6743\u5931\u8d25\uff0c\u65e0\u6cd5\u5b89\u88c5\u5e94\u7528");
        }
    }

    /**
     * All five bottom-bar containers route to selectTab with their layout id.
     */
    @OnClick({R.id.rl_home, R.id.rl_search, R.id.rl_answer, R.id.rl_order, R.id.rl_mine})
    public void onClicked(View view) {
        selectTab(view.getId());
    }

    /**
     * 菜单切换
     *
     * @param id
     */
    public void selectTab(int id) {
        // Each fragment tab lights its own icon and label, greys the others, then switches to
        // position 0, 1, 3 or 4. The answer case only starts HomeAnswerActivity and leaves the
        // current tab and highlights as they were. Position 2 is never passed.
        switch (id) {
            case R.id.rl_home:
                imvHome.setBackgroundResource(mIconSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvAnswer.setBackgroundResource(mIconUnSelectIds[2]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[3]);
                imvMine.setBackgroundResource(mIconUnSelectIds[4]);
                tvHome.setTextColor(colorff6908);
                tvSearch.setTextColor(color858585);
                tvOrder.setTextColor(color858585);
                tvMine.setTextColor(color858585);
                switchFragment(0);
                break;
            case R.id.rl_search:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconSelectIds[1]);
                imvAnswer.setBackgroundResource(mIconUnSelectIds[2]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[3]);
                imvMine.setBackgroundResource(mIconUnSelectIds[4]);
                tvHome.setTextColor(color858585);
                tvSearch.setTextColor(colorff6908);
                tvOrder.setTextColor(color858585);
                tvMine.setTextColor(color858585);
                switchFragment(1);
                break;
            case R.id.rl_answer:
                startActivity(HomeAnswerActivity.class);
                break;
            case R.id.rl_order:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvAnswer.setBackgroundResource(mIconUnSelectIds[2]);
                imvOrder.setBackgroundResource(mIconSelectIds[3]);
                imvMine.setBackgroundResource(mIconUnSelectIds[4]);
                tvHome.setTextColor(color858585);
                tvSearch.setTextColor(color858585);
                tvOrder.setTextColor(colorff6908);
                tvMine.setTextColor(color858585);
                switchFragment(3);
                break;
            case R.id.rl_mine:
                imvHome.setBackgroundResource(mIconUnSelectIds[0]);
                imvSearch.setBackgroundResource(mIconUnSelectIds[1]);
                imvAnswer.setBackgroundResource(mIconUnSelectIds[2]);
                imvOrder.setBackgroundResource(mIconUnSelectIds[3]);
                imvMine.setBackgroundResource(mIconSelectIds[4]);
                tvHome.setTextColor(color858585);
                tvSearch.setTextColor(color858585);
                tvOrder.setTextColor(color858585);
                tvMine.setTextColor(colorff6908);
                switchFragment(4);
                break;
        }

    }

    private void switchFragment(int position) {
        // Finds fragments the manager restored after recreation, so a second copy is not added
        // under the same tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Picks up fragments the fragment manager restored after the activity was recreated.
        if (homeFrgment == null) {
            homeFrgment = (HomeFrgment) fragmentManager.findFragmentByTag("home");
        }
        if (findFrgment == null) {
            findFrgment = (FindFrgment) fragmentManager.findFragmentByTag("find");
        }
        if (orderFrgment == null) {
            orderFrgment = (OrderFrgment) fragmentManager.findFragmentByTag("order");
        }
        if (mineFragment == null) {
            mineFragment = (MineFragment) fragmentManager.findFragmentByTag("mine");
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every known fragment is hidden first, and the chosen one is shown or added in the same
        // transaction, so only one is visible after the commit.
        hideFragments(fragmentTransaction);
        LogUtils.d("current position tab" + position);
        switch (position) {
            case 4:
                if (mineFragment == null) {
                    mineFragment = MineFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, mineFragment, "mine");
                } else {
                    fragmentTransaction.show(mineFragment);
                    // Re-showing an existing mine or order fragment refreshes it unless the user
                    // is logged out; a newly added one is not refreshed here.
                    if (!isLoggedOut()) {
                        mineFragment.reFresh();
                    }
                }
                break;
            case 0:
                if (homeFrgment == null) {
                    homeFrgment = HomeFrgment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, homeFrgment, "home");
                } else {
                    fragmentTransaction.show(homeFrgment);
                }
                break;
            case 1:
                if (findFrgment == null) {
                    findFrgment = FindFrgment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, findFrgment, "find");
                } else {
                    fragmentTransaction.show(findFrgment);
                }
                break;
            case 3:
                if (orderFrgment == null) {
                    orderFrgment = OrderFrgment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, orderFrgment, "order");
                } else {
                    fragmentTransaction.show(orderFrgment);
                    if (!isLoggedOut()) {
                        orderFrgment.reFresh();
                    }
                }
                break;
            // Any position without its own case falls back to the home fragment.
            default:
                if (homeFrgment == null) {
                    homeFrgment = HomeFrgment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, homeFrgment, "home");
                } else {
                    fragmentTransaction.show(homeFrgment);
                }
                break;

        }

        mCurrIndex = position;
        // commitAllowingStateLoss lets the switch commit even after the activity state was saved,
        // at the cost of that change possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Hides only fragments that exist; tabs never opened have nothing to hide.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFrgment != null) {
            fragmentTransaction.hide(homeFrgment);
        }
        if (findFrgment != null) {
            fragmentTransaction.hide(findFrgment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        if (orderFrgment != null) {
            fragmentTransaction.hide(orderFrgment);
        }
    }

}
