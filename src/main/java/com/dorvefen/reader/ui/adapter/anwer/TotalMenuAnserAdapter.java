/*
 * Fills one grid page with category names and passes the tapped category's id and name to the
 * registered callback.
 */
package com.dorvefen.reader.ui.adapter.anwer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;

import java.util.List;

/**
 * One page of the answer shop categories in the grid: each cell shows a category name and reports
 * its id and name when tapped.
 */
public class TotalMenuAnserAdapter extends BaseAdapter {
    private Activity activity;
    private List<ShopCatsBean.DataBean> list;
    private OnItemButtonClick onItemButtonClick;

    public TotalMenuAnserAdapter(Activity activity, List<ShopCatsBean.DataBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.onItemButtonClick = onItemButtonClick;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public ShopCatsBean.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the only id available, so ids change when the list does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated through the activity's inflater only when no recycled view is
            // supplied.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_answer_menu, parent, false);
        }
        // The item is read straight from the list at this position, and getView is only called for
        // positions below getCount.
        ShopCatsBean.DataBean bean = list.get(position);
        TextView name = convertView.findViewById(R.id.tv_menu_name);
        name.setText(bean.getName());
        // The listener is replaced on each bind, so a recycled cell reports the category it now
        // shows.
        convertView.setOnClickListener(v -> {
            // Taps before a callback is set are ignored.
            if (onItemButtonClick != null) {
                onItemButtonClick.onClick(bean.getId(), bean.getName());
            }
        });
        return convertView;
    }

    public interface OnItemButtonClick {
        void onClick(String id, String name);
    }
}
