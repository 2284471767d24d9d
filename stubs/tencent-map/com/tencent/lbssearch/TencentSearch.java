// Stand-in for Tencent Map's TencentSearch (map search service; the Tencent Map SDK is not served
// here): answers, on the main thread, status 0 with the places of the places file
// (standin.places.Place, in stubs/baidu-map) that match the keyword within the nearby circle,
// nearest first, one page (pageIndex from 1) of pageSize; count is the number of all found.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;

import java.util.ArrayList;
import java.util.List;

import standin.places.Place;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    @SuppressWarnings("unchecked")
    public void search(SearchParam param, final HttpResponseListener<? extends BaseObject> listener) {
        List<Place> found = Place.nearby(param.boundary.point.latitude, param.boundary.point.longitude,
                param.boundary.radius, param.keyword);
        final SearchResultObject result = new SearchResultObject();
        result.message = "query ok";
        result.count = found.size();
        result.data = new ArrayList<>();
        for (Place p : Place.page(found, param.pageIndex, param.pageSize, 1)) {
            SearchResultObject.SearchResultData data = new SearchResultObject.SearchResultData();
            data.id = p.uid;
            data.title = p.name;
            data.address = p.fullAddress();
            data.tel = p.tel;
            data.category = p.type;
            result.data.add(data);
        }
        new Handler(Looper.getMainLooper()).post(() -> ((HttpResponseListener<BaseObject>) listener).onSuccess(200, result));
    }
}
