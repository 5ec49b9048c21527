/*
 * Binds one row of the full review list from GoodsEvaluateBean, with the same layout and steps as
 * the goods-detail review rows: round avatar, up to three pictures, nickname, date and text.
 * Tapping a shown picture starts ShowPictureActivity with its window coordinates, a square size,
 * all image strings as JSON and its index, so the viewer opens at that picture.
 */
package com.dorvefen.reader.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.GoodsEvaluateBean;
import com.dorvefen.reader.ui.activity.ShowPictureActivity;
import com.dorvefen.reader.utils.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsatra.baselibs.glide.GlideUtils;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.DisplayUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaListAdapter extends BaseQuickAdapter<GoodsEvaluateBean.RowsBean,BaseViewHolder> {

    public GoodsEvaListAdapter(int layoutResId ) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsEvaluateBean.RowsBean item) {
        ImageView ivCoverPic = helper.getView(R.id.imv_evaluate_head);
        //设置缓存tab，防止glide覆盖图片
        ivCoverPic.setTag(R.id.imv_evaluate_head, item.getPortrait());
        //打上Tag
        //这句比较重要了,设置图片的Tag,依然是设置ImageView的TAG，跟上面语句对应起来
        //滚动的时候Tag 会发生变化
        if (null != ivCoverPic.getTag(R.id.imv_evaluate_head) && ivCoverPic.getTag(R.id.imv_evaluate_head).equals(item.getPortrait())) {
            // The portrait is set as a tag and checked back, so a null portrait skips the load and
            // the avatar keeps what the recycled view last showed.
            GlideUtils.getInstance().loadCircleImage(mContext,ivCoverPic, item.getPortrait(),R.drawable.gray_head_icon);
        }

        List<ImageView> list = new ArrayList<>();
        list.add((ImageView) helper.getView(R.id.imv_evaluate_pic1));
        list.add((ImageView) helper.getView(R.id.imv_evaluate_pic2));
        list.add((ImageView) helper.getView(R.id.imv_evaluate_pic3));
        // The three preset views cap the pictures at three. All views are hidden first, so a
        // recycled row shows only the pictures of the current item.
        for (ImageView iv : list) {
            iv.setVisibility(View.GONE);
        }
        if (item.getImages() != null && item.getImages().size() > 0) {
            // Both bounds apply: a review with one image fills only the first view, and one with
            // four fills all three.
            for (int i = 0; i < item.getImages().size() && i < list.size(); i++) {
                //设置缓存tab，防止glide覆盖图片
                list.get(i).setTag(list.get(i).getId(), item.getImages().get(i));
                //这句比较重要了,设置图片的Tag,依然是设置ImageView的TAG，跟上面语句对应起来
                //滚动的时候Tag 会发生变化
                if (null != list.get(i).getTag(list.get(i).getId()) && list.get(i).getTag(list.get(i).getId()).equals(item.getImages().get(i))) {
                    ImageLoader.getInstance().displayImage(item.getImages().get(i), list.get(i));
                    // The index goes into the unkeyed tag so the lambda can read the position from
                    // the tapped view; the keyed tag under the view id still holds the URL.
                    list.get(i).setTag(i);
                    list.get(i).setOnClickListener(v -> {
                        //跳转到查看大图页面
                        //要用intent启动Activity
                        Intent intent = new Intent(mContext, ShowPictureActivity.class);
                        Bundle bundle = new Bundle();
                        //将图片的信息传递过去
                        //获取试图当前位置
                        int[] location = new int[2];
                        v.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                        int x = location[0]; // 获取view的x坐标
                        int y = location[1]; // 获取view的y坐标

                        bundle.putInt("x", x);
                        bundle.putInt("y", y);//这里获取到了 坐标 也就是他在屏幕中的真实坐标
                        //如果图片移动，这里的坐标不是真实坐标

                        bundle.putInt("width", (int) ValuesUtil.getDimensResources(mContext, R.dimen.x132));
                        // The key is spelled hight here, so any reader of this bundle must use
                        // that exact string.
                        bundle.putInt("hight", (int) ValuesUtil.getDimensResources(mContext, R.dimen.x132));
                        //传递图片集合，是要在查看大图的界面进行左右滑动看
                        //用Gson转换List减少出错率
                        Gson gson2 = new Gson();
                        // The whole image list is serialized, including any images past the third,
                        // so the viewer can swipe beyond the thumbnails.
                        bundle.putString("imgdatas", gson2.toJson(item.getImages()));
                        // The tag is turned into text and back into an int; the third picture's
                        // tag 2 yields position 2.
                        bundle.putInt("position", ConverterUtil.getInteger(v.getTag().toString()));//传递position过去
                        //传递列数、水平间距、竖直间距
                        bundle.putInt("column_num", 3);
                        bundle.putInt("horizontal_space", DisplayUtils.dipPic2px(mContext, 3));
                        bundle.putInt("vertical_space", DisplayUtils.dipPic2px(mContext, 3));
                        //传递过去

                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    });
                }

                // Every index the loop reaches is shown again after the earlier reset to GONE.
                list.get(i).setVisibility(View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_evaluate_name, item.getNickname());
        // Createtime is scaled by 1000 before formatting, so 120 becomes 120000.
        helper.setText(R.id.tv_evaluate_time, TimeUtils.timeFormart_y_m_d(ConverterUtil.getLong(item.getCreatetime()) * 1000));
        helper.setText(R.id.tv_evaluate_content, item.getContent());
    }
}
