/*
 * Stand-in for flexbox's FlexboxLayoutManager: lays the items out in rows, left to right, and
 * starts a new row when the next item does not fit (FlexWrap.WRAP); with AlignItems.STRETCH a
 * wrap_content item is stretched to the height of its row. Rows are packed at the start
 * (FlexDirection.ROW, JustifyContent.FLEX_START, the only modes this stand-in draws). Every
 * item is laid out (meant for short lists such as tags); the rows scroll vertically, and a
 * wrap_content RecyclerView grows to fit them.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mFlexDirection = FlexDirection.ROW;
    private int mFlexWrap = FlexWrap.WRAP;
    private int mAlignItems = AlignItems.STRETCH;
    private int mJustifyContent = JustifyContent.FLEX_START;

    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            mContentHeight = 0;
            mScrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        boolean wrap = mFlexWrap == FlexWrap.WRAP && right > left;

        List<View> views = new ArrayList<>();
        List<Rect> frames = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int x = left;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (wrap && x > left && x + width > right) {
                finishLine(line, frames, top, lineHeight);
                line.clear();
                x = left;
                top += lineHeight;
                lineHeight = 0;
            }
            views.add(child);
            frames.add(new Rect(x, top, x + width, top + height));
            line.add(child);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        finishLine(line, frames, top, lineHeight);
        mContentHeight = top + lineHeight + getPaddingBottom();

        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        for (int i = 0; i < views.size(); i++) {
            Rect frame = frames.get(i);
            layoutDecoratedWithMargins(views.get(i), frame.left, frame.top - mScrollOffset,
                    frame.right, frame.bottom - mScrollOffset);
        }
    }

    /**
     * Gives every item of the finished row the row's height; with STRETCH, wrap_content items are
     * measured again at that height.
     */
    private void finishLine(List<View> line, List<Rect> frames, int top, int lineHeight) {
        int first = frames.size() - line.size();
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            Rect frame = frames.get(first + i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mAlignItems == AlignItems.STRETCH && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    && frame.height() < lineHeight) {
                int height = lineHeight - lp.topMargin - lp.bottomMargin
                        - getTopDecorationHeight(child) - getBottomDecorationHeight(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(Math.max(0, height), View.MeasureSpec.EXACTLY));
                frame.bottom = top + lineHeight;
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        int newOffset = Math.max(0, Math.min(mScrollOffset + dy, maxOffset));
        int consumed = newOffset - mScrollOffset;
        mScrollOffset = newOffset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }
}
