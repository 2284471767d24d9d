// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache is not served
// here): no local proxy and no cache; getProxyUrl hands back the original URL, so players load
// the video directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
