/*
 * Builds a full-width popup of sort-option rows anchored below the given bar. showMenu toggles the
 * popup and, when opening it, sets the container view's alpha to 0.30. Every way the popup closes
 * (a row tap, an outside tap or a second showMenu) resets that alpha to 0 through the dismiss
 * listener. Rows are rebuilt from the option list each time setSortTypeData is called. A tapped
 * row reports its index in that list.
 */
package com.dorvefen.reader.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvefen.reader.data.entity.main.home.SortTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the shop lists' sort options under the filter bar. The chosen option is
 * drawn orange; tapping an option closes the list and reports its position in the option list.
 * While the list is open the container view dims the page behind it.
 */
public class MenuHelper {
    private static final int COLOR_NORMAL = Color.parseColor("#2C2C2C");
    private static final int COLOR_CHOSEN = Color.parseColor("#FF7A45");

    private Context mContext;
    private View topView;
    private View container;
    private OnMenuClick onMenuClick;
    /**
     * Held as given, not copied; replaced by an empty list when null is set.
     */
    private List<SortTypeEntity> data = new ArrayList<>();
    private LinearLayout listLayout;
    private PopupWindow popupWindow;

    public MenuHelper(Context context, LinearLayout topView, OnMenuClick onMenuClick, List<SortTypeEntity> data, View container) {
        this.mContext = context;
        this.topView = topView;
        this.onMenuClick = onMenuClick;
        this.container = container;
        // The popup and its list layout must exist before the rows are built into it.
        initPopupWindow();
        setSortTypeData(data);
    }

    private void initPopupWindow() {
        listLayout = new LinearLayout(mContext);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        // The last argument makes the popup focusable, so it takes focus from the screen while
        // open.
        popupWindow = new PopupWindow(listLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOnDismissListener(() -> {
            if (container != null) {
                container.setAlpha(0f);
            }
        });
    }

    /**
     * Rebuilds the rows from the options, in their order; an option whose choose flag is set is
     * drawn as chosen.
     */
    public void setSortTypeData(List<SortTypeEntity> list) {
        data = list == null ? new ArrayList<>() : list;
        // Old rows are dropped first, so calling this again never duplicates options.
        listLayout.removeAllViews();
        float density = mContext.getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.size(); i++) {
            SortTypeEntity entity = data.get(i);
            TextView row = new TextView(mContext);
            row.setText(entity.getSort());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The chosen colour is read only here; after the choose flags change, the list must be
            // passed in again to redraw.
            row.setTextColor(entity.isChoose() ? COLOR_CHOSEN : COLOR_NORMAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            row.setOnClickListener(v -> {
                // Dismissing first runs the dismiss listener, so the dimming is cleared before the
                // caller handles the choice.
                popupWindow.dismiss();
                if (onMenuClick != null) {
                    onMenuClick.onPopupMenuClick(position);
                }
            });
            // Each row is 44 dp high and spans the popup width.
            listLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        }
    }

    /**
     * Opens the list under the filter bar, or closes it when it is open.
     */
    public void showMenu() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // No offset: the list's top edge meets the bar's bottom edge.
            popupWindow.showAsDropDown(topView, 0, 0);
            if (container != null) {
                container.setAlpha(0.30f);
            }
        }
    }

    public interface OnMenuClick {
        /**
         * @param position index of the tapped option in the list given to the helper
         */
        void onPopupMenuClick(int position);
    }
}
