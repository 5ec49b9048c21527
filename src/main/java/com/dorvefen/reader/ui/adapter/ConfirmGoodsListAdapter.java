/*
 * Binds the goods lines of an order confirmation: name, quantity as an x count and a line total. A
 * spec line shows the spec value, the package contents one per line, or is hidden.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.OrderConfirmBean;

public class ConfirmGoodsListAdapter extends BaseQuickAdapter<OrderConfirmBean.GoodsListBean, BaseViewHolder> {

    public ConfirmGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderConfirmBean.GoodsListBean item) {

        helper.setText(R.id.tv_name,item.getName());

        helper.setText(R.id.tv_num,"x"+item.getBuy_num());

        // Unit price times quantity; for example, price 3 and quantity 2 show ¥6.
        helper.setText(R.id.tv_price,"¥"+item.getPrice()*item.getBuy_num());



        helper.setGone(R.id.tv_normalname,true);
        // A non-empty spec value takes priority over package contents.
        if (!item.getNorm_value().equals("")){
            helper.setText(R.id.tv_normalname, item.getNorm_value());

        }else {
            if(item.getIs_package()==1){
                if(item.getContent()!=null&&item.getContent().size()>0){
                    // Joins the entries with the two-character text backslash-n, then turns each
                    // such pair into a real newline; for example, ["A","B"] becomes "A\nB" on two
                    // lines, and a literal backslash-n inside an entry also breaks the line.
                    String con = "";
                    for (int i=0;i<item.getContent().size();i++){
                        con += item.getContent().get(i);
                        if(i<item.getContent().size()-1) {
                            con += "\\n";

                        }
                    }
                    helper.setText(R.id.tv_normalname,con.replace("\\n","\n"));
                }
            }else {
                // Items with neither a spec nor a package hide the spec view; it is made
                // visible again above for every bind.
                helper.setGone(R.id.tv_normalname,false);
            }
        }



    }
}
