/*
 * Application subclass that installs MultiDex before startup, then in onCreate initializes the
 * sharing and push SDKs, loads a city list from an assets JSON file, configures the image loader
 * and sets the push notification style. A static initializer registers default header and footer
 * factories, so every SmartRefreshLayout created later gets the same look. Two pieces of static
 * state are shared app-wide: listMap, which holds goods lists per key and is filled through
 * addShopCarData, and the city list, which getListAggregateEntity returns and which stays null
 * until onCreate has run initCityData.
 */
package com.dorvefen.reader.app;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorvefen.reader.R;
import com.dorvefen.reader.data.entity.main.AggregateEntity;
import com.dorvefen.reader.data.entity.main.home.ShopDetailBean;
import com.dorvefen.reader.utils.SystemConfig;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.galsatra.baselibs.app.BaseApplication;
import com.galsatra.baselibs.utils.ValuesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class App extends BaseApplication {

    //app 数据存放。
    public static Map<String, List<ShopDetailBean.CatListBean.GoodsListBean>> listMap = new HashMap<>();
    /**
     * Assigned only in initCityData, so it is null before onCreate.
     */
    private static List<AggregateEntity.Aggregate> list;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // detectFileUriExposure 仅在 API 24 及以上可用
        if (Build.VERSION.SDK_INT >= 24)
            builder.detectFileUriExposure();
        MobSDK.init(this);
        // Runs synchronously on the main thread during startup, so the city list is ready before
        // any screen asks for it.
        initCityData();
        SystemConfig.init(getApplicationContext());
        initImageLoader(getApplicationContext());
        JPushInterface.init(this);
        // 自定义 Notification 样式
        BasicPushNotificationBuilder builderno = new BasicPushNotificationBuilder(getContext());
        builderno.statusBarDrawable = R.drawable.jpush_notification_icon;
        builderno.notificationFlags = android.app.Notification.FLAG_AUTO_CANCEL | android.app.Notification.FLAG_SHOW_LIGHTS;// 设置为点击后自动消失并显示指示灯
        builderno.notificationDefaults = android.app.Notification.DEFAULT_SOUND | android.app.Notification.DEFAULT_VIBRATE | android.app.Notification.DEFAULT_LIGHTS;// 设置为铃声、震动、呼吸灯闪烁都要
        JPushInterface.setPushNotificationBuilder(1, builderno);
    }

    public void initCityData() {
        String osse = ValuesUtil.readAssets(getContext(),"city.json");
        // The anonymous TypeToken subclass keeps the generic type List<Aggregate>, so Gson builds
        // Aggregate objects rather than generic maps.
        list = new Gson().fromJson(osse,new TypeToken<List<AggregateEntity.Aggregate>>(){}.getType());
    }

    public static List<AggregateEntity.Aggregate> getListAggregateEntity(){
        return list;
    }

    /**
     * 初始化UniversalImageLoader
     */
    private void initImageLoader(Context context) {

        // An empty URI or a failed load shows a gray color, and loaded images are cached both in
        // memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.color.img_default_gray)
                .showImageOnFail(R.color.img_default_gray)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Loader threads run at priority 5 - 2 = 3, below normal, so decoding competes less with
        // the UI thread.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps only one decoded size per image URI in memory.
        config.denyCacheImageMultipleSizesInMemory();
        // The memory cache is capped at 2 * 1024 * 1024 = 2,097,152 bytes, and the earliest
        // inserted images are evicted first.
        config.memoryCache(new FIFOLimitedMemoryCache(2 * 1024 * 1024));
        config.defaultDisplayImageOptions(options);
        // Disk cache files are named by the MD5 hash of the image URI.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO loads the most recently requested images first, such as the rows that are visible
        // after a fast scroll.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        // The singleton must be initialized here before any code calls the ImageLoader to display
        // an image.
        ImageLoader.getInstance().init(config.build());
    }

    /** 设置下全局的Header样式 */
    static {
        // This runs when the App class loads; the lambda is then called once for each new layout
        // to create its header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.white, R.color.color_666);
            // Touches on the content are blocked while a refresh is running.
            layout.setDisableContentWhenRefresh(true);
            layout.setHeaderHeight(60f);
            //指定为经典Header
            ClassicsHeader classicsHeader = new ClassicsHeader(context);
            classicsHeader.setTextSizeTitle(15f);
            return classicsHeader;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            layout.setDisableContentWhenLoading(true);
            // With both settings off, load-more never fires by itself, either when the content is
            // short or when the list reaches its end; the user has to pull up.
            layout.setEnableLoadMoreWhenContentNotFull(false);
            layout.setPrimaryColorsId(R.color.white, R.color.color_666);
            layout.setEnableAutoLoadMore(false);
            layout.setFooterHeight(60f);
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setTextSizeTitle(15f);
            return classicsFooter;
        });
    }

    /**
     * Stores the given list reference, and an existing entry under the same key is replaced.
     */
    public static void addShopCarData(String key,List<ShopDetailBean.CatListBean.GoodsListBean> listBeans){
        listMap.put(key,listBeans);
    }
}
