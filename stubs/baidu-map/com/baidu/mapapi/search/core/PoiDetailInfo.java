// Stand-in for Baidu Map's PoiDetailInfo (map search service; not served here): a place's details.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Plain public fields with getters; each value stays null, or zero for price, unless code assigns
 * the field directly.
 */
public class PoiDetailInfo {
    public String name, address, province, city, area, telephone, uid, streetId, type, tag, detailUrl, shopHours;
    public double price;
    public LatLng location, naviLocation;

    public String getName() { return name; }

    public LatLng getLocation() { return location; }

    public String getAddress() { return address; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getArea() { return area; }

    public String getTelephone() { return telephone; }

    public String getUid() { return uid; }

    public String getStreetId() { return streetId; }

    public String getType() { return type; }

    public String getTag() { return tag; }

    public LatLng getNaviLocation() { return naviLocation; }

    public String getDetailUrl() { return detailUrl; }

    public String getShopHours() { return shopHours; }

    public double getPrice() { return price; }
}
