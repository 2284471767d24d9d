// Stand-in for GSYVideoPlayer's VideoAllCallBack (GSYVideoPlayer is not served here): the player's
// event callback; the stand-in player reports prepared and completion.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
