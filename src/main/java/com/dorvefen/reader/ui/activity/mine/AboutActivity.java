/*
 * Shows an about screen: it fills a fixed phone line and a version label into text views, and
 * opens an in-app web page when the about row is tapped.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.galsatra.baselibs.utils.AppUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity{

    @BindView(R.id.tv_version_text)
    TextView tvVersionText;
    @BindView(R.id.rl_set_about)
    RelativeLayout rlSetAbout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void getIntent(Intent intent) {
        // The phone view is looked up directly rather than bound, and gets a constant string; the
        // passed intent is not read.
        TextView tvPhone = findViewById(R.id.tv_phone);
        tvPhone.setText("平台电话:0000-00000000");
    }

    @Override
    protected void initView() {
        setToolBarTitle("关于我们");

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Label is the fixed name, two spaces, "V", then the version name, so version name 1.2.0
        // ends in "  V1.2.0".
        tvVersionText.setText("美天美顿"+"  V" + AppUtils.getVersionName(mActivity));
    }


    @OnClick(R.id.rl_set_about)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_set_about:
                // Opens the web activity on a fixed page, titled like the toolbar.
                X5WebActivity.startActivity(mActivity,"http://vip.reader.example/wap/h5/page/agreement.html?type=1","关于我们");
                break;
        }
    }
}
