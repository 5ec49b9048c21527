/*
 * Binds shop review rows: reviewer avatar, up to three photos, a star rating, name, date, text and
 * an optional shop reply. Each loaded photo gets a click handler that opens ShowPictureActivity.
 * The handler passes the tapped view's window position, a fixed size, the whole photo list as JSON
 * and the tapped index. Photo slots are hidden and refilled on every bind, since holders are
 * reused.
 */
package com.dorvefen.reader.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.ShopEvaluateBean;
import com.dorvefen.reader.ui.activity.ShowPictureActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.dorvefen.reader.widget.StarRatingView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.DisplayUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<ShopEvaluateBean.DataBean.RowsBean, BaseViewHolder> {

    public EvaluateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluateBean.DataBean.RowsBean item) {

        ImageView ivCoverPic = helper.getView(R.id.imv_evaluate_head);
        // The avatar URL is stored under the view's id and read back, so loadCircleImage runs only
        // for a non-null portrait, with gray_head_icon as placeholder.
        ivCoverPic.setTag(R.id.imv_evaluate_head, item.getPortrait());
        if (ivCoverPic.getTag(R.id.imv_evaluate_head) != null && ivCoverPic.getTag(R.id.imv_evaluate_head).equals(item.getPortrait())) {
            GlideUtils.getInstance().loadCircleImage(mContext, ivCoverPic, item.getPortrait(), R.drawable.gray_head_icon);
        }

        // Slot order decides placement: the review's image i fills slot i.
        List<ImageView> list = new ArrayList<>();
        list.add(helper.getView(R.id.imv_evaluate_pic1));
        list.add(helper.getView(R.id.imv_evaluate_pic2));
        list.add(helper.getView(R.id.imv_evaluate_pic3));


        // All slots are hidden first, so a recycled holder does not keep photos from another
        // review.
        for (ImageView slot : list) {
            slot.setVisibility(View.GONE);
        }
        if (item.getImages() != null && item.getImages().size() > 0) {

            // only as many images as there are image slots are shown
            for (int i = 0; i < item.getImages().size() && i < list.size(); i++) {

                // The URL is stored under the slot's own id as key and read back next, so a slot
                // whose URL is null is made visible with no load and no new click handler.
                list.get(i).setTag(list.get(i).getId(), item.getImages().get(i));

                if (list.get(i).getTag(list.get(i).getId()) != null && list.get(i).getTag(list.get(i).getId()).equals(item.getImages().get(i))) {

                    ImageLoader.getInstance().displayImage(item.getImages().get(i), list.get(i));
                    // The plain tag is then set to the slot index, which the click handler reads
                    // back as the position; for example, the second photo carries 1.
                    list.get(i).setTag(i);
                    list.get(i).setOnClickListener(v->{
                        Intent intent = new Intent(mContext, ShowPictureActivity.class);
                        Bundle bundle = new Bundle();

                        int[] location = new int[2];
                        // Window coordinates of the tapped slot, passed as x and y so the picture
                        // screen knows where the image sits.
                        v.getLocationInWindow(location);

                        int x = location[0];//获取到单独item点中view的x坐标
                        int y = location[1];//获取到单独item或其中view的y坐标
                        bundle.putInt("x", x);
                        bundle.putInt("y", y);
                        // Width and height both come from the x132 dimension; the height key is
                        // hight as written, and the receiving screen must read that same key.
                        bundle.putInt("width", (int) ValuesUtil.getDimensResources(mContext, R.dimen.x132));//图片宽度
                        bundle.putInt("hight", (int) ValuesUtil.getDimensResources(mContext, R.dimen.x132));//图片高度
                        Gson gson = new Gson();
                        // The picture screen receives every photo of this review, with position
                        // marking the tapped one.
                        bundle.putString("imgdatas",gson.toJson(item.getImages()));//转成json传过去解析
                        bundle.putInt("position", ConverterUtil.getInteger(v.getTag().toString()));//点击位置
                        // Layout values for the picture screen: three per row, matching the three
                        // slots here, and 3dp spacing converted to pixels.
                        bundle.putInt("column_num", 3);//一行有几个
                        bundle.putInt("horizontal_space", DisplayUtils.dipPic2px(mContext, 3));
                        bundle.putInt("vertical_space", DisplayUtils.dipPic2px(mContext, 3));


                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });

                }

                // Reached for every slot that has an image entry, whether or not a load was
                // started.
                list.get(i).setVisibility(View.VISIBLE);

            }


        }

        StarRatingView starRatingView = helper.itemView.findViewById(R.id.srv_ratable);
        // The score is doubled for the star view; for example, a score of "4" sets rate 8.
        starRatingView.setRate(ConverterUtil.getInteger(item.getScore()) * 2);
        helper.setText(R.id.tv_evaluate_name, item.getNickname());

        // createtime is multiplied by 1000 to give milliseconds before it is formatted as year,
        // month and day.
        helper.setText(R.id.tv_evaluate_time, TimeUtils.timeFormart_y_m_d(
                ConverterUtil.getLong(item.getCreatetime()) * 1000L));

        helper.setText(R.id.tv_evaluate_content, item.getContent());

        // A non-empty reply is shown after the 商家回复 label; an empty or null reply hides the row,
        // which also clears visibility left over from a reused holder.
        if (!TextUtils.isEmpty(item.getReply_content())) {
            helper.setGone(R.id.tv_evaluate_reply, true);
            helper.setText(R.id.tv_evaluate_reply, "商家回复：" + item.getReply_content());
        } else helper.setGone(R.id.tv_evaluate_reply, false);

    }
}
