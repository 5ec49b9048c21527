/*
 * Bottom action sheet with gallery, camera, optional video and cancel rows, which slides and fades
 * in on show() and out before it actually closes. Every row click, including cancel, goes through
 * the overridden dismiss(), which starts the exit animation and only calls Dialog.dismiss() once
 * that animation ends. mIsAnimating is shared between dismiss() and the animation listener so that
 * repeated dismiss calls do not restart the exit. Listeners are optional and are read at click
 * time, so they can be set any time after construction.
 */
package com.dorvefen.reader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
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
import com.orhanobut.logger.Logger;
import com.galsatra.baselibs.utils.DisplayUtils;

public class ActionSheetDialog extends Dialog {
    private View mRootView;
    private TextView mTvPhotoGallery, mTvCamera, mTvCancel;
    private TextView tv_take_video;
    /**
     * True only between the start and end of the slide-down animation; dismiss() checks it to
     * avoid stacking a second exit animation.
     */
    private boolean mIsAnimating = false;
    private ActionListener mOnClickListener;
    private ActionVideoListener mOnClickVideoListener;
    /**
     * Duration in milliseconds shared by the enter and exit animations.
     */
    private static final int mAnimationDuration = 200;
    private View view_video;

    /**
     * Content and views are bound here rather than in onCreate, so setVideoVisible and
     * setSettingOneBtnSave can change rows before show() is called.
     */
    public ActionSheetDialog(@NonNull Context context) {
        super(context, R.style.ios_bottom_dialog);

        setContentView(R.layout.base_dialog_ios_bottom_layout);
        mRootView = bindViewId(R.id.mRootView);
        mTvPhotoGallery = bindViewId(R.id.tv_photo_gallery);
        mTvCamera = bindViewId(R.id.tv_take_camera);
        mTvCancel = bindViewId(R.id.tv_cancel);
        tv_take_video = bindViewId(R.id.tv_take_video);
        view_video = bindViewId(R.id.view_video);

        // Each row calls its listener if one is set, then closes through the animated dismiss();
        // with no listener the tap just closes the sheet.
        mTvPhotoGallery.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.gallery();
            }
            dismiss();
        });
        mTvCamera.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener.camera();
            }
            dismiss();
        });

        tv_take_video.setOnClickListener(v -> {
            if (mOnClickVideoListener != null) {
                mOnClickVideoListener.video();
            }
            dismiss();
        });
        mTvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The width is the shorter screen side, e.g. 1080x1920 gives 1080 and 1920x1080 also gives
        // 1080, so in landscape the sheet is not stretched across the screen; the height wraps its
        // content and gravity pins the sheet to the bottom.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            int minimumWidth = DisplayUtils.getScreenWidth(getContext());
            int minimumHeight = DisplayUtils.getScreenHeight(getContext());
            if (minimumWidth >= minimumHeight) {
                minimumWidth = minimumHeight;
            }
            layoutParams.width = minimumWidth;
            getWindow().setAttributes(layoutParams);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    /**
     * Only reveals the video row and its divider view; no code here hides them again, so their
     * starting state comes from the layout.
     */
    public void setVideoVisible() {
        tv_take_video.setVisibility(View.VISIBLE);
        view_video.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the root view from one own-height below its place up to rest while fading alpha from 0
     * to 1; fillAfter keeps it at the end state.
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
     * This is the reverse of animateUp, and its end listener is what really closes the dialog.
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
                    // The real close is posted to run after the animation callback returns, and
                    // any exception it throws is logged rather than propagated.
                    mRootView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Qualified super call reaches Dialog.dismiss() directly; calling
                                // this.dismiss() would only start the exit animation again.
                                ActionSheetDialog.super.dismiss();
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
        // super.show() must come first so that onCreate's window sizing has run and the root view
        // is attached when the animation starts.
        super.show();
        animateUp();
    }

    @Override
    public void dismiss() {
        // While the exit animation runs the call is ignored; otherwise the dialog closes only when
        // animateDown finishes.
        if (!mIsAnimating) {
            animateDown();
        }
    }

    /**
     * Generic wrapper over findViewById so fields can be assigned without a cast.
     */
    public <T extends View> T bindViewId(@IdRes int id) {
        return super.findViewById(id);
    }

    public void setActionListener(ActionListener listener) {
        this.mOnClickListener = listener;
    }

    public void setActionVideoListener(ActionVideoListener listener) {
        this.mOnClickVideoListener = listener;
    }


    /**
     * Turns the sheet into a single save action by hiding the gallery row and relabelling the
     * camera row, so the save tap arrives at ActionListener.camera().
     */
    public void setSettingOneBtnSave() {
        mTvPhotoGallery.setVisibility(View.GONE);
        mTvCamera.setText("保存图片");
    }


    /**
     * Receives gallery and camera taps; video taps go to ActionVideoListener instead.
     */
    public interface ActionListener {
        void gallery();

        void camera();
    }


    public interface ActionVideoListener {

        void video();
    }
}
