// Stand-in for Baidu Location's BDAbstractLocationListener (location service; not served here).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
