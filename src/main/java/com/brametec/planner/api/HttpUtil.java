/*
 * Builds Retrofit ApiService proxies for the app's server, the card service or any caller-given
 * URL, reached through one lazily created HttpUtil. Each getter builds a new Retrofit and a new
 * OkHttpClient, but clients made by the same HttpUtil share its one disk cache. When
 * AppConfig.enabled is set, each client gets a logging interceptor that collects one exchange's
 * log lines and prints them together once the response ends. createRequestBody wraps a file as a
 * multipart/form-data upload body.
 */
package com.brametec.planner.api;

import androidx.annotation.NonNull;

import com.brametec.planner.app.App;

import app.config.AppConfig;
import app.util.JsonFormatter;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.concurrent.TimeUnit;


import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {
    /**
     * The API server's base URL: a setting (system property api.base.url) so that runs and tests
     * can point the app at another server.
     */
    public static String baseUrl = System.getProperty("api.base.url", "https://api.planner.example/");

    /**
     * Base URL of the bank card query service (getCardApiService): a setting (system property
     * card.api.base.url) like baseUrl.
     */
    public static String cardBaseUrl = System.getProperty("card.api.base.url", "https://api17.aliyun.venuscn.com/");

    /**
     * Made on the first getInstance call and handed back by every later call.
     */
    private static HttpUtil instance;

    /**
     * Stays null until the first client is built, then is reused by every client this object
     * builds.
     */
    private Cache httpCache;

    /**
     * The outer null test skips the lock once the object exists, and the inner test stops a thread
     * that waited on the lock from making a second one.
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

    /**
     * A read timeout of 10 seconds, the same as the fixed connect and write timeouts.
     */
    private OkHttpClient initOkHttpClient() {
        return initOkHttpClient(10); //默认超时时间10秒
    }


    /**
     * 初始化OkHttpClient 这个类是OkHttp 框架的主类
     */
    private synchronized OkHttpClient initOkHttpClient(int timeout) {
        // Every call builds a new client; all of them share one cache on the HttpCache folder.
        // The size argument is 1024 * 1024 * 100 = 104,857,600.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置缓存文件的地址，这里是设置在应用缓存文件夹中
        if (httpCache == null) {
            // App.getInstance() must already return the running application when the first client
            // is built.
            httpCache = new Cache(new File(App.getInstance().getCacheDir(), "HttpCache"),
                    1024 * 1024 * 100);
        }
        // The timeout argument sets only the read timeout; connect and write stay at 10 seconds.
        builder.cache(httpCache)//设置缓存
                .retryOnConnectionFailure(true) //设置出现错误进行重新连接。
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS);
        //开关打开时，显示打印日志
        if (AppConfig.enabled) {
            // Each client gets its own logger object, so each has its own line buffer.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new MyHttpLoggingInterceptor());
            // BODY level logs headers and full bodies of requests and responses.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }


    /**
     * Each call builds a new client and Retrofit, so callers should keep and reuse the returned
     * service. Gson converts bodies, and the RxJava2 adapter lets service methods return Rx types.
     */
    public ApiService getApiService() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build().create(ApiService.class);
    }

    /**
     * Same setup as getApiService(), pointed at cardBaseUrl.
     */
    public ApiService getCardApiService() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(cardBaseUrl)
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build().create(ApiService.class);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so url must end with one.
     */
    public ApiService getCustomRetrofit(String url) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(url)
                .client(initOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build().create(ApiService.class);
    }

    /**
     * timeout is in seconds, for example 60 gives a 60-second read timeout with 10-second connect
     * and write timeouts.
     */
    public ApiService getApiService(int timeout) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(initOkHttpClient(timeout))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build().create(ApiService.class);
    }

    /**
     * The body streams the file's bytes when the request is sent.
     */
    public static RequestBody createRequestBody(File file) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * Gathers the lines of one request and response in mMessage so they print as a single log
     * entry.
     */
    public static class MyHttpLoggingInterceptor implements HttpLoggingInterceptor.Logger {

        private final StringBuilder mMessage = new StringBuilder();

        /**
         * Private, so only HttpUtil can create one.
         */
        private MyHttpLoggingInterceptor() {}

        @Override
        public synchronized void log(@NonNull String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                // A POST start line clears the buffer; it is also cleared after each print.
                mMessage.delete(0, mMessage.length());
            }
            // && binds tighter than ||, so this matches either a whole JSON object or a whole
            // array line. Unicode escapes are decoded before pretty-printing.
            if (message.startsWith("{") && message.endsWith("}") || message.startsWith("[") && message.endsWith("]")) {
                message = JsonFormatter.formatJson(JsonFormatter.unescapeUnicode(message));
            }
            mMessage.append(message.concat("\n"));
            // 响应结束，打印整条日志
            if (message.startsWith("<-- END HTTP")) {
                // Prints the whole buffer once, when a response ends, then clears it.
                Logger.i(mMessage.toString());
                mMessage.delete(0, mMessage.length());
            }
        }

    }
}
