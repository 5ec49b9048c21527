/*
 * Second step of the rider application: it receives a name, phone and code from step one, collects
 * identity photos and a health certificate through two child screens, and submits everything
 * through ApplyRiderPresenter. Each child screen returns keys and paths in onActivityResult, which
 * are stored here and passed back when that screen is reopened so earlier uploads can be shown
 * again. Submitting needs at least three identity keys, a health key and a checked agreement box.
 * The apply callback then opens the final screen and returns RESULT_OK to step one.
 */
package com.dorvefen.reader.ui.activity.mine.horseman;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.ApplyRiderContract;
import com.dorvefen.reader.mvp.presenter.ApplyRiderPresenter;
import com.dorvefen.reader.ui.activity.X5WebActivity;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HorseManTwoActivity extends BaseMvpActivity<ApplyRiderPresenter> implements ApplyRiderContract.View {

    @BindView(R.id.cb_hor)
    CheckBox cbHor;

    private String horName;
    private String phone;
    private String code;
    private String healthPath;
    private String healthKey;
    /**
     * The paths and keys come back together from HorseIdentityActivity. The keys are what gets
     * submitted, and the paths only decide whether earlier results are passed back.
     */
    private List<String> photoPath = new ArrayList<>();
    private List<String> photoKey = new ArrayList<>();
    private static final int REQUEST_RIDER_PHOTO = 1011;
    private static final int REQUEST_HEALTH_PHOTO = 1012;
    @Override
    protected ApplyRiderPresenter createPresenter() {
        return new ApplyRiderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_horseman_two;
    }

    @Override
    protected void getIntent(Intent pIntent) {
        // Without extras, horName, phone and code stay null and are passed to applyRider that way.
        Bundle bundle = pIntent.getExtras();
        if (bundle != null){
             horName = bundle.getString("horName");
             phone = bundle.getString("phone");
             code = bundle.getString("code");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("申请成为骑手");
        getBackImv().setImageResource(R.drawable.ic_mine_weite_back);
        getToolbarTitle().setTextColor(Color.parseColor(mActivity.getString(R.color.white)));
        getToolbar().setBackgroundColor(Color.parseColor(mActivity.getString(R.color.color010101)));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.ll_hor_identity, R.id.tv_sure,R.id.tv_agreement_seven,R.id.ll_hor_health})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hor_identity:
                // Earlier results are sent back only when the path list is not empty; otherwise
                // the identity screen starts with no extras.
                if(photoPath != null && photoPath.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("photoKey", (Serializable) photoKey);
                    bundle.putSerializable("photoPath", (Serializable) photoPath);
                    startActivityForResult(HorseIdentityActivity.class,bundle,REQUEST_RIDER_PHOTO);
                }else{
                    startActivityForResult(HorseIdentityActivity.class,REQUEST_RIDER_PHOTO);
                }
                break;
            case R.id.tv_agreement_seven:
                X5WebActivity.startActivity(this, "http://agreement.example/wap/h5/page/agreement.html?type=7","骑手申请服务条款");
                break;
            case R.id.ll_hor_health:
                // The health screen gets the previous key and path only when a path is stored.
                if(!TextUtils.isEmpty(healthPath)){
                    Bundle bundle = new Bundle();
                    bundle.putString("healthKey", healthKey);
                    bundle.putString("healthPath", healthPath);
                    startActivityForResult(HorseHealthActivity.class,bundle,REQUEST_HEALTH_PHOTO);
                }else{
                    startActivityForResult(HorseHealthActivity.class,REQUEST_HEALTH_PHOTO);
                }
                break;
            case R.id.tv_sure:
                // The checks run in the order identity, health, agreement, and only the first
                // missing item is reported. For example, three keys with no health key shows the
                // health toast even if the box is unchecked.
                if (photoKey != null && photoKey.size() >= 3){
                        if (!TextUtils.isEmpty(healthKey)) {
                            if (cbHor.isChecked()){
                                // The first three keys are taken by position, so their order is
                                // whatever HorseIdentityActivity returns, and any further keys are
                                // ignored.
                                mPresenter.applyRider(horName,phone,code,photoKey.get(0),photoKey.get(1),photoKey.get(2),healthKey);
                            }else{
                                showToast("请同意服务免责条款");
                            }
                        } else {
                            showToast("请上传健康证");
                        }


                }else {
                    showToast("请上传骑手身份证");
                }
                break;
        }
    }

    @Override
    public void apply(String msg) {
        // Calling setResult before finish delivers RESULT_OK to HorseManOneActivity's
        // onActivityResult, which posts the MainEvent and closes step one.
        startActivity(HorseManThreeActivity.class);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK keeps the previous keys and paths.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == REQUEST_RIDER_PHOTO){
                if (data != null){
                    // The lists are replaced as a whole. If an extra is absent the list becomes
                    // null, which the null checks in onViewClicked allow for.
                    photoKey = (List<String>) data.getSerializableExtra("photoKey");
                    photoPath = (List<String>) data.getSerializableExtra("photoPath");
                }
            }else if (requestCode == REQUEST_HEALTH_PHOTO){
                if (data != null){
                    healthKey = data.getStringExtra("healthKey");
                    healthPath = data.getStringExtra("healthPath");
                }
            }
        }
    }
}
