/*
 * Lets the user pick an address by panning an AMap 2D map or by typing a keyword, then posts the
 * choice as an AddressChooseEvent and closes. On start, a one-shot location fix, or coordinates
 * passed in the intent, centres the map; from then on, each time the camera settles, a reverse
 * geocode adds a marker and a POI search within 2000 m fills the lower list. Typed keywords go to
 * the presenter together with the region label, and results come back through onLoadData into an
 * overlay list. A region chosen in CityChooseActivity arrives as a CityChooseEvent, is geocoded,
 * and the map moves there.
 */
package com.dorvefen.reader.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AggregateEntity;
import com.dorvefen.reader.event.AddressChooseEvent;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.lbs.PositionEntity;
import com.dorvefen.reader.mvp.contract.AddressMapContract;
import com.dorvefen.reader.mvp.presenter.AddressMapPresenter;
import com.dorvefen.reader.ui.activity.CityChooseActivity;
import com.dorvefen.reader.ui.adapter.MyPointMapAdapter;
import com.dorvefen.reader.ui.adapter.PoiListAdapter;
import com.dorvefen.reader.ui.base.BaseMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.ClearEditText;
import com.galsatra.baselibs.utils.ConverterUtil;
import com.galsatra.baselibs.utils.LogUtils;
import com.galsatra.baselibs.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own listener for location fixes, camera moves, geocoding and POI search, so
 * every callback writes the shared fields below (latlng, mLat/mLon, mProvince/mCity/mArea) that
 * later callbacks and item clicks read.
 */
