/*
 * Binds a row of the user's comments: shop name, nickname, content, a star score, a circular
 * avatar, a dated timestamp and a delivery verdict. The verdict's text comes from rider_score and
 * its visibility from is_have_rider, which are two independent fields.
 */
package com.dorvefen.reader.ui.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.mine.CommentDoBean;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.StarRatingView;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;

public class MyCommentAdapter extends BaseQuickAdapter<CommentDoBean.CommentListBean.RowsBean, BaseViewHolder> {

    public MyCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentDoBean.CommentListBean.RowsBean item) {

        //店铺名称
        helper.setText(R.id.tv_title, item.getShop_name());
        //用户名
        helper.setText(R.id.tv_name, item.getNickname());
        //评论内容
        helper.setText(R.id.tv_desc, item.getContent());
        //分数
        StarRatingView srv_ratable = helper.getView(R.id.srv_ratable);
        // The score is doubled before it reaches the star view, so a score of 4 sets a rate of 8.
        srv_ratable.setRate(ConverterUtil.getInteger(item.getScore()) * 2);
        //头像
        ImageView imgView = helper.getView(R.id.iv_head);
        // Glide loads the portrait as a circle, with the gray head drawable as the placeholder.
        GlideUtils.getInstance().loadCircleImage(mContext, imgView,
                item.getPortrait(), R.drawable.gray_head_icon);
        //时间
        helper.setText(R.id.tv_time, TimeUtils.timeFormart("yyyy.MM.dd", ConverterUtil.getLong(item.getCreatetime())));

        //配送服务评分是否有
        int riderScre = ConverterUtil.getInteger(item.getRider_score());
        // A rider score of 0 reads "delivery: dissatisfied" and 1 reads "delivery: satisfied". Any
        // other value leaves the text from whichever row last used this holder.
        if (riderScre == 0) {
            helper.setText(R.id.tv_eva_type, "配送：不满意");
        } else if (riderScre == 1) {
            helper.setText(R.id.tv_eva_type, "配送：满意");
        }

        // An is_have_rider of "0" removes the delivery block with GONE; any other value shows it.
        // A null value throws on equals.
        if (item.getIs_have_rider().equals("0")) {
            helper.setGone(R.id.ll_eva_type, false);
        } else {
            helper.setGone(R.id.ll_eva_type, true);
        }

    }
}
