/*
 * Shows a map centred on the user's location with a marker for each nearby red-packet shop, and
 * starts answering for a shop the user picks. Each location update moves the camera, redraws the
 * location marker, copies the position into the presenter and requests the shop list. The list
 * arrives in showist, which clears the map and redraws every marker, storing each shop bean on its
 * marker. Tapping a shop marker records its id and opens a dialog; confirming asks for the user's
 * status, and get_perfect_stat then either collects age and sex or opens AnswerActivity for that
 * shop. The MapView's lifecycle calls are forwarded from the fragment's own callbacks.
 */
package com.dorvefen.reader.ui.fragment.answer.redpacket;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.answer.PerfectStatBean;
import com.dorvefen.reader.data.entity.answer.bean.SurroundPageBean;
import com.dorvefen.reader.dialog.MapRedDialog;
import com.dorvefen.reader.dialog.MineUserDialog;
import com.dorvefen.reader.event.AnswerMineEvent;
import com.dorvefen.reader.mvp.contract.answer.RedPacketContract;
import com.dorvefen.reader.mvp.presenter.answer.RedPacketPresenter;
import com.dorvefen.reader.ui.activity.answer.home.AnswerActivity;
import com.dorvefen.reader.ui.base.BaseFragment;
import com.galsatra.baselibs.utils.ConverterUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @describe 红包
 */

public class RedPacketFragment extends BaseFragment<RedPacketPresenter> implements RedPacketContract.View{
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.iv_update)
    ImageView ivUpdate;
    private AMap aMap;
    /**
     * Id of the last tapped shop marker. It stays empty until a marker is tapped and is read when
     * AnswerActivity is started.
     */
    private  String  shop_id="";
    /**
     * Last reported location. Both values stay 0 until the first location callback, and showist
     * redraws the location marker at these values.
     */
    private double  locat_lat=0,locat_lon=0;
    public static RedPacketFragment getInstance() {
        RedPacketFragment shopFragment = new RedPacketFragment();
        Bundle bundle = new Bundle();
        shopFragment.setArguments(bundle);
        return shopFragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_redpacket;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the MapView the saved state so the map can be created or restored.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }
    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    protected void initView() {
        initMap();
    }
    /***
     * 初始化地图
     */
    private void initMap() {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        //marker 点击
        aMap.setOnMarkerClickListener((marker)->{
            SurroundPageBean  markerBean =  (SurroundPageBean)marker.getObject();
            // 当前定位图标没有店铺数据
            if (markerBean == null) {
                return false;
            }
            shop_id=  markerBean.getId();
            MapRedDialog   mapRedDialog=new MapRedDialog(getBaseActivity());
            // shop_id is set just above, so the answer screen opened later uses the shop of this
            // marker.
            mapRedDialog.setSureListenter(()->{
                get_perfect();
            });
            mapRedDialog.show();
            return false;
        });
        // Returns one reused transparent ImageView with no image instead of the SDK's default info
        // bubble.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            private ImageView imageView;

            @Override
            public View getInfoWindow(Marker marker) {
                if (imageView == null) {
                    imageView = new ImageView(getBaseActivity());
                    imageView.setBackgroundColor(Color.TRANSPARENT);
                }
                return imageView;
            }
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                double laltitude=  cameraPosition.target.latitude;
                double longitude=  cameraPosition.target.longitude;

            }
        });

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        // Asks for a location update every 2000 ms. Each update runs the listener below.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        settings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        myLocationStyle.myLocationType(0);
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener((location) -> {
            // Camera goes to the new position with zoom 16, tilt 30 and bearing 0.
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), 16, 30, 0)));
            locat_lat=   location.getLatitude();
            locat_lon=  location.getLongitude();
            setLocationMarker(locat_lon,locat_lat);
            // The presenter's fields are updated before loadDates, so the request that follows
            // sees this position. Because this runs on every update, a list request follows each
            // update.
            mPresenter.lat=locat_lat;
            mPresenter.lon=locat_lon;
            loadDates();
        });             // 设置当定位位置发生改变时，触发的回调, 每一次位置改变都会执行此回调

    }
    /**
     * 请求列表
     */
    private void loadDates() {
        mPresenter.redPacketList();
    }
    /**
     * 刷新通知
     *
     * @param mineEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AnswerMineEvent mineEvent) {
        // Only events of type 5 reload the list; other types are ignored.
        if(mineEvent.type==5){
            loadDates();
        }

    }

    /**
     * 设置当前定位图标
     *
     * @param lon
     * @param lat
     */
    private void setLocationMarker(double lon, double lat) {
        WindowManager wm = this.getBaseActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth() / 2;
        int height = wm.getDefaultDisplay().getHeight() / 2;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(lat, lon));
        markerOptions.visible(true);
        // The location marker uses ic_d_map_loction and has no object attached, unlike shop
        // markers.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_d_map_loction));
        markerOptions.icon(bitmapDescriptor);
        aMap.addMarker(markerOptions);
    }

    @Override
    protected void initListener() {
        // Turns on EventBus use for this fragment; the @Subscribe method Event depends on it.
        setUseEventBus();
    }
    public void get_perfect(){
       mPresenter.get_perfect_stat();
    }
    @Override
    protected void initData() {

    }
    /***
     * 添加店铺坐标
     * @param rows
     */
    private void addMarkersToMap(List<SurroundPageBean> rows) {
        // A null or empty list adds no markers.
        if (rows != null&&rows.size()>0) {
            for (int i = 0; i < rows.size(); i++) {
                // Latitude and longitude are converted with ConverterUtil.getDouble before the
                // position is built.
                double lat = ConverterUtil.getDouble(rows.get(i).getLatitude());
                double lng = ConverterUtil.getDouble(rows.get(i).getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(lat, lng));
                markerOptions.title("");
                markerOptions.draggable(false);//设置Marker不可拖动
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),R.drawable.ic_d_map_red)));
               Marker marker = aMap.addMarker(markerOptions);
               // The bean attached here is what the marker click listener reads back to get the
               // shop id.
               marker.setObject(rows.get(i));
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
    @OnClick({R.id.iv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_update:
                // Reloads using the position last copied into the presenter.
                loadDates();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mapView!=null) {
            mapView.onDestroy();
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);// 此方法必须重写
    }
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();// 此方法必须重写
    }
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();// 此方法必须重写
    }


    @Override
    public void showist(List<SurroundPageBean> list, int user_status) {
        // clear removes every marker, including the location marker. The location marker is
        // redrawn first, at 0,0 if no location has been reported yet.
        aMap.clear();
        setLocationMarker(locat_lon,locat_lat);
        if(list!=null&&list.size()>0){
            addMarkersToMap(list);
        }
    }

    @Override
    public void updateUserInfo() {
    }

    @Override
    public void get_perfect_stat(PerfectStatBean statBean) {
        // Status 0 opens the age and sex dialog. Any other value opens AnswerActivity with the
        // stored shop_id and redpacket set to true.
        int  user_status=  statBean.getStatus();
        if(user_status==0){
            showUserDialog();
        }else{
            //跳转到答题
            Intent intent = new Intent(getBaseActivity(), AnswerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", shop_id);
            bundle.putBoolean("redpacket", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void showUserDialog() {
        MineUserDialog   userDialog =new MineUserDialog(getBaseActivity());
        userDialog.setDate(1,1);
        userDialog.setRefreshUI((age, sex)->{
            // Both values are turned into strings by concatenation, so an age of 25 is sent as
            // "25".
            mPresenter.updateUserInfo(""+age,""+sex);
        });
        userDialog.show();
    }

}
