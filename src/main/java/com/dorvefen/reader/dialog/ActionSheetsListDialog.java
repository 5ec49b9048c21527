/*
 * Bottom sheet listing ShopCatsBean.DataBean items in a vertical RecyclerView with a cancel row,
 * using the same slide and fade in and out scheme as the plain action sheet. The adapter is
 * installed empty in the constructor and filled later through setAdapterData. An item tap hands
 * the tapped bean to ActionListener.getData and closes the sheet. The overridden dismiss() plays
 * the exit animation and only calls Dialog.dismiss() when that animation ends, guarded by
 * mIsAnimating.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.dorvefen.reader.ui.adapter.ActionSheetsListAdapter;
import com.orhanobut.logger.Logger;
import com.galsatra.baselibs.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetsListDialog extends Dialog {
    private View mRootView;
    private RecyclerView mRecyclerView;
    private TextView mTvCancel;
    private boolean mIsAnimating = false;
    private ActionListener mOnClickListener;
    /**
     * Keeps a reference to the list last passed to setAdapterData; rendering is done from the
     * adapter's own data.
     */
    List<ShopCatsBean.DataBean> data = new ArrayList<>();

    private static final int mAnimationDuration = 200;

    public ActionSheetsListDialog(@NonNull Context context) {
        super(context, R.style.ios_bottom_dialog);

        setContentView(R.layout.dialog_bottom_list_layout);
        mRootView = bindViewId(R.id.mRootView);
        mRecyclerView = bindViewId(R.id.mRecyclerView);
        mTvCancel = bindViewId(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // The adapter starts with no rows; the list stays empty until setAdapterData is called.
        ActionSheetsListAdapter listAdapter = new ActionSheetsListAdapter(R.layout.item_actionsheet);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(mlayoutManager);
        mRecyclerView.setAdapter(listAdapter);
        // An item tap closes the sheet only when a listener is set; with none set, the tap does
        // nothing and the sheet stays open.
        listAdapter.setOnItemClickListener(dataBean -> {
            if (mOnClickListener != null) {
                mOnClickListener.getData(dataBean);
                dismiss();
            }

        });
    }

    /**
     * The cast holds because the constructor installs an ActionSheetsListAdapter as the
     * RecyclerView's adapter, and setNewData replaces every row currently shown.
     */
    public void setAdapterData(List<ShopCatsBean.DataBean> data) {
        this.data = data;
        ActionSheetsListAdapter adapter = (ActionSheetsListAdapter) mRecyclerView.getAdapter();
        adapter.setNewData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            // The width is the smaller screen side, e.g. 1920 and 1080 give 1080, so landscape
            // does not widen the sheet; the height wraps its content and gravity pins the sheet to
            // the bottom.
            final int i = DisplayUtils.getScreenWidth(getContext());
            final int i1 = DisplayUtils.getScreenHeight(getContext());
            lp.width = i < i1 ? i : i1;
            getWindow().setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Slides the root view up by its own height into place while fading alpha from 0 to 1 over 200
     * ms, and holds it at the end state.
     */
    private void animateUp() {
        if (mRootView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(mAnimationDuration);
            animationSet.setFillAfter(true);
            mRootView.startAnimation(animationSet);
        }
    }

    /**
     * Reverse slide and fade; the end listener is what actually closes the dialog.
     */
    private void animateDown() {
        if (mRootView != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(mAnimationDuration);
            animationSet.setFillAfter(true);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mIsAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mIsAnimating = false;
                    // The real close is posted so it runs after the animation callback returns,
                    // and any exception from it is logged rather than thrown.
                    mRootView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Qualified super call bypasses the overridden dismiss(), which
                                // would otherwise start the exit animation again.
                                ActionSheetsListDialog.super.dismiss();
                            } catch (Exception e) {
                                Logger.w("IOS Dialog", "dismiss error\n" + Log.getStackTraceString(e));
                            }
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mRootView.startAnimation(animationSet);
        }
    }

    @Override
    public void show() {
        // The window is shown first so that onCreate's sizing has run before the enter animation
        // starts on the attached root view.
        super.show();
        animateUp();
    }

    @Override
    public void dismiss() {
        // Calls made while the exit animation is running are dropped; the dialog closes only when
        // animateDown ends.
        if (!mIsAnimating) {
            animateDown();
        }
    }

    public <T extends View> T bindViewId(@IdRes int id) {
        return super.findViewById(id);
    }

    public void setActionListener(ActionListener listener) {
        this.mOnClickListener = listener;
    }


    /**
     * Receives the bean for the tapped row.
     */
    public interface ActionListener {
        void getData(ShopCatsBean.DataBean data);

    }

}
