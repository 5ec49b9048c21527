/*
 * A bottom-anchored dialog holding a RecyclerView of shop types and a cancel button. show() first
 * shows the window and then slides the root view up. dismiss() is overridden to start only the
 * slide-down; the real Dialog.dismiss is posted to the root view once that animation ends.
 * mIsAnimating stays set while the slide-down runs, so further dismiss calls are ignored. A row
 * click passes the row to the ActionListener, if one is set, before the sheet closes.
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
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.dorvefen.reader.ui.adapter.ActionSheetListAdapter;
import com.orhanobut.logger.Logger;
import com.galsatra.baselibs.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing shop types (ShopTypeBean) to pick one from; it slides up on show and
 * slides down before it closes. A tap on a row reports that row and closes the sheet.
 */
public class ActionSheetListDialog extends Dialog {
    private View mRootView;
    private RecyclerView mRecyclerView;
    private TextView mTvCancel;
    /**
     * True from the start to the end of the slide-down; dismiss does nothing while it is set.
     */
    private boolean mIsAnimating = false;
    private ActionListener mOnClickListener;
    /**
     * The last list given to setAdapterData; the adapter receives the same list object.
     */
    List<ShopTypeBean> data = new ArrayList<>();

    /**
     * In milliseconds, for both the slide-up and the slide-down.
     */
    private static final int mAnimationDuration = 200;

    public ActionSheetListDialog(@NonNull Context context) {
        super(context, R.style.ios_bottom_dialog);

        // Set in the constructor, before onCreate, so the views below can be found right away.
        setContentView(R.layout.dialog_bottom_list_layout);
        mRootView = bindViewId(R.id.mRootView);
        mRecyclerView = bindViewId(R.id.mRecyclerView);
        mTvCancel = bindViewId(R.id.tv_cancel);
        // Goes through the overridden dismiss, so cancel is animated too.
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });
        ActionSheetListAdapter listAdapter = new ActionSheetListAdapter(R.layout.item_actionsheet);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setLayoutManager(mlayoutManager);
        mRecyclerView.setAdapter(listAdapter);
        // The listener runs before dismiss starts the close animation; with no listener set, a tap
        // only closes the sheet.
        listAdapter.setOnItemClickListener(typeBean -> {
            if (mOnClickListener != null) {
                mOnClickListener.getData(typeBean);
            }
            dismiss();
        });
    }

    /**
     * Shows the given shop types; the one whose checked flag is set is drawn highlighted.
     */
    public void setAdapterData(List<ShopTypeBean> data) {
        this.data = data;
        // The constructor installs an ActionSheetListAdapter, so this cast holds.
        ActionSheetListAdapter adapter = (ActionSheetListAdapter) mRecyclerView.getAdapter();
        adapter.setNewData(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            final int width = DisplayUtils.getScreenWidth(getContext());
            final int height = DisplayUtils.getScreenHeight(getContext());
            // The width takes the smaller of the two values: for 1920 and 1080 it is 1080, so the
            // sheet is as wide as the short side in either orientation.
            lp.width = width < height ? width : height;
            getWindow().setAttributes(lp);
        }
        // Outside taps and back presses cancel the dialog, and Dialog.cancel ends in dismiss(), so
        // these also get the slide-down.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void animateUp() {
        if (mRootView != null) {
            // Starts one full own height below its place (Y 1.0 relative to itself) and slides to
            // 0 while fading in.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(alphaAnimation);
            animationSet.setInterpolator(new DecelerateInterpolator());
            animationSet.setDuration(mAnimationDuration);
            // Keeps the end state after the animation finishes, so the view does not jump back.
            animationSet.setFillAfter(true);
            mRootView.startAnimation(animationSet);
        }
    }

    /**
     * Slides down and fades out; the real dismiss runs when the animation ends.
     */
    private void animateDown() {
        if (mRootView != null) {
            // The reverse of the slide-up: from 0 to one own height below, fading out.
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
                    // The real close is posted rather than run inside the animation callback, so
                    // it happens on a later pass of the main loop.
                    mRootView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Calls Dialog.dismiss directly; calling this.dismiss here would
                                // start animateDown again instead of closing.
                                ActionSheetListDialog.super.dismiss();
                            } catch (Exception e) {
                                // Any exception from the close is logged and swallowed.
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
        // super.show attaches the window first, so the root view is on screen when the animation
        // starts.
        super.show();
        animateUp();
    }

    @Override
    public void dismiss() {
        if (!mIsAnimating) {
            animateDown();
        }
    }

    /**
     * Generic wrapper over findViewById; the type is inferred from the assignment, and a mismatch
     * throws ClassCastException there.
     */
    public <T extends View> T bindViewId(@IdRes int id) {
        return super.findViewById(id);
    }

    public void setActionListener(ActionListener listener) {
        this.mOnClickListener = listener;
    }


    /**
     * Receives the ShopTypeBean of the tapped row.
     */
    public interface ActionListener {
        void getData(ShopTypeBean data);
    }

}
