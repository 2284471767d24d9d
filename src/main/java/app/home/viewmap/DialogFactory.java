/*
 * Builds a Tencent SearchParam from a fixed keyword and the given Nearby.
 */
package app.home.viewmap;

import com.tencent.lbssearch.object.param.SearchParam;

public class DialogFactory {
    public SearchParam createDialog(SearchParam.Nearby listener){
        return new SearchParam("店", listener);
    }
}
