/*
 * Fills one grid page with shop categories: it inflates or reuses a cell, loads the icon through
 * GlideUtils and sets the name. It then sets a click listener that passes the category id and name
 * to the registered callback.
 */
package com.dorvefen.reader.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.HomeIndexBean;
import com.galsatra.baselibs.glide.GlideUtils;

import java.util.List;

/**
 * One page of the home category menu (a ZNGridView): icon and name of each shop category; a tap
 * reports the category's id and name.
 */
public class TotalMenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeIndexBean.ShopCatBean> list;
    private OnItemButtonClick onItemButtonClick;

    public TotalMenuAdapter(Context context, List<HomeIndexBean.ShopCatBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return list == null ? 0 : list.size();
    }

    @Override
    public HomeIndexBean.ShopCatBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the only id available, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when there is no recycled view, and the views are found
            // again on every call.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_total_menu, parent, false);
        }
        HomeIndexBean.ShopCatBean item = getItem(position);
        ImageView imvIcon = convertView.findViewById(R.id.imv_icon);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // R.drawable.home_youhui_null is passed along with the icon address.
        GlideUtils.getInstance().loadImage(mContext, imvIcon, item.getIcon(), R.drawable.home_youhui_null);
        tvName.setText(item.getName());
        // The listener is set again on each call, so a reused cell reports the item it now shows.
        convertView.setOnClickListener(v -> {
            // Taps before a callback is set are ignored.
            if (onItemButtonClick != null) {
                onItemButtonClick.onItemClick(item.getId(), item.getName());
            }
        });
        return convertView;
    }

    public void setOnItemButtonClick(OnItemButtonClick onItemButtonClick) {
        this.onItemButtonClick = onItemButtonClick;
    }

    public interface OnItemButtonClick {
        void onItemClick(String cat_id, String name);
    }
}
