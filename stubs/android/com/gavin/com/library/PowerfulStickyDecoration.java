/*
 * Stand-in for PowerfulStickyDecoration: a RecyclerView.ItemDecoration for a vertical list that
 * leaves a gap of the group height above the first row of each group and draws the group's view
 * there; the group of the top row stays pinned at the top and is pushed up by the next group's
 * header.
 */
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gavin.com.library.listener.PowerGroupListener;

import java.util.HashMap;
import java.util.Map;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener mGroupListener;
    private final int mGroupHeight;
    private final boolean mCacheEnable;
    /** Header views by group name, kept when caching is on. */
    private final Map<String, View> mViewCache = new HashMap<>();

    private PowerfulStickyDecoration(Builder builder) {
        this.mGroupListener = builder.mGroupListener;
        this.mGroupHeight = builder.mGroupHeight;
        this.mCacheEnable = builder.mCacheEnable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = mGroupHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String groupName = mGroupListener.getGroupName(position);
            if (groupName == null) {
                continue;
            }
            int childTop = child.getTop() + Math.round(child.getTranslationY());
            int bottom;
            if (i == 0) {
                // Pinned: at least at the top edge, but pushed up by the next group's header.
                bottom = Math.max(childTop, parent.getPaddingTop() + mGroupHeight);
                int childBottom = child.getBottom() + Math.round(child.getTranslationY());
                if (position + 1 < itemCount && !groupName.equals(mGroupListener.getGroupName(position + 1))
                        && childBottom < bottom) {
                    bottom = childBottom;
                }
            } else if (isFirstInGroup(position)) {
                bottom = childTop;
            } else {
                continue;
            }
            drawGroupView(c, position, groupName, left, bottom - mGroupHeight, right);
        }
    }

    private boolean isFirstInGroup(int position) {
        String groupName = mGroupListener.getGroupName(position);
        if (groupName == null) {
            return false;
        }
        return position == 0 || !groupName.equals(mGroupListener.getGroupName(position - 1));
    }

    private void drawGroupView(Canvas c, int position, String groupName, int left, int top, int right) {
        View groupView = mCacheEnable ? mViewCache.get(groupName) : null;
        if (groupView == null) {
            groupView = mGroupListener.getGroupView(position);
            if (groupView == null) {
                return;
            }
            if (mCacheEnable) {
                mViewCache.put(groupName, groupView);
            }
        }
        int width = right - left;
        if (groupView.getWidth() != width || groupView.getHeight() != mGroupHeight) {
            groupView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mGroupHeight, View.MeasureSpec.EXACTLY));
            groupView.layout(0, 0, width, mGroupHeight);
        }
        c.save();
        c.translate(left, top);
        groupView.draw(c);
        c.restore();
    }

    public static class Builder {

        private final PowerGroupListener mGroupListener;
        private int mGroupHeight = 120;
        private boolean mCacheEnable;

        private Builder(PowerGroupListener groupListener) {
            this.mGroupListener = groupListener;
        }

        public static Builder init(PowerGroupListener groupListener) {
            return new Builder(groupListener);
        }

        /**
         * @param cacheEnable true: each group's header view is made once and reused
         */
        public Builder setCacheEnable(boolean cacheEnable) {
            this.mCacheEnable = cacheEnable;
            return this;
        }

        /**
         * @param groupHeight header height in px (120 if not set)
         */
        public Builder setGroupHeight(int groupHeight) {
            this.mGroupHeight = groupHeight;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return new PowerfulStickyDecoration(this);
        }
    }
}
