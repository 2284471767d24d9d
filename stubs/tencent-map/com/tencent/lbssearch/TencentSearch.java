// Stand-in for Tencent Map's TencentSearch (map search service; the Tencent Map SDK is not served
// here): every search fails, on the main thread, with status 404 and a stand-in message.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.map.tools.net.http.HttpResponseListener;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, final HttpResponseListener<? extends BaseObject> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(404, "stand-in: no search service", null));
    }
}
