/*
 * Process-wide startup for the app. When the class loads, it installs the default pull-to-refresh
 * header and footer. In onCreate it creates the shared location helper, initialises the Baidu map
 * SDK, configures logging and sets up OkGo's global HTTP client. It also offers static getters for
 * stored preferences, which read through the application instance that the base class sets.
 */
package com.welraro.vehiclemanagement.application;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.location.LocationHelper;
import com.welraro.vehiclemanagement.util.LastUpdateFormat;
import com.welraro.vehiclemanagement.util.LogUtils;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class VMApplication extends BaseApplication {

    /**
     * Shared across the app and created once in onCreate; it is null until then.
     */
    public static LocationHelper locationHelper;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // This runs each time a refresh layout needs a header, so every layout gets the
                // same colours and an "updated at" time label.
                layout.setPrimaryColorsId(R.color.refresh_color, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context).setTimeFormat(new LastUpdateFormat("更新于 %s"));//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);//指定为经典Footer
            }
        });
    }

    @Override
    public void onCreate() {
        // This call must come first, because the base class stores this instance there and the
        // preference getters below depend on it.
        super.onCreate();
        locationHelper = new LocationHelper(getApplicationContext());
        SDKInitializer.initialize(getApplicationContext());
        //配置日志显示
        new LogUtils.Builder().setLogSwitch(false) //设置log总开关
                .setTag("OIT") //设置全局标签
                .setBorderSwitch(false)    //设置是否使用边框
                .setThreadSwitch(true)    //设置是否显示线程
                .setStackDepth(1);     //设置显示在第几个堆栈

        initOkGo();
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor("OkGo");
        // At BODY level, the full request and response bodies of every OkGo call are logged.
        logInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        logInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(logInterceptor);
        //超时时间设置，60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        // This must run before any OkGo request is made, because requests use the client and
        // global settings configured here.
        OkGo.getInstance().init(this)    //必须调用初始化
                .setOkHttpClient(builder.build())   //设置OkHttpClient
                .setCacheMode(CacheMode.NO_CACHE)   //全局统一缓存模式，不使用缓存
                .setCacheTime(-1L)   //全局统一缓存时间，永不过期
                .setRetryCount(3);                  //全局统一超时重连次数
    }

    public static int getCurrentUserId() {
        // The id is read through the application instance with -1 as the fallback for a missing
        // key, so callers should treat -1 as no stored user.
        return (int) PreferenceUtils.get(getInstance(), "userId", -1);
    }

    public static String getRoleCode() {
        // Like the other string getters, this falls back to an empty string when the key is
        // absent.
        return (String) PreferenceUtils.get(getInstance(), "roleCode", "");
    }

    public static String getCompanyName() {
        return (String) PreferenceUtils.get(getInstance(), "companyName", "");
    }

    public static String getFleetId() {
        return (String) PreferenceUtils.get(getInstance(), "fleetId", "");
    }


}
