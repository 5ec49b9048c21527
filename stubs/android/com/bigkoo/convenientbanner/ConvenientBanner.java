/*
 * Stand-in for ConvenientBanner: a RelativeLayout holding a horizontal, page-snapping
 * RecyclerView of pages (built by a CBViewHolderCreator) and a row of indicator dots. With
 * looping on, paging runs on past either end; startTurning moves to the next page at a fixed
 * interval with a Handler, and a touch pauses the turning until it ends.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Places the indicator dots at bottom centre, 10 dp up, with no way to move them: the library's
 * setPageIndicatorAlign has no counterpart in this stub.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** With looping, the list is this many copies of the data long; paging starts in the middle. */
    private static final int LOOP_COPIES = 1000;
    private static final long DEFAULT_TURNING_TIME = 3000;

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final LinearLayout mIndicatorGroup;
    private final PageAdapter mAdapter = new PageAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CBViewHolderCreator mCreator;
    private List<T> mDatas = new ArrayList<>();
    private final List<ImageView> mPointViews = new ArrayList<>();
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private boolean mCanLoop = true;
    private boolean mTurning;
    private boolean mPausedByTouch;
    /** Adapter position of the page shown. */
    private int mCurrentItem;
    private long mTurningTime = DEFAULT_TURNING_TIME;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mAdapter.getItemCount();
            if (count > 1) {
                int next = mCurrentItem + 1;
                if (next >= count) {
                    mCurrentItem = 0;
                    mPager.scrollToPosition(0);
                } else {
                    mCurrentItem = next;
                    mPager.smoothScrollToPosition(next);
                }
                updateIndicator(mCurrentItem % mDatas.size());
            }
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setAdapter(mAdapter);
        new PagerSnapHelper().attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int shown = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && shown != RecyclerView.NO_POSITION) {
                    mCurrentItem = shown;
                    updateIndicator(shown % mDatas.size());
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorGroup = new LinearLayout(context);
        mIndicatorGroup.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorGroup.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp2px(10);
        addView(mIndicatorGroup, indicatorParams);
    }

    /**
     * Shows one page per item, each inflated from the creator's layout and filled by its holder.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mAdapter.notifyDataSetChanged();
        buildPointViews();
        scrollToFirstPage();
        return this;
    }

    /**
     * @param pageIndicatorId drawables of a dot: [0] other pages, [1] the current page
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mIndicatorIds = pageIndicatorId;
        buildPointViews();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * @param canLoop true: paging runs on past the last page to the first and back
     */
    public ConvenientBanner setCanLoop(boolean canLoop) {
        if (mCanLoop != canLoop) {
            mCanLoop = canLoop;
            mAdapter.notifyDataSetChanged();
            scrollToFirstPage();
        }
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mIndicatorGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Turns pages at the interval last given (3000 ms if none).
     */
    public ConvenientBanner startTurning() {
        return startTurning(mTurningTime);
    }

    /**
     * @param autoTurningTime milliseconds between page turns
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        mHandler.removeCallbacks(mTurnTask);
        mTurningTime = autoTurningTime;
        mTurning = true;
        mHandler.postDelayed(mTurnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mPausedByTouch = false;
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && mTurning) {
            mHandler.removeCallbacks(mTurnTask);
            mTurning = false;
            mPausedByTouch = true;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mPausedByTouch) {
            mPausedByTouch = false;
            startTurning(mTurningTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            startTurning(mTurningTime);
        }
    }

    private void scrollToFirstPage() {
        int size = mDatas.size();
        int start = 0;
        if (mCanLoop && size > 1) {
            start = LOOP_COPIES / 2 * size;
        }
        mCurrentItem = start;
        mLayoutManager.scrollToPositionWithOffset(start, 0);
        updateIndicator(0);
    }

    private void buildPointViews() {
        mIndicatorGroup.removeAllViews();
        mPointViews.clear();
        if (mIndicatorIds == null || mIndicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp2px(5), 0, dp2px(5), 0);
            point.setImageResource(mIndicatorIds[0]);
            mPointViews.add(point);
            mIndicatorGroup.addView(point);
        }
        if (!mDatas.isEmpty()) {
            updateIndicator(mCurrentItem % mDatas.size());
        }
    }

    private void updateIndicator(int realPosition) {
        if (mIndicatorIds == null || mIndicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == realPosition ? mIndicatorIds[1] : mIndicatorIds[0]);
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mCreator.createHolder(itemView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final Holder holder, int position) {
            final int realPosition = position % mDatas.size();
            holder.updateUI(mDatas.get(realPosition));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            if (mCreator == null || mDatas.isEmpty()) {
                return 0;
            }
            return mCanLoop && mDatas.size() > 1 ? mDatas.size() * LOOP_COPIES : mDatas.size();
        }
    }
}
