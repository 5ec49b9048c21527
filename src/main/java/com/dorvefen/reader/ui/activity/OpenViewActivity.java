/*
 * Splash screen: it starts X5InitService, waits SHOW_MILLIS on the main thread, then opens
 * MainActivity and finishes itself. The delayed task is removed in onDestroy so leaving the splash
 * early does not open the main screen later.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.OpenViewContract;
import com.dorvefen.reader.mvp.presenter.OpenViewPresenter;
import com.dorvefen.reader.service.X5InitService;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

/**
 * 启动页: starts the X5 kernel's initialisation, shows the logo for a moment, then opens the main
 * screen.
 */
public class OpenViewActivity extends BaseMvpActivity<OpenViewPresenter> implements OpenViewContract.View {

    /**
     * 1500 ms, counted from initData, not from when the logo is first drawn.
     */
    private static final long SHOW_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected OpenViewPresenter createPresenter() {
        return new OpenViewPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_view;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        startService(new Intent(this, X5InitService.class));
        // The service is started first, so its work runs while the logo is shown.
        handler.postDelayed(this::openView, SHOW_MILLIS);
    }

    @Override
    public void openView() {
        startActivity(MainActivity.class);
        // Finishing makes back from the main screen leave the app instead of returning here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending openView, so a splash closed within the 1.5 s never starts
        // MainActivity afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
