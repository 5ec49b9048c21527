/*
 * A FrameLayout that switches between its XML-declared children and two state pages: an empty page
 * and an error page, each built the first time it is needed. All three show methods go through
 * showState, which shows or hides every child by comparing it with the two page fields, so content
 * children never need to be registered. Each page is added as a full-size child and starts GONE.
 * The error page forwards taps to whatever retry listener is set at tap time, so setRetryListener
 * may be called before or after the page exists.
 */
package com.galsatra.baselibs.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description: 内容 / 空数据 / 加载失败 三种状态切换的布局。XML中的子View是内容，
 * 空数据和失败页在代码中创建；失败页点击时回调setRetryListener设置的监听。
 */
public class LoadingLayout extends FrameLayout {

    private static final String EMPTY_TEXT = "暂无数据";
    private static final String ERROR_TEXT = "加载失败，点击重试";

    private LinearLayout emptyView;
    private LinearLayout errorView;
    private ImageView errorImage;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示内容（XML中的子View）
     */
    public void showContent() {
        // Passing null makes every non-page child visible and hides both pages, whether or not
        // they have been built yet.
        showState(null);
    }

    /**
     * 显示空数据页
     */
    public void showEmpty() {
        showState(getEmptyView());
    }

    /**
     * 显示加载失败页
     */
    public void showError() {
        showState(getErrorView());
    }

    /**
     * 失败页上显示的图片
     */
    public void setErrorImage(int resId) {
        // Called only for its side effect: it builds the error page if needed, so errorImage is
        // non-null on the next line.
        getErrorView();
        errorImage.setImageResource(resId);
        // The image starts GONE in getErrorView, so until this is called the error page shows only
        // its text.
        errorImage.setVisibility(VISIBLE);
    }

    /**
     * 点击失败页时回调
     */
    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    private void showState(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Until a page is built its field is null, and a child is never null, so the
            // comparison cannot match and every child falls to the content branch.
            if (child == emptyView || child == errorView) {
                child.setVisibility(child == state ? VISIBLE : GONE);
            } else {
                // Content children are visible only when no page is requested; showEmpty, for
                // example, hides them all and leaves only emptyView visible.
                child.setVisibility(state == null ? VISIBLE : GONE);
            }
        }
    }

    private LinearLayout getEmptyView() {
        if (emptyView == null) {
            emptyView = createStateView();
            emptyView.addView(createText(EMPTY_TEXT));
            // Added after the XML children, so it draws over them, and MATCH_PARENT makes it cover
            // the whole layout.
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return emptyView;
    }

    private LinearLayout getErrorView() {
        if (errorView == null) {
            errorView = createStateView();
            errorImage = new ImageView(getContext());
            errorImage.setVisibility(GONE);
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Goes through dp so the gap scales with screen density; at density 2.0, dp(12) gives
            // 24 px.
            imageParams.bottomMargin = dp(12);
            errorView.addView(errorImage, imageParams);
            errorView.addView(createText(ERROR_TEXT));
            // retryListener is read when the tap happens, so replacing it or setting it to null
            // takes effect at once, and a null listener makes the tap do nothing.
            errorView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return errorView;
    }

    private LinearLayout createStateView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Built hidden so that creating a page does not show it; only showState makes it visible.
        layout.setVisibility(GONE);
        return layout;
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it, so dp(12) at density 1.33
        // gives 15.96, stored as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