public class AddressMapActivity extends BaseMvpActivity<AddressMapPresenter> implements AddressMapContract.View,
        LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * Obtained once from the MapView in init(); the null check there keeps map setup and the
     * location start from running twice.
     */
    private AMap aMap;
    private AMapLocationClient mLocationClient;//声明AMapLocationClient类对象

    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_container)
    FrameLayout rlContainer;
    @BindView(R.id.et_keyword)
    ClearEditText etKeyword;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSearchclerView)
    RecyclerView mSearchclerView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mLoadingLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Rebuilt on every successful POI search, so each click listener sees only the list of the
     * search that created it.
     */
    private PoiListAdapter poiListAdapter;
    /**
     * Backs the keyword overlay list (mSearchclerView), filled by onLoadData(ArrayList, boolean).
     */
    private MyPointMapAdapter myPointMapAdapter;
    private GeocodeSearch geocodeSearch;
    /**
     * The most recent POI query; onPoiSearched ignores any result whose query is not equal to this
     * one, so an older search finishing late cannot replace newer results.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiOverlay poiOverlay;
    private List<PoiItem> poiItems;
    private PoiResult poiResult;
    /**
     * Set in init() to a '|'-separated list of POI category names, passed as the type filter of
     * every POI query.
     */
    private String deepType = "";

    /**
     * The located or intent-supplied position; location() returns the camera here, and panning the
     * map does not change it, so it stays 0,0 until a fix arrives.
     */
    private double mLat, mLon;
    /**
     * mlatitude/mlongitude start as the intent's "mLat"/"mLon" strings, and onLocationChanged uses
     * the device fix only when both are empty; doSearchQuery later overwrites them with the
     * current centre.
     */
    private String mlatitude, mlongitude, mProvince, mCity, mArea;
    /**
     * Current search centre; doSearchQuery reads it, so it must be assigned (by a location fix or
     * a camera change) before any POI search.
     */
    private LatLng latlng;
    /**
     * Only ever set to false, when forward geocoding finds no address.
     */
    public boolean type = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs the saved state here, before init() asks it for its AMap.
        map.onCreate(savedInstanceState);// 此方法必须重写

        hideInput();
        init();
    }

    @Override
    protected AddressMapPresenter createPresenter() {
        return new AddressMapPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addressmap;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mProvince = bundle.getString("mProvince");
            mCity = bundle.getString("mCity");
            mArea = bundle.getString("mArea");
            mlatitude = bundle.getString("mLat");
            mlongitude = bundle.getString("mLon");

            String pisitionBean = bundle.getString("positionEntity");
            if (TextUtils.isEmpty(mProvince) && !TextUtils.isEmpty(pisitionBean)) {
                mPresenter.positionEntity = GsonUtils.getInstant().toObject(pisitionBean, PositionEntity.class);
            }
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("选择地址");
    }

    /**
     * The two click branches differ only in the area argument: an empty mArea, possibly null, is
     * sent as "" instead.
     */
    public void initMyPointAdapter() {
        myPointMapAdapter = new MyPointMapAdapter(R.layout.item_my_point);
        mSearchclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSearchclerView.setNestedScrollingEnabled(false);
        mSearchclerView.setVerticalScrollBarEnabled(true);
        mSearchclerView.setAdapter(myPointMapAdapter);
        mLoadingLayout.showContent();
        myPointMapAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(mArea)) {
                // Coordinates are sent as strings made by concatenating each double with "".
                EventBus.getDefault().post(new AddressChooseEvent(mProvince, mCity, "", myPointMapAdapter.getData().get(position).getTitle(),
                        myPointMapAdapter.getData().get(position).getLatLonPoint().getLatitude() + "", myPointMapAdapter.getData().get(position).getLatLonPoint().getLongitude() + ""));
                finish();
            } else {
                EventBus.getDefault().post(new AddressChooseEvent(mProvince, mCity, mArea, myPointMapAdapter.getData().get(position).getTitle(),
                        myPointMapAdapter.getData().get(position).getLatLonPoint().getLatitude() + "", myPointMapAdapter.getData().get(position).getLatLonPoint().getLongitude() + ""));
                finish();
            }
        });
    }

    @Override
    public void onLoadData(ArrayList<PoiItem> infoEntities, boolean isrefresh) {
        if (infoEntities != null && infoEntities.size() > 0) {
            if (isrefresh) {
                myPointMapAdapter.setNewData(infoEntities);
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showContent();
            } else {
                myPointMapAdapter.addData(infoEntities);
                mRefreshLayout.finishLoadMore();
            }
        } else {
            if (isrefresh) {
                mRefreshLayout.finishRefresh();
                mLoadingLayout.showEmpty();
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initListener() {
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit that leaves text runs a fresh refresh search and shows the overlay with
            // its background at alpha 120 of 255; clearing the text hides the keyboard, makes the
            // overlay transparent, empties its list and hides it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    hideInput();
                    rlContainer.getBackground().setAlpha(0);
                    // Clears the list only when it has rows, so an adapter that is not yet created
                    // or already empty is left alone.
                    if (myPointMapAdapter != null && myPointMapAdapter.getData().size() > 0) {
                        myPointMapAdapter.setNewData(null);
                    }
                    rlContainer.setVisibility(View.GONE);
                } else {
                    onLoadData(true);
                    rlContainer.getBackground().setAlpha(120);
                    rlContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // 3 is the IME search action; it only hides the keyboard, because searching already
            // happens on each text change, and returning false keeps the editor's default
            // handling.
            if (actionId == 3) {
                hideInput();
            }
            return false;
        });
        setUseEventBus();
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(mArea)) {
            tvAddress.setText(mArea);
        } else {
            if (!TextUtils.isEmpty(mCity)) {
                tvAddress.setText(mCity);
            } else {
                PositionEntity positionEntity = mPresenter.positionEntity;
                if (positionEntity != null) {
                    tvAddress.setText(positionEntity.area);
                }
            }
        }

        // Runs after the label is set, so the overlay list exists before the first keystroke can
        // deliver results into it.
        initMyPointAdapter();

    }

    private void onLoadData(boolean b) {
        // Both the keyword and the region label are trimmed; b is the refresh flag forwarded to
        // the presenter.
        mPresenter.serarchAddress(this, etKeyword.getText().toString().trim(), tvAddress.getText().toString().trim(), b);
    }

    @OnClick({R.id.mRefreshLayout, R.id.rl_container, R.id.et_keyword, R.id.imv_location, R.id.tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_keyword:
                if (etKeyword.getText().toString().equals("")) {
                    rlContainer.getBackground().setAlpha(120);

                    rlContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_container:
                if (etKeyword.getText().toString().equals("")) {
                    hideInput();

                    rlContainer.getBackground().setAlpha(0);
                    rlContainer.setVisibility(View.GONE);
                } else {
                    hideInput();
                }
                break;
            case R.id.mRefreshLayout:
                if (etKeyword.getText().toString().equals("")) {
                    hideInput();

                    rlContainer.getBackground().setAlpha(0);
                    rlContainer.setVisibility(View.GONE);
                } else {
                    hideInput();
                }
                break;
            case R.id.imv_location:
                location();
                break;
            case R.id.tv_address:
                // The region picked there comes back through the CityChooseEvent subscriber below.
                startActivity(CityChooseActivity.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityChooseEvent event) {

        if (event != null) {
            AggregateEntity.Aggregate province = event.getProvince();
            AggregateEntity.Aggregate.City city = event.getCity();
            AggregateEntity.Aggregate.City.Area area = event.getArea();

            mProvince = "";
            mCity = "";
            mArea = "";
            if (area != null) {
                tvAddress.setText(area.name);

                // In the area branch, province and city are read without null checks, so the event
                // must carry them whenever it carries an area.
                mProvince = province.name;
                mCity = city.name;
                mArea = area.name;
                String cityName = mProvince + mCity + mArea;
                GeocodeQuery geocodeQuery = new GeocodeQuery(cityName, mArea);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                // The answer arrives in onGeocodeSearched, which moves the map.
                geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码函数
            } else {
                AggregateEntity.Aggregate province1 = event.getProvince();
                AggregateEntity.Aggregate.City city1 = event.getCity();
                if (city1 != null) {
                    tvAddress.setText(city1.name);

                    mProvince = province1.name;
                    mCity = city1.name;
                    String cityName = mProvince + mCity;
                    GeocodeQuery geocodeQuery = new GeocodeQuery(cityName, mCity);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
                    geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码函数

                }
            }

        }
    }


    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        // Hides the keyboard only when an input method is active, using the keyword field's window
        // token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etKeyword.getWindowToken(), 2);
        }
    }

    private void init() {
        // Created before anything else because the CityChooseEvent subscriber, getAddressByLatlng
        // and onGeocodeSearched all call this instance.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        if (aMap == null) {
            aMap = map.getMap();
            // 设置定位监听
            aMap.setLocationSource(AddressMapActivity.this);
            // 设置默认定位按钮是否显示
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            // 设置默认缩放按钮是否显示
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationEnabled(true);
            // Each time panning or zooming settles, onCameraChangeFinish reverse-geocodes and
            // re-runs the POI search at the new centre.
            aMap.setOnCameraChangeListener(AddressMapActivity.this);
            // Location starts only here, inside the one-time map setup.
            setUpMap();
        }

        deepType = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
    }


    private void setUpMap() {
        // Builds a one-shot, high-accuracy client that also returns the address; its single fix is
        // delivered to onLocationChanged. The client is created with the application context and
        // must be stopped and destroyed in onDestroy.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());

            //初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置单次定位
            mLocationOption.setOnceLocation(true);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            //设置是否强制刷新WIFI，默认为强制刷新
            mLocationOption.setWifiActiveScan(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);

            //启动定位
            mLocationClient.startLocation();
        }

    }

    /**
     * Left empty: the map is registered as a LocationSource but never fed fixes through it; the
     * camera is moved directly in onLocationChanged instead.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * 在定位成功后，将返回AmapLocation，添加至OnLocationChange方法中，更改地图显示位置
     * 在onLocationChange中，通过传入AMapLocation使用CameraUpdateFactory来实现地图的更改
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is treated as success. With no coordinates from the intent, the fix
            // supplies the centre and overwrites province, city and area; otherwise the intent
            // strings are parsed with ConverterUtil and the region fields from the intent are
            // kept. Both paths zoom to level 17.
            if (aMapLocation.getErrorCode() == 0) {
                if (TextUtils.isEmpty(mlatitude) && TextUtils.isEmpty(mlongitude)) {
                    latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));

                    mLat = aMapLocation.getLatitude();
                    mLon = aMapLocation.getLongitude();
                    mProvince = aMapLocation.getProvince();
                    mCity = aMapLocation.getCity();
                    mArea = aMapLocation.getDistrict();
                } else {
                    mLat = ConverterUtil.getDouble(mlatitude);
                    mLon = ConverterUtil.getDouble(mlongitude);
                    latlng = new LatLng(mLat, mLon);

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17));

                }
                // Clearing first removes old markers; the POI search is asynchronous, and the
                // marker is then placed at the chosen centre.
                aMap.clear();
                doSearchQuery();
                setMarker(mLon, mLat);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Toast.makeText(AddressMapActivity.this, "定位失败,请打开定位权限", Toast.LENGTH_SHORT).show();
                // The toast covers every failure code, while the log keeps the exact code and
                // message.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtils.e("AmapErr", errText);
            }
        }
    }

    /**
     * 将地图移回定位得到的位置
     */
    private void location() {
        // Before a successful fix, mLat/mLon are still 0, so this would move the camera to 0,0.
        LatLng latLng = new LatLng(mLat, mLon);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 在地图界面为每一次位置变化的回调方法，需要在Activity中继承AMap.OnCameraChangeListener方法
     * 传入来的CameraPosition，即摄像头位置，通过CameraPosition.target得到此时屏幕中心的经纬度。
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // target is the screen centre; it is stored before doSearchQuery, which reads latlng
        // rather than taking a parameter.
        latlng = cameraPosition.target;

        getAddressByLatlng(latlng);
        doSearchQuery();
    }

    /**
     * 开始进行poi搜索
     *
     */

    protected void doSearchQuery() {
        // Records the current centre as strings, replacing any coordinates that came from the
        // intent.
        mlatitude = latlng.latitude + "";
        mlongitude = latlng.longitude + "";

        // Removes any map tap listener, so taps on the map do not trigger behaviour of their own.
        aMap.setOnMapClickListener(null);

        //query = 搜索内容， 搜索内容2， 搜索内容3
        query = new PoiSearch.Query("", deepType, "");
        // Only the first page of up to 20 items is requested; nothing in this class asks for
        // further pages.
        query.setPageSize(20);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);// 设置查第一页

        LatLonPoint lp = new LatLonPoint(latlng.latitude, latlng.longitude);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // Searches a circle of 2000 m around the centre; the true flag asks for results ordered by
        // distance.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));
        poiSearch.searchPOIAsyn();// 异步搜索
        // Ended by the hideLoading at the top of onPoiSearched, which runs for every result code.
        showLoading();
    }

    /**
     * 在屏幕上添加标点。
     * 需要加载Marker，并定义marker点的图片
     */

    private void setMarker(double longitude, double latitude) {

        // The marker is given a geographic position, but setPositionByPixels then pins it to a
        // fixed screen point (half the width, a quarter of the height); on a 1080x1920 display
        // that is pixel (540, 480). Note the parameter order: longitude, then latitude.
        WindowManager wm = this.getWindowManager();
        int x = wm.getDefaultDisplay().getWidth() / 2;
        int y = wm.getDefaultDisplay().getHeight() / 4;

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(latitude, longitude));
        markerOption.visible(true);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_d_map_loction));
        markerOption.icon(bitmapDescriptor);
        final Marker marker = aMap.addMarker(markerOption);
        marker.setPositionByPixels(x, y);
        marker.showInfoWindow();
    }

    /**
     * 在poi搜索完成后，通过PoiResult与自定义的Poi类关联，并设定相关属性，包括地址、城市等等。
     * 通过Adapter将数据设定在界面上
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Loading is hidden before any branch, so failures do not leave the spinner showing.
        hideLoading();
        // Only code 1000 is handled as a result; 27 and 32 are logged as network and key errors,
        // and any other code is logged with its value.
        if (rCode == 1000) {//搜索poi的结果
            if (result != null && result.getQuery() != null) {
                if (result.getQuery().equals(query)) {//是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {

                        // A new adapter and layout manager are installed on each successful
                        // search; a search with no items leaves the previous list in place.
                        poiListAdapter = new PoiListAdapter(R.layout.item_my_poi);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                        mRecyclerView.setNestedScrollingEnabled(false);
                        mRecyclerView.setVerticalScrollBarEnabled(true);
                        mRecyclerView.setAdapter(poiListAdapter);
                        mLoadingLayout.showContent();
                        poiListAdapter.setNewData(poiItems);
                        poiListAdapter.setOnItemClickListener((adapter, view, position) -> {
                            if (TextUtils.isEmpty(mArea)) {
                                // Moves the camera to the chosen POI before posting the event and
                                // finishing, with the same area rule as the keyword list ("" when
                                // mArea is empty).
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiListAdapter.getData().get(position).getLatLonPoint().getLatitude(), poiListAdapter.getData().get(position).getLatLonPoint().getLongitude()), 17));
                                EventBus.getDefault().post(new AddressChooseEvent(mProvince, mCity, "", poiListAdapter.getData().get(position).getTitle(),
                                        poiListAdapter.getData().get(position).getLatLonPoint().getLatitude() + "", poiListAdapter.getData().get(position).getLatLonPoint().getLongitude() + ""));
                                finish();
                            } else {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(poiListAdapter.getData().get(position).getLatLonPoint().getLatitude(), poiListAdapter.getData().get(position).getLatLonPoint().getLongitude()), 17));
                                EventBus.getDefault().post(new AddressChooseEvent(mProvince, mCity, mArea, poiListAdapter.getData().get(position).getTitle(),
                                        poiListAdapter.getData().get(position).getLatLonPoint().getLatitude() + "", poiListAdapter.getData().get(position).getLatLonPoint().getLongitude() + ""));
                                finish();
                            }
                        });

                    } else {
                        LogUtils.e("无结果");
                    }
                }
            } else {
                LogUtils.e("无结果");
            }
        } else if (rCode == 27) {
            LogUtils.e("error_network");
        } else if (rCode == 32) {
            LogUtils.e("error_key");
        } else {
            LogUtils.e("error_other：" + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // MapView lifecycle calls are passed through in step with the activity's own.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and the location client stopped and released before
        // super.onDestroy().
        map.onDestroy();

        if (null != mLocationClient) {
            /**如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中必须调用mLocationClient.onDestroy()*/
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Receives the replies to both reverse-geocode requests: the one from getAddressByLatlng and
     * the one issued in onGeocodeSearched.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        // Adds a marker at the point that was queried, not one taken from the result, and only
        // when the search succeeded with a result.
        if (i == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeQuery() != null) {
            setMarker(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(), regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Uses only the first returned address. It asks for a reverse geocode of that point
        // (radius 300 m), then clears the map and moves the camera there at zoom 17. The
        // reverse-geocode reply is delivered later, so its marker is added after this clear.
        if (rCode == 1000) {
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult.getGeocodeAddressList().size() != 0) {
                //返回地理编码列表
                List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();//返回的地址信息集合

                GeocodeAddress geocodeAddress = geocodeAddressList.get(0);//取出第一个元素
                LatLonPoint point = geocodeAddress.getLatLonPoint();//经纬度信息
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 300, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
                geocodeSearch.getFromLocationAsyn(regeocodeQuery);

                aMap.clear();
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(point.getLatitude(), point.getLongitude()), 17));

            } else {
                // With code 1000 and no addresses only this flag changes; the map stays where it
                // was.
                type = false;
            }

        }
    }

    /**
     * 由latlon转换得到经纬度点并发起逆地理编码
     *
     * @param latLng
     */
    private void getAddressByLatlng(LatLng latLng) {
        //第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(convertToLatLonPoint(latLng), 300, GeocodeSearch.AMAP);
        // The reply goes to onRegeocodeSearched, which places the marker at the queried point.
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * The maps and search libraries each have their own coordinate type; these helpers copy
     * latitude and longitude between them, which is why the types are fully qualified.
     */
    public static com.amap.api.services.core.LatLonPoint convertToLatLonPoint(com.amap.api.maps2d.model.LatLng latlon) {
        return new com.amap.api.services.core.LatLonPoint(latlon.latitude, latlon.longitude);
    }

    /**
     * The reverse direction of convertToLatLonPoint, copying a LatLonPoint into a maps LatLng.
     */
    public static com.amap.api.maps2d.model.LatLng convertToLatLng(com.amap.api.services.core.LatLonPoint latlon) {
        return new com.amap.api.maps2d.model.LatLng(latlon.getLatitude(), latlon.getLongitude());
    }

}
