/*
 * Shows two food-safety licence images whose URLs come from the intent extras "lincense_1" and
 * "lincense_2". Tapping either image opens ShowPictureActivity with both URLs, the tapped index
 * and the tapped view's position and size.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsatra.baselibs.utils.DisplayUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodArchivesActivity extends BaseActivity {


    @BindView(R.id.imv_pic_one)
    ImageView imv_pic_one;
    @BindView(R.id.imv_pic_two)
    ImageView imv_pic_two;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foodarchives;
    }

    @Override
    protected void getIntent(Intent intent) {
    }

    @Override
    protected void initView() {
        setToolBarTitle("食品安全档案");
        // The extras are read here in initView, because the getIntent(Intent) override above does
        // nothing.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String lincense_1 = bundle.getString("lincense_1");
                final String lincense_2 = bundle.getString("lincense_2");
                ImageLoader.getInstance().displayImage(lincense_1, imv_pic_one);
                ImageLoader.getInstance().displayImage(lincense_2, imv_pic_two);
                // Both URLs are always added, so the list has two entries and indexes 0 and 1
                // match the two image views even if an extra is missing.
                final List<String> list = new ArrayList<>();
                list.add(lincense_1);
                list.add(lincense_2);
                imv_pic_one.setOnClickListener(v -> {
                    startPicActivity(v, 0, list);
                });
                imv_pic_two.setOnClickListener(v -> {
                    startPicActivity(v, 1, list);
                });
            }
        }
    }

    /**
     * Packs into a Bundle the tapped view's window coordinates, a fixed width and height taken
     * from the x132 dimension, the URL list as JSON, the tapped index, a 3-column layout and 3dp
     * spacing converted to pixels.
     */
    public void startPicActivity(View v, int position, List<String> list) {
        Intent intent = new Intent(this, ShowPictureActivity.class);
        Bundle bundle = new Bundle();

        int[] location = new int[2];
        v.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        int x = location[0];
        int y = location[1];

        bundle.putInt("x", x);//点击图片的x坐标
        bundle.putInt("y", y);//点击图片的y坐标
        bundle.putInt("width", (int) ValuesUtil.getDimensResources(this, R.dimen.x132));//点击图片的宽度
        bundle.putInt("hight", (int) ValuesUtil.getDimensResources(this, R.dimen.x132));//点击图片的高度
        bundle.putString("imgdatas", new Gson().toJson(list));//图片资源地址

        bundle.putInt("position", position);//点击图片所在的位置
        bundle.putInt("column_num", 3);  //每行显示的列数
        bundle.putInt("horizontal_space", DisplayUtils.dipPic2px(this, 3)); //每张图片的水平间距
        bundle.putInt("vertical_space", DisplayUtils.dipPic2px(this, 3)); //每张图片的垂直间距

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

}
