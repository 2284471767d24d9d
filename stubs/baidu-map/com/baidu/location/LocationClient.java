// Stand-in for Baidu Location's LocationClient (location service; the Baidu Location SDK is not
// served here): start() delivers one fix on the main thread to each listener. There is no
// positioning: the fix is the point of the system property "location.latlng" ("lat,lng", default
// 39.9042,116.4074, in the example data's city), with the province, city, district and address of
// the nearest place in the places file (standin.places.Place).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import standin.places.Place;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        String[] point = System.getProperty("location.latlng", "39.9042,116.4074").split(",");
        final BDLocation fix = new BDLocation();
        fix.setLatitude(Double.parseDouble(point[0].trim()));
        fix.setLongitude(Double.parseDouble(point[1].trim()));
        fix.setLocType(61); // a GPS fix
        Place near = Place.nearest(fix.getLatitude(), fix.getLongitude());
        fix.setProvince(near.province);
        fix.setCity(near.city);
        fix.setDistrict(near.district);
        fix.setAddrStr(near.fullAddress());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
