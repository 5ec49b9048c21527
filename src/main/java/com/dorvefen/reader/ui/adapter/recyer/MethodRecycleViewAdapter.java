/*
 * Shows a list of MethodChoseEntity items as a single-choice list, where each row shows the
 * entity's name and a check box that mirrors its choose flag. Tapping a row clears the flag on
 * every entity, sets it on the tapped one and redraws every row. getCheckEntity then reports the
 * flagged entity. The adapter keeps the caller's list itself rather than a copy, so the flag
 * changes are made on the caller's entities.
 */
package com.dorvefen.reader.ui.adapter.recyer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.MethodChoseEntity;
import com.dorvefen.reader.widget.SmoothCheckBox;

import java.util.List;

public class MethodRecycleViewAdapter extends RecyclerView.Adapter<MethodRecycleViewAdapter.ViewHolder> {

    private List<MethodChoseEntity> mData;


    public MethodRecycleViewAdapter(List<MethodChoseEntity> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_method_choose, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(mData.get(position).getName());
        // The listener captures the position at bind time; notifyDataSetChanged rebinds the
        // visible rows, so their listeners are replaced with ones holding current positions.
        holder.ll_choose.setOnClickListener(v -> {
            if (mData != null && mData.size() > 0) {
                for (MethodChoseEntity entity : mData) {
                    entity.setChoose(false);
                }
                mData.get(position).setChoose(true);
                notifyDataSetChanged();
            }
        });
        // Both branches set the box explicitly, so a recycled holder never keeps a tick from a
        // previously bound row.
        if (mData.get(position).isChoose())
            holder.smoothCheckBox.setChecked(true, true);
        else
            holder.smoothCheckBox.setChecked(false);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns null when no entity is flagged, for example before any tap if none was preset; if
     * several are flagged, the first in list order wins.
     */
    public MethodChoseEntity getCheckEntity() {
        MethodChoseEntity methodChoseEntity = null;
        for (MethodChoseEntity entity : mData) {
            if (entity.isChoose()) {
                methodChoseEntity = entity;
                break;
            }
        }
        return methodChoseEntity;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout ll_choose;
        public SmoothCheckBox smoothCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_choosename);
            ll_choose = (LinearLayout) itemView.findViewById(R.id.ll_choose);
            smoothCheckBox = (SmoothCheckBox) itemView.findViewById(R.id.che_smooth);
        }
    }
}
