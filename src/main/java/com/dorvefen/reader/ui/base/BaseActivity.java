/*
 * Gives every screen a shared frame and setup. onCreate wraps the subclass layout under a toolbar
 * in the base layout, binds views, then runs the abstract hooks in a fixed order, so each hook can
 * rely on the ones before it. The toolbar and its parts are looked up once and kept in fields.
 * Every toolbar getter makes the toolbar visible, so a screen that never touches it keeps it
 * hidden. The screen is added to AppManager on create and removed on destroy, where the single
 * loading dialog and any EventBus registration are also released.
 */
package com.dorvefen.reader.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.activity.LoginActivity;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.manager.UserPrefManager;
import com.galsatra.baselibs.app.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * description: Activity基类。布局为标题栏加内容区，getLayoutId()的布局放进内容区；
 * 标题栏在子类用到它（设置标题等）之前是隐藏的。
 * onCreate依次：加入AppManager、设置布局、绑定ButterKnife、getIntent(Intent)、initView/initListener/initData。
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /** The login screen, started by name. */

    protected Activity mActivity;
    /**
     * Runs instead of finish() when the toolbar's back image is clicked, where a subclass sets it.
     */
    protected View.OnClickListener onClickListener;

    private Toolbar toolbar;
    private ImageView backImv;
    private TextView toolbarTitle;
    private TextView subTitle;
    private TextView backWord;
    private TextView toolbarRightSubtitle;
    /**
     * Created by the first showLoadingDialog call and reused after that; loadingText is its text
     * view, looked up at the same time, so both stay null until then.
     */
    private Dialog loadingDialog;
    private TextView loadingText;

    /**
     * This layout is inflated into the base content frame below the toolbar; it is not set as the
     * whole window.
     */
    protected abstract int getLayoutId();

    /**
     * Reads what the screen was started with; called before initView.
     */
    protected abstract void getIntent(Intent intent);

    /**
     * initView, initListener and initData each run once, in this order, at the end of onCreate,
     * after view binding and getIntent(Intent).
     */
    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        AppManager.getInstance().addActivity(this);
        // The base layout must be set first, because the content frame and toolbar views looked up
        // next live in it.
        setContentView(R.layout.layout_base_activity);
        FrameLayout content = findViewById(R.id.base_content);
        // The layout is attached straight into the frame, so ButterKnife.bind below finds the
        // subclass's views in the same hierarchy.
        getLayoutInflater().inflate(getLayoutId(), content, true);
        initToolbar();
        ButterKnife.bind(this);
        initPresenter();
        getIntent(getIntent());
        initView();
        initListener();
        initData();
        // The back button's word takes the title's colour, which a dark toolbar turns white.
        backWord.setTextColor(toolbarTitle.getTextColors());
    }

    /**
     * Called before getIntent(Intent), which may hand extras to the presenter; the MVP base creates
     * its presenter here.
     */
    void initPresenter() {
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.base_toolbar);
        backImv = findViewById(R.id.base_toolbar_back);
        backWord = findViewById(R.id.base_toolbar_back_word);
        toolbarTitle = findViewById(R.id.base_toolbar_title);
        subTitle = findViewById(R.id.base_toolbar_subtitle);
        toolbarRightSubtitle = findViewById(R.id.base_toolbar_right);
        // The listener field is read at click time, so a subclass may set it at any point; with
        // none set, the back image finishes the screen.
        backImv.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            } else {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; on the main thread runOnUiThread runs the dismissal at
        // once, so the dialog is gone before the window is.
        hideLoadingDialog();
        // Unregisters only what setUseEventBus registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /* ---------------- toolbar ---------------- */

    private void showToolbar() {
        // The toolbar is only ever shown here; nothing in this class hides it again.
        toolbar.setVisibility(View.VISIBLE);
    }

    public void setToolBarTitle(String title) {
        showToolbar();
        toolbarTitle.setText(title);
    }

    /**
     * Sets and shows the text on the right of the toolbar.
     */
    public void setToolbarSubTitle(String subTitleText) {
        showToolbar();
        subTitle.setText(subTitleText);
        // The subtitle starts hidden, so setting its text alone would not show it.
        subTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The text on the right of the toolbar; hidden until shown.
     */
    public TextView getSubTitle() {
        // Shows the toolbar but leaves the subtitle's own visibility as it is, unlike
        // setToolbarSubTitle.
        showToolbar();
        return subTitle;
    }

    public TextView getToolbarTitle() {
        showToolbar();
        return toolbarTitle;
    }

    public Toolbar getToolbar() {
        showToolbar();
        return toolbar;
    }

    public ImageView getBackImv() {
        showToolbar();
        return backImv;
    }

    /**
     * The icon place at the right end of the toolbar (set its background and click listener), with
     * the word 更多 unless the screen names another; shown from the first call.
     */
    public TextView getToolbarRightSubtitle() {
        showToolbar();
        toolbarRightSubtitle.setVisibility(View.VISIBLE);
        return toolbarRightSubtitle;
    }

    /* ---------------- helpers ---------------- */

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers the screen with EventBus (for its @Subscribe methods) until it is destroyed.
     */
    public void setUseEventBus() {
        // The check makes repeated calls harmless; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle just leaves the intent without extras; the same holds in
        // startActivityForResult below.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused, the decor view's token stands in, so the call still names this
        // window.
        View view = focus != null ? focus : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * @return true when no user is logged in (no stored user with a token)
     */
    public boolean isLoggedOut() {
        UserInfo user = UserPrefManager.getUserInfo();
        // A stored user with a null or empty token counts as logged out, the same as no user at
        // all.
        return user == null || TextUtils.isEmpty(user.token);
    }

    /**
     * Opens the screen when the user is logged in, else the login screen.
     */
    public void toLogin(Class<?> cls) {
        toLogin(cls, null);
    }

    public void toLogin(Class<?> cls, Bundle bundle) {
        if (!isLoggedOut()) {
            startActivity(cls, bundle);
        } else {
            // The login screen is started without the target class or its bundle.
            startActivity(LoginActivity.class);
        }
    }

    /* ---------------- loading dialog ---------------- */

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.base_loading));
    }

    /**
     * Shows the loading dialog with the text, or changes the text of the one showing.
     */
    public void showLoadingDialog(String text) {
        // Posted to the main thread so loaders can call it from any thread; a finishing screen
        // gets no dialog.
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                // Built once; later calls reuse it and only change the text.
                loadingDialog = new Dialog(this, R.style.BaseLoadingDialog);
                loadingDialog.setContentView(R.layout.dialog_base_loading);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingText = loadingDialog.findViewById(R.id.base_loading_text);
            }
            loadingText.setText(text);
            // Calling again while the dialog is showing just replaces the text, so overlapping
            // loads share one dialog.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    public void hideLoadingDialog() {
        runOnUiThread(() -> {
            // Does nothing when the dialog was never created or is already hidden.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }
}
