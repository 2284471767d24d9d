package app.home.viewmap;

import f.w.a.c.a.b_2;

public class DialogFactory {
    /**
     * Builds a new object on every call with the fixed text "店"; the listener goes straight to the
     * constructor.
     */
    public b_2 createDialog(b_2.a listener){
        return new b_2("店", listener);
    }
}
