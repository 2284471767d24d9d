// Stand-in for Tencent Map's HttpResponseListener (map search service; not served here).
package com.tencent.map.tools.net.http;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T response);

    void onFailure(int statusCode, String message, Throwable throwable);
}
