/*
 * Stand-in for SmartRefreshLayout: a FrameLayout around one content view, with the header made
 * by the default header creator above it and the footer below it. Pulling the content down past
 * the header height and releasing starts a refresh; pulling it up at the end of the list starts a
 * load-more. autoRefresh and autoLoadMore start them from code. The listener is called as each
 * one starts; the finish calls slide the header or footer away again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * Unlike the library's layout, this one reads no XML attributes, takes no part in nested
 * scrolling, and never takes an XML child as its header or footer, so such a child is treated as
 * content.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Content moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private int[] mPrimaryColorIds;
    private boolean mDisableContentWhenRefresh;
    private boolean mDisableContentWhenLoading;
    private float mHeaderHeightDp = 60f;
    private float mFooterHeightDp = 60f;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /** Content offset in px: above 0 the header shows, below 0 the footer. */
    private float mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    /** 1 while pulling down to refresh, -1 while pulling up to load more. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sHeaderCreator != null) {
            mRefreshHeader = sHeaderCreator.createRefreshHeader(context, this);
        }
        if (sFooterCreator != null) {
            mRefreshFooter = sFooterCreator.createRefreshFooter(context, this);
        }
        // Without creators this falls back to the classic header and footer, whereas the library's
        // own default pair is BezierRadarHeader and BallPulseFooter.
        if (mRefreshHeader == null) {
            mRefreshHeader = new ClassicsHeader(context);
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = new ClassicsFooter(context);
        }
        addView(mRefreshHeader.getView(), 0,
                new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(mHeaderHeightDp), Gravity.TOP));
        addView(mRefreshFooter.getView(), 1,
                new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(mFooterHeightDp), Gravity.BOTTOM));
        applyPrimaryColors();
        moveSpinner(0);
    }

    /**
     * Used by every layout created afterwards; only stores the creator.
     */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    /**
     * Used by every layout created afterwards; only stores the creator.
     */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        mPrimaryColorIds = primaryColorIds;
        applyPrimaryColors();
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderHeightDp = dp;
        if (mRefreshHeader != null && mRefreshHeader.getView().getLayoutParams() != null) {
            mRefreshHeader.getView().getLayoutParams().height = dp2px(dp);
            mRefreshHeader.getView().requestLayout();
            moveSpinner(mSpinner);
        }
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        mFooterHeightDp = dp;
        if (mRefreshFooter != null && mRefreshFooter.getView().getLayoutParams() != null) {
            mRefreshFooter.getView().getLayoutParams().height = dp2px(dp);
            mRefreshFooter.getView().requestLayout();
            moveSpinner(mSpinner);
        }
        return this;
    }

    /**
     * @param enabled false: pulling up starts no load-more while the list does not fill the view
     */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * Stored only: load-more here always starts from a pull or from autoLoadMore.
     */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Starts a refresh from code, as if the content had been pulled down and released.
     *
     * @return false when refresh is disabled or a refresh or load-more is already running
     */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    /**
     * Starts a load-more from code, as if the content had been pulled up and released.
     *
     * @return false when load-more is disabled, the list has no more data, or a refresh or
     * load-more is already running
     */
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    /**
     * The header slides back at once here; the library first calls the header's finish callback
     * and holds the header for the time it returns, so a finished message can show.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            animateSpinner(0, RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            animateSpinner(0, RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        mRefreshFooter.setNoMoreData(true);
        return finishLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mState == RefreshState.Refreshing && mDisableContentWhenRefresh)
                || (mState == RefreshState.Loading && mDisableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the first pointer's y is followed; the library averages the positions of all
        // fingers that are down.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev.getY());
                }
                if (mDragging) {
                    // The offset is half the finger's travel with no upper bound; the library
                    // damps the pull past the header height and caps it at a multiple of that
                    // height.
                    float spinner = (ev.getY() - mTouchY) * DRAG_RATE;
                    if (mDragDirection > 0) {
                        spinner = Math.max(0, spinner);
                        moveSpinner(spinner);
                        setState(spinner >= dp2px(mHeaderHeightDp)
                                ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        spinner = Math.min(0, spinner);
                        moveSpinner(spinner);
                        setState(-spinner >= dp2px(mFooterHeightDp)
                                ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else if (mState == RefreshState.ReleaseToLoad) {
                        startLoadMore();
                    } else {
                        setState(RefreshState.None);
                        animateSpinner(0, null);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    private void startDragIfNeeded(float y) {
        if (mState != RefreshState.None || mAnimator != null) {
            return;
        }
        float dy = y - mTouchY;
        if (dy > mTouchSlop && mEnableRefresh && !canContentScroll(-1)) {
            mDragging = true;
            mDragDirection = 1;
            mTouchY += mTouchSlop;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !canContentScroll(1)
                && (mEnableLoadMoreWhenContentNotFull || canContentScroll(-1))) {
            mDragging = true;
            mDragDirection = -1;
            mTouchY -= mTouchSlop;
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        mNoMoreData = false;
        mRefreshFooter.setNoMoreData(false);
        animateSpinner(dp2px(mHeaderHeightDp), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-dp2px(mFooterHeightDp), null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        switch (state) {
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case Refreshing:
            case RefreshFinish:
                mRefreshHeader.onStateChanged(state);
                break;
            case PullUpToLoad:
            case ReleaseToLoad:
            case Loading:
            case LoadFinish:
                mRefreshFooter.onStateChanged(state);
                break;
            default:
                mRefreshHeader.onStateChanged(state);
                mRefreshFooter.onStateChanged(state);
                break;
        }
    }

    /**
     * Slides the content to the target offset, then enters endState (null: keep the state). Off
     * screen the move is immediate.
     */
    private void animateSpinner(float target, final RefreshState endState) {
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        if (!isAttachedToWindow() || getHeight() == 0 || mSpinner == target) {
            moveSpinner(target);
            if (endState != null) {
                setState(endState);
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (endState != null) {
                    setState(endState);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mRefreshHeader.getView().setTranslationY(spinner - dp2px(mHeaderHeightDp));
        mRefreshFooter.getView().setTranslationY(spinner + dp2px(mFooterHeightDp));
    }

    /**
     * @return the first child that is neither the header nor the footer
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshHeader.getView() && child != mRefreshFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    /**
     * @param direction negative: can the content scroll up (towards its start); positive: down
     */
    private boolean canContentScroll(int direction) {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        View target = findScrollingView(content);
        return target.canScrollVertically(direction);
    }

    /**
     * @return the first shown scrolling view (list, scroll view, web view) inside the content,
     * or the content itself when it holds none
     */
    private static View findScrollingView(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (view instanceof ScrollingView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColorIds == null) {
            return;
        }
        int[] colors = new int[mPrimaryColorIds.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), mPrimaryColorIds[i]);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(colors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(colors);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
