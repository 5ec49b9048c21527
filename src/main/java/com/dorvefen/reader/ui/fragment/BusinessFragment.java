/*
 * Shows a shop's business tab, filled in by onBusinessData from a ShopDetailBean: address, two
 * shop photos, opening hours, delivery mode, and the is_take and is_eat rows. The bean is kept in
 * a field so that later taps on the location, telephone and archives rows can open a map dialog,
 * the dialer or FoodArchivesActivity. Taps that come before any data has arrived do nothing.
 * Tapping either photo calls startPicActivity with both image URLs and the tapped view's window
 * position.
 */
package com.dorvefen.reader.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.data.entity.main.home.ShopDetailTimeBean;
import com.dorvefen.reader.dialog.MapDialog;
import com.dorvefen.reader.mvp.contract.BusinessContract;
import com.dorvefen.reader.mvp.presenter.BusinessPresenter;
import com.dorvefen.reader.ui.activity.FoodArchivesActivity;
import com.dorvefen.reader.ui.activity.ShowPictureActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.dorvefen.reader.utils.GsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.galsatra.baselibs.utils.DisplayUtils;
import com.galsatra.baselibs.utils.ValuesUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragment extends BaseFragment<BusinessPresenter> implements BusinessContract.View {


    /**
     * Stays null until onBusinessData runs, which is why every branch of onClicked checks it
     * before use.
     */
    public ShopDetailBean shopDetailBean;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.imv_one)
    ImageView imv_one;
    @BindView(R.id.imv_two)
    ImageView imv_two;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_deli_expert)
    TextView tvDeliExpert;

    public static BusinessFragment getInstance() {
        BusinessFragment businessFragment = new BusinessFragment();
        return businessFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopdel_business;
    }

    @Override
    protected BusinessPresenter createPresenter() {
        return new BusinessPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void showError(String msg) {

    }

    /**
     * Stores the bean first so the click handlers can use it, then binds each view from it in
     * turn.
     */
    public void onBusinessData(ShopDetailBean shoplBean) {
        shopDetailBean = shoplBean;
        tv_address.setText(shopDetailBean.getAddress());
        ImageLoader.getInstance().displayImage(shopDetailBean.getShop_img_1(), imv_one);
        ImageLoader.getInstance().displayImage(shopDetailBean.getShop_img_2(), imv_two);
        // The list order must match the positions passed below: index 0 is shop_img_1 and index 1
        // is shop_img_2. Both listeners capture the same list, so the viewer always receives both
        // images whichever one was tapped.
        List<String> list = new ArrayList<>();
        list.add(shopDetailBean.getShop_img_1());
        list.add(shopDetailBean.getShop_img_2());
        imv_one.setOnClickListener(v -> startPicActivity(v, 0, list));
        imv_two.setOnClickListener(v -> startPicActivity(v, 1, list));
        // Only the first work_time entry is read, so the list needs at least one element. Its
        // shop_time is a JSON string of time ranges rather than a structured field.
        String shop_time = shoplBean.getWork_time().get(0).getShop_time();
        if (TextUtils.isEmpty(shop_time)) {
            tvTime.setText("营业时间：-");
        } else {
            // Parsed through GsonUtils into ShopDetailTimeBean ranges. A null result leaves only
            // the label prefix.
            List<ShopDetailTimeBean> shopDetailTimeBeans = GsonUtils.getInstant().toList(shop_time, new TypeToken<List<ShopDetailTimeBean>>() {
            }.getType());
            String tvTimeStr = "营业时间：";
            if (shopDetailTimeBeans != null) {
                // Each range appends "start-end " to the label. For example, ranges 09:00 to 14:00
                // and 17:00 to 21:00 give the label followed by "09:00-14:00 17:00-21:00 ",
                // trailing space included.
                for (int i = 0; i < shopDetailTimeBeans.size(); i++) {
                    tvTimeStr += shopDetailTimeBeans.get(i).getStart_time() + "-" +
                            shopDetailTimeBeans.get(i).getEnd_time() + " ";
                }
            }
            if (TextUtils.isEmpty(tvTimeStr)) {
                tvTime.setText("营业时间：-");
            } else {
                tvTime.setText(tvTimeStr);
            }
        }
        String exper;
        // A value of "1" selects the merchant-delivery text, and any other value selects platform
        // delivery. The call is made on the bean's string, so getDeli_expert must not return null.
        if (shopDetailBean.getDeli_expert().equals("1")) {
            exper = "商家配送";
        } else {
            exper = "平台配送";
        }
        tvDeliExpert.setText("配送信息：" + exper);
        // The label and its text view are toggled together. GONE rather than INVISIBLE collapses
        // the row so it takes no space.
        if (shopDetailBean.getIs_take().equals("1")){
            findViewById(R.id.tv_is_take).setVisibility(View.VISIBLE);
            findViewById(R.id.is_take_text).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.tv_is_take).setVisibility(View.GONE);
            findViewById(R.id.is_take_text).setVisibility(View.GONE);
        }

        // Same rule as is_take: both views are shown only when is_eat equals "1".
        if (shopDetailBean.getIs_eat().equals("1")){
            findViewById(R.id.tv_is_eat).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_is_eat_text).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.tv_is_eat).setVisibility(View.GONE);
            findViewById(R.id.tv_is_eat_text).setVisibility(View.GONE);
        }
    }

    /**
     * Opens ShowPictureActivity at index postion of list. The extras carry the tapped view's
     * top-left window coordinates, a fixed thumbnail size and grid settings.
     */
    public void startPicActivity(View view, int postion, List<String> list) {
        Intent intent = new Intent(getContext(), ShowPictureActivity.class);
        Bundle bundle = new Bundle();
        int[] location = new int[2];
        // getLocationInWindow fills location with the x and then the y of the view's top-left
        // corner, relative to the window.
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        bundle.putInt("x", x);
        bundle.putInt("y", y);
        // Width and hight both come from dimen x132, not from the view's measured size. The key
        // "hight" is spelled as the receiving side must read it, so renaming a key changes what
        // the viewer gets.
        bundle.putInt("width", (int) ValuesUtil.getDimensResources(getContext(), R.dimen.x132));
        bundle.putInt("hight", (int) ValuesUtil.getDimensResources(getContext(), R.dimen.x132));
        // The image URLs travel as one JSON array string rather than as a string list extra.
        bundle.putString("imgdatas", new Gson().toJson(list));
        bundle.putInt("position", postion);
        bundle.putInt("column_num", 3);//图片列数
        // Both gaps are 3 dp converted to pixels through DisplayUtils.dipPic2px.
        bundle.putInt("horizontal_space", DisplayUtils.dipPic2px(getContext(), 3));//水平间隔
        bundle.putInt("vertical_space", DisplayUtils.dipPic2px(getContext(), 3));//间隔
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each branch depends on shopDetailBean, so taps before onBusinessData are silently ignored.
     */
    @OnClick({R.id.rl_locaiont, R.id.rl_telephone, R.id.rl_archives})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_archives:
                if (shopDetailBean != null) {
                    Bundle bundle = new Bundle();
                    // Both licence values are passed as strings under the keys "lincense_1" and
                    // "lincense_2", spelled as shown.
                    bundle.putString("lincense_1", shopDetailBean.getLincense_1());
                    bundle.putString("lincense_2", shopDetailBean.getLincense_2());
                    startActivity(FoodArchivesActivity.class, bundle);
                }
                break;
            case R.id.rl_locaiont:
                if (shopDetailBean != null) {
                    // Latitude and longitude are stored as strings and must parse as decimals for
                    // Double.valueOf. Latitude goes first into DPoint.
                    DPoint dPoint = new DPoint(Double.valueOf(shopDetailBean.getLatitude()), Double.valueOf(shopDetailBean.getLongitude()));
                    MapDialog mapDialog = new MapDialog(getContext(), dPoint, shopDetailBean.getName());
                    mapDialog.show();
                }
                break;
            case R.id.rl_telephone:
                if (shopDetailBean != null) {
                    // ACTION_DIAL opens the dialer with the number from the "tel:" URI already
                    // filled in. It does not place the call, so it needs no call permission.
                    startActivity(new Intent(Intent.ACTION_DIAL
                            ).setData(Uri.parse("tel:" + shopDetailBean.getService_tel())));
                }
                break;
        }
    }
}
