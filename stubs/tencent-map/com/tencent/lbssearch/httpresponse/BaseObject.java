// Stand-in for Tencent Map search's BaseObject (map search service; not served here): a response.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;
    public String message;
}
