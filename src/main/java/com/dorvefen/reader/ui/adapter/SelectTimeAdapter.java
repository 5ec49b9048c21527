/*
 * Formats one option in a selection dialog, choosing the text by the item's type: 1 and 4 are
 * delivery times, 2 shows the name as it is, and 3 is a tableware count.
 */
package com.dorvefen.reader.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.DialogSelectListBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class SelectTimeAdapter extends BaseQuickAdapter<DialogSelectListBean, BaseViewHolder> {

  public SelectTimeAdapter(int layoutResId) {
    super(layoutResId);
  }

  @Override
  protected void convert(BaseViewHolder helper, DialogSelectListBean item) {

    if (item.type == 1) {
      String time = TimeUtils.timeFormart(ConverterUtil.getLong(item.getValue()));

      // For type 1 the first position always reads 立即配送, whatever time value it holds.
      if (helper.getLayoutPosition()==0){
        helper.setText(R.id.tv_content,"立即配送");
      }else {
        // Keeps only the last six characters of the string that TimeUtils.timeFormart returns.
        // That string must be at least six characters long, or substring throws.
        helper.setText(R.id.tv_content,time.substring(time.length() - 6,time.length()));
      }
    }else if(item.type==2){
        helper.setText(R.id.tv_content,item.getName());
    }else if(item.type==3){
        int value= ConverterUtil.getInteger(item.value);
        // 0 means no tableware and 10 shows 10人以上. Any other number n shows as n followed by 人;
        // for example, 3 gives 3人.
        if(value==0){
            helper.setText(R.id.tv_content,"不需要餐具");
        }else if(value==10){
            helper.setText(R.id.tv_content,"10人以上");
        }else{
            helper.setText(R.id.tv_content,value+"人");
        }

    }else if(item.type==4){
        // Same as type 1, but without the special text at the first position.
        String time = TimeUtils.timeFormart(ConverterUtil.getLong(item.getValue()));
        helper.setText(R.id.tv_content,time.substring(time.length() - 6,time.length()));
    }
  }
}
