/*
 * Runs a single-choice sheet over ShopCatsBean.DataBean entries, with the selection kept in each
 * bean's checked flag. convert colors a row from that flag. A tap first hands the item to the
 * listener, then moves the flag to the tapped item and rebinds every row.
 */
package com.dorvefen.reader.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.ShopCatsBean;
import com.galsatra.baselibs.utils.ValuesUtil;

public class ActionSheetsListAdapter extends BaseQuickAdapter<ShopCatsBean.DataBean, BaseViewHolder> {

    /**
     * Null until setOnItemClickListener is called; the selection still changes without it.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(ShopCatsBean.DataBean data);
    }

    public ActionSheetsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopCatsBean.DataBean item) {
        helper.setText(R.id.tv_context,item.getName());
        if(item.getChecked()){
            helper.setTextColor(R.id.tv_context, ValuesUtil.getColorResources(mContext,R.color.colorFF6908));
        }else {
            helper.setTextColor(R.id.tv_context, ValuesUtil.getColorResources(mContext,R.color.black));
        }
        helper.setOnClickListener(R.id.tv_context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(listener!=null){
                   listener.onItemClick(item);
               }
                // Clearing every flag before setting the tapped one leaves exactly one item
                // checked after a tap; for example, tapping the third of four rows leaves only
                // index 2 true.
                for(int i=0;i<getData().size();i++){
                    getData().get(i).setChecked(false);

                }
                item.setChecked(true);
                helper.setTextColor(R.id.tv_context,ValuesUtil.getColorResources(mContext,R.color.colorFF6908));
                // Rebinds all rows so each takes its color from the updated flags.
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
