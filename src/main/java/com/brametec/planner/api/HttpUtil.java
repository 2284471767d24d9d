package com.brametec.planner.api;

import androidx.annotation.NonNull;

import com.brametec.planner.app.App;

import app.config.AppConfig;
import app.util.JsonFormatter;
import f.r.a.f_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import p.c0;
import p.e0;
import p.h0;
import p.h_2;

import r.s_2;
import r.x.a.g_2;
import r.y.a.a;

public class HttpUtil {
    private static HttpUtil instance;

    /**
     * Creates the shared instance on first use. The second null check under the lock stops two
     * threads from both creating it.
     */
    public static HttpUtil getInstance() {
        if (instance == null)
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        return instance;
    }

    private e0 initOkHttpClient() {
        return initOkHttpClient(10); //默认超时时间10秒
    }


    /**
     * 初始化OkHttpClient 这个类是OkHttp 框架的主类
     */
    private e0 initOkHttpClient(int timeout) {
        // Every call builds a new client, each with its own cache on the same HttpCache folder.
        // The size argument is 1024 * 1024 * 100 = 104,857,600.
        e0.b_2 builder = new e0.b_2();
        //设置缓存文件的地址，这里是设置在应用缓存文件夹中
        h_2 cache = new h_2(new File(App.getInstance().getCacheDir(), "HttpCache"),
                1024 * 1024 * 100);
        // Only the last setting takes the caller's timeout; the two before it stay at 10.
        builder.c(cache)//设置缓存
                .k(true) //设置出现错误进行重新连接。
                .d(10, TimeUnit.SECONDS)
                .l(10, TimeUnit.SECONDS)
                .j(timeout, TimeUnit.SECONDS);
        //开关打开时，显示打印日志
        if (AppConfig.enabled) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new MyHttpLoggingInterceptor());
            interceptor.c(HttpLoggingInterceptor.Level.BODY);
            builder.a(interceptor);
        }

        return builder.b();
    }


    public ApiService getApiService() {
        s_2.b_2 builder = new s_2.b_2()
                .c("https://api.planner.example/")
                .g(initOkHttpClient())
                .b(a.f())
                .a(g_2.d());
        return builder.e().b(ApiService.class);
    }

    public ApiService getCardApiService() {
        s_2.b_2 builder = new s_2.b_2()
                .c("https://api17.aliyun.venuscn.com/")
                .g(initOkHttpClient())
                .b(a.f())
                .a(g_2.d());
        return builder.e().b(ApiService.class);
    }

    /**
     * The caller's URL is used as the base as given, with no check.
     */
    public ApiService getCustomRetrofit(String url) {
        s_2.b_2 builder = new s_2.b_2()
                .c(url)
                .g(initOkHttpClient())
                .b(a.f())
                .a(g_2.d());
        return builder.e().b(ApiService.class);
    }

    /**
     * Same base as getApiService(), with the caller's timeout in seconds.
     */
    public ApiService getApiService(int timeout) {
        s_2.b_2 builder = new s_2.b_2()
                .c("https://api.planner.example/")
                .g(initOkHttpClient(timeout))
                .b(a.f())
                .a(g_2.d());
        return builder.e().b(ApiService.class);
    }

    public static h0 createRequestBody(File file) {
        return h0.create(c0.d("multipart/form-data"), file);
    }

    public static class MyHttpLoggingInterceptor implements HttpLoggingInterceptor.Logger {

        private final StringBuilder mMessage = new StringBuilder();

        /**
         * Private, so only HttpUtil can create it.
         */
        private MyHttpLoggingInterceptor() {}

        @Override
        public void log(@NonNull String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                // Only a POST start line clears the buffer, so lines from other requests pile up
                // after the previous print.
                mMessage.delete(0, mMessage.length());
            }
            // && binds tighter than ||, so a line matches if it is wrapped in braces or in
            // brackets.
            if (message.startsWith("{") && message.endsWith("}") || message.startsWith("[") && message.endsWith("]")) {
                message = JsonFormatter.formatJson(JsonFormatter.unescapeUnicode(message));
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                // Prints the whole buffer once, when a response ends. The buffer is kept until the
                // next POST.
                f_2.b(mMessage.toString());
            }
        }

    }
}
