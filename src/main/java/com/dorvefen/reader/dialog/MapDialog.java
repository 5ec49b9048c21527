/*
 * Offers to show a named point in Baidu or Gaode (Amap) maps and closes after either choice; the
 * cancel entry only closes it. The point and name come in through the constructor or init and are
 * kept in fields that each opener reads. For Baidu the point is first converted from GCJ-02 to
 * BD-09 coordinates, while Gaode gets it unchanged. Each opener checks the installed package list
 * to choose between the native app and a web or native-call link.
 */
package com.dorvefen.reader.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.DPoint;
import com.dorvefen.reader.R;

import java.util.ArrayList;
import java.util.List;

public class MapDialog extends WrapBottomSheetDialog implements View.OnClickListener {

    protected TextView tvBaidu;
    protected TextView tvGaode;
    protected TextView tvTengxun;
    protected TextView tvCancal;

    public MapDialog(@NonNull Context context, DPoint point, String shopName) {
        super(context);
        // The content view is set before the fields and initView so that findViewById can find the
        // entries.
        setContentView(R.layout.dialog_map);
        dPoint = point;
        shop_name = shopName;
        initView();
    }

    //声明(安卓系统中)百度地图的包名
    private static final String BAIDU = "com.baidu.BaiduMap";
    //声明(安卓系统中)高德地图的包名
    private static final String GAODE = "com.autonavi.minimap";
    //声明(安卓系统中)腾讯地图的包名
    private static final String TEGNXU = "com.tencent.map";
    //百度坐标系需要的偏移量
    private double x_pi = Math.PI * 3000.0 / 180.0;


    /**
     * Static factory that only forwards to the constructor.
     */
    public static MapDialog init(Context context, DPoint dPoint,String shopName) {
        return new MapDialog(context,dPoint,shopName);
    }
    /**
     * Set once in the constructor and read on each tap by openBaiDu and openGaode.
     */
    private DPoint dPoint;
    private String shop_name;
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_baidu) {
            openBaiDu();
            dismiss();

        } else if (view.getId() == R.id.tv_gaode) {
            openGaode();
            dismiss();

        } else if (view.getId() == R.id.tv_tengxun) {
            // 腾讯地图暂不处理
        } else if (view.getId() == R.id.tv_cancal) {
            dismiss();

        }
    }
    private void initView() {
        tvBaidu = (TextView) findViewById(R.id.tv_baidu);
        tvBaidu.setOnClickListener(this);
        tvGaode = (TextView) findViewById(R.id.tv_gaode);
        tvGaode.setOnClickListener(this);
        tvTengxun = (TextView) findViewById(R.id.tv_tengxun);
        tvTengxun.setOnClickListener(this);
        tvCancal = (TextView) findViewById(R.id.tv_cancal);
        tvCancal.setOnClickListener(this);


    }

    /**
     * 判断对应包名的地图是否安装了
     */
    private boolean isAvailable(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager
                .getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName List中
        if (packageInfos != null) {
            // Collects each installed package name so the final check is an exact string match.
            // When the list was null nothing is added, and the result is false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    private void openBaiDu() {
        // Baidu works in BD-09, so the point is converted first. The name is URI-encoded so that
        // spaces or & in it cannot break the query.
        DPoint point2 = Convert_GCJ02_To_BD09(dPoint.getLatitude(), dPoint.getLongitude());
        String name = Uri.encode(shop_name);
        // With the app installed, a baidumap scheme marker URI is launched without an explicit
        // action. Otherwise the same location and title go to Baidu's web marker page through
        // ACTION_VIEW.
        if (isAvailable(getContext(), BAIDU)) {//传入指定应用包名
            Intent i1 = new Intent();
            Uri uri = Uri.parse("baidumap://map/marker?" +
                    "location=" + point2.getLatitude() + "," + point2.getLongitude() + "&" +
                    "title=" + name + "&" +
                    "content=" + name + "&" +
                    "traffic=off");
            i1.setData(uri);
            getContext().startActivity(i1); //启动调用
        } else {
            String url = "http://api.map.baidu.com/marker?" +
                    "location=" + point2.getLatitude() + "," + point2.getLongitude() + "&" +
                    "title=" + name + "&" +
                    "content=" + name + "&" +
                    "output=html&" +
                    "src=com.example.app";
            Intent i1 = new Intent(Intent.ACTION_VIEW);
            i1.setData(Uri.parse(url));
            getContext().startActivity(i1); //启动调用
        }
    }

    private void openGaode() {
        // The position goes longitude first, unconverted, and is marked coordinate=gaode.
        // callnative is 1 when the Gaode package is installed and 0 otherwise, and one ACTION_VIEW
        // intent serves both cases.
        String url = "http://uri.amap.com/marker?" +
                "position=" + dPoint.getLongitude() + "," + dPoint.getLatitude() + "&" +
                "name=" + Uri.encode(shop_name) + "&" +
                "src=com.example.app" +
                "&coordinate=gaode" +
                "&callnative=" + (isAvailable(getContext(), GAODE) ? 1 : 0);

        Intent i1 = new Intent(Intent.ACTION_VIEW);
        i1.setData(Uri.parse(url));
        getContext().startActivity(i1); //启动调用
    }

    /**
     * 腾讯坐标转换百度坐标
     * 百度坐标 = f(腾讯纠偏坐标)
     */
    private DPoint Convert_GCJ02_To_BD09(double lat, double lng) {
        double x = lng, y = lat;
        // Works in polar form: the radius and angle of the point get small sine and cosine
        // corrections scaled by x_pi, then fixed offsets are added to longitude and latitude. For
        // lat = lng = 0, z = 0 and theta = 0.000003, which gives bd_lng = 0.0065 and bd_lat =
        // 0.006.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        // DPoint takes latitude first, which matches how openBaiDu reads it back.
        return new DPoint(bd_lat, bd_lng);
    }

}
