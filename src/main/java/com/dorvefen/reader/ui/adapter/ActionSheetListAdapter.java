/*
 * Shows ShopTypeBean names as a single-choice sheet. convert paints a row orange when its item is
 * checked and black otherwise. A tap reports the item to the listener, clears the checked flag on
 * every item and sets it on the tapped one. It then calls notifyDataSetChanged so that all rows
 * repaint. The checked flags on the beans are the only selection state.
 */
package com.dorvefen.reader.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.ShopTypeBean;
import com.galsatra.baselibs.utils.ValuesUtil;

public class ActionSheetListAdapter extends BaseQuickAdapter<ShopTypeBean, BaseViewHolder> {

    /**
     * Optional; when it is null, taps still move the selection but no one is told.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(ShopTypeBean data);
    }

    public ActionSheetListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopTypeBean item) {
        helper.setText(R.id.tv_context,item.getName());
        if(item.isChecked()){
            helper.setTextColor(R.id.tv_context, ValuesUtil.getColorResources(mContext,R.color.colorFF6908));
        }else {
            helper.setTextColor(R.id.tv_context, ValuesUtil.getColorResources(mContext,R.color.black));
        }
        helper.setOnClickListener(R.id.tv_context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener runs before the flags change, so during the callback the previous
               // choice is still marked checked.
               if(listener!=null){
                   listener.onItemClick(item);
               }
                for(int i=0;i<getData().size();i++){
                    getData().get(i).setChecked(false);

                }
                item.setChecked(true);
                // Recolors the tapped row at once; the full rebind that follows turns the
                // previously chosen row black.
                helper.setTextColor(R.id.tv_context,ValuesUtil.getColorResources(mContext,R.color.colorFF6908));
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
