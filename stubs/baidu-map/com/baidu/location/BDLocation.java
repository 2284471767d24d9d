// Stand-in for Baidu Location's BDLocation (location service; not served here): a location fix.
package com.baidu.location;

/**
 * Holds only a point, a type and four address strings; the library's class also gives radius and
 * time.
 */
public class BDLocation {
    private double latitude, longitude;
    private int locType;
    private String province, city, district, addrStr;

    public double getLatitude() { return latitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public double getLongitude() { return longitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public int getLocType() { return locType; }

    public void setLocType(int locType) { this.locType = locType; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getAddrStr() { return addrStr; }

    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
}
