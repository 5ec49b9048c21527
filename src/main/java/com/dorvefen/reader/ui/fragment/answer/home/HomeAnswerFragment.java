/*
 * Hosts two tabbed child fragments in one container and a back button that finishes the host
 * activity. initView resolves the two tab colors, initData selects the red-packet tab, and every
 * click goes through selectTab, which recolors both tab labels and calls switchFragment.
 * switchFragment recovers existing children by tag from the child fragment manager, hides both,
 * then adds or shows the chosen one in a single transaction, so each child is added at most once
 * per fragment manager.
 */
package com.dorvefen.reader.ui.fragment.answer.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvefen.reader.R;
import com.dorvefen.reader.mvp.contract.HomeAnswerContract;
import com.dorvefen.reader.mvp.presenter.HomeAnswerFrgPresenter;
import com.dorvefen.reader.ui.activity.answer.home.HomeAnswerActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.ui.fragment.answer.redpacket.RedPacketFragment;
import com.dorvefen.reader.ui.fragment.answer.redpacket.SurroundFragment;
import com.galsatra.baselibs.utils.LogUtils;
import com.galsatra.baselibs.utils.StatusBarUtil;
import com.galsatra.baselibs.utils.ValuesUtil;

public class HomeAnswerFragment extends BaseFragment<HomeAnswerFrgPresenter> implements HomeAnswerContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.panelTop)
    LinearLayout panelTop;
    @BindView(R.id.tv_red_packet_circle)
    TextView tvRedPacketCircle;
    @BindView(R.id.tv_business_circle)
    TextView tvBusinessCircle;
    /**
     * Resolved color ints for the selected and unselected tab text; both stay 0 until initView
     * runs, so selectTab must not run earlier or the labels get color 0.
     */
    private int colorDA3035 = 0;
    private int color858585 = 0;
    //红包悬赏
    private RedPacketFragment redPacketFragment;
    //周边悬赏
    private SurroundFragment surroundFragment;

    public static HomeAnswerFragment getInstance() {
        HomeAnswerFragment fragment = new HomeAnswerFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homeanswer;
    }

    @Override
    protected HomeAnswerFrgPresenter createPresenter() {
        return new HomeAnswerFrgPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setMargin(getBaseActivity(), panelTop);
        colorDA3035 = ValuesUtil.getColorResources(getContext(), R.color.colorDA3035);
        color858585 = ValuesUtil.getColorResources(getContext(), R.color.color858585);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Opens on the red-packet tab, which is position 0 in switchFragment.
        selectTab(R.id.tv_red_packet_circle);
    }

    @Override
    public void showError(String msg) {

    }


    @OnClick({R.id.tv_business_circle, R.id.tv_red_packet_circle, R.id.imv_back})
    public void onViewClicked(View view) {
        // The back icon shares this handler, so selectTab also handles closing the screen.
        selectTab(view.getId());
    }


    public void selectTab(int id) {
        switch (id) {
            case R.id.imv_back:
                ((HomeAnswerActivity) getActivity()).finish();
                break;
            case R.id.tv_business_circle:
                tvRedPacketCircle.setTextColor(color858585);
                tvBusinessCircle.setTextColor(colorDA3035);
                switchFragment(1);

                break;
            case R.id.tv_red_packet_circle:
                tvRedPacketCircle.setTextColor(colorDA3035);
                tvBusinessCircle.setTextColor(color858585);
                switchFragment(0);
                break;
        }
    }

    private void switchFragment(int position) {
        FragmentManager fm = getChildFragmentManager();
        // Looks children up by tag first so that ones the child fragment manager restored, for
        // example after recreation, are reused rather than added a second time under the same tag.
        if (redPacketFragment == null) {
            redPacketFragment = (RedPacketFragment) fm.findFragmentByTag("home");
        }
        if (surroundFragment == null) {
            surroundFragment = (SurroundFragment) fm.findFragmentByTag("find");
        }
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Hiding both before showing one keeps exactly one child visible; a child that is still
        // null is skipped.
        hideFragments(fragmentTransaction);
        LogUtils.d("current position tab" + position);
        switch (position) {
            case 0:
            // Any position other than 1 falls through to the red-packet tab.
            default:
                if (redPacketFragment == null) {
                    redPacketFragment = RedPacketFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, redPacketFragment, "home");
                } else {
                    fragmentTransaction.show(redPacketFragment);
                }
                break;
            case 1:
                if (surroundFragment == null) {
                    surroundFragment = SurroundFragment.getInstance();
                    fragmentTransaction.add(R.id.fl_container, surroundFragment, "find");
                } else {
                    fragmentTransaction.show(surroundFragment);
                }
                break;
        }
        // commitAllowingStateLoss commits even after the state has been saved, at the cost that
        // this change may be lost if the fragment is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (redPacketFragment != null) {
            fragmentTransaction.hide(redPacketFragment);
        }
        if (surroundFragment != null) {
            fragmentTransaction.hide(surroundFragment);
        }
    }
}
