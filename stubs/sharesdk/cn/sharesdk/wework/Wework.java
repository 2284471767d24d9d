// Stand-in for ShareSDK's Wework platform (share service; not served here): its name.
package cn.sharesdk.wework;

import cn.sharesdk.framework.Platform;

public class Wework extends Platform {
    public static final String NAME = "Wework";

    public Wework() {
        super(NAME);
    }
}
