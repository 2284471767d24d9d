// Stand-in for Baidu Map's PoiInfo (map search service; not served here): one place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name, uid, address, province, city, area, phoneNum;
    public LatLng location;

    public String getName() { return name; }

    public String getUid() { return uid; }

    public String getAddress() { return address; }

    public String getCity() { return city; }

    public String getPhoneNum() { return phoneNum; }

    public LatLng getLocation() { return location; }
}
