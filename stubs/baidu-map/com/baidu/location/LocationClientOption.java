// Stand-in for Baidu Location's LocationClientOption (location service; not served here).
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps, needAddress;
    private String coorType = "gcj02";

    public boolean isOpenGps() { return openGps; }

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }

    public String getCoorType() { return coorType; }

    public void setCoorType(String coorType) { this.coorType = coorType; }

    /**
     * Ignored here; the library adds an address only when this is true.
     */
    public void setIsNeedAddress(boolean needAddress) { this.needAddress = needAddress; }
}
