/*
 * Loads the share content for the current user, lets them share it, and then claims the share
 * reward. initData asks the presenter for the share info, and the reply fills share_info and two
 * labels. The share button opens a dialog with two platform choices. After a completed share,
 * shareReceive asks the presenter for the reward, whose price appears in MineShareDialog.
 */
package com.dorvefen.reader.ui.activity.answer.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.ShareBaseClickListener;
import com.dorvefen.reader.data.entity.answer.AnswerShareIndexBean;
import com.dorvefen.reader.data.entity.answer.AnswerShareReceiveBean;
import com.dorvefen.reader.dialog.MineShareDialog;
import com.dorvefen.reader.dialog.ShareMethodDialog;
import com.dorvefen.reader.mvp.contract.answer.AnswerShareIndexContract;
import com.dorvefen.reader.mvp.presenter.answer.AnswerSharePresenter;
import com.dorvefen.reader.share.ShareInitUtils;
import com.dorvefen.reader.ui.base.BaseMvpActivity;

import java.util.HashMap;

/**
 * 分享好友：分享成功后领取分享红包
 */
public class ShareOtherActivity extends BaseMvpActivity<AnswerSharePresenter> implements AnswerShareIndexContract.View {

    /**
     * null until shareIndex returns with share info; until then the share button does nothing.
     */
    private AnswerShareIndexBean.ShareInfoBean share_info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_other;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("分享好友");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mPresenter.shareIndex();
    }

    @OnClick({R.id.shareBtn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.shareBtn && share_info != null) {
            ShareMethodDialog shareMethodDialog = new ShareMethodDialog(this);
            shareMethodDialog.show();
            shareMethodDialog.setLinstener(new ShareBaseClickListener() {
                @Override
                public void wxchat() {
                    // The two dialog choices map to ShareInitUtils's platform codes THREE and
                    // FOUR.
                    onShareContent(ShareInitUtils.SHARE_PLATFORM_CODE_THREE);
                }

                @Override
                public void wxmonent() {
                    onShareContent(ShareInitUtils.SHARE_PLATFORM_CODE_FOUR);
                }
            });
        }
    }

    private void onShareContent(int sharePlatform) {
        // Sends the info's description, title and link as they are; a null picture is sent as "".
        ShareInitUtils.onShareContent(sharePlatform, share_info.getDesc(), share_info.getTitle(),
                share_info.getLink(), share_info.getPicture() == null ? "" : share_info.getPicture(),
                new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The reward is requested only after a completed share; errors and cancels
                        // leave the screen unchanged.
                        mPresenter.shareReceive();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
    }

    @Override
    protected AnswerSharePresenter createPresenter() {
        return new AnswerSharePresenter();
    }

    @Override
    public void shareIndex(AnswerShareIndexBean data) {
        share_info = data.getShare_info();
        if (share_info != null) {
            ((TextView) findViewById(R.id.tv_share_title)).setText(share_info.getTitle());
            ((TextView) findViewById(R.id.tv_share_desc)).setText(share_info.getDesc());
        }
    }

    @Override
    public void shareReceive(AnswerShareReceiveBean data) {
        MineShareDialog mineShareDialog = new MineShareDialog(mActivity);
        mineShareDialog.setMoney(data.getPrice());
        mineShareDialog.show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}
