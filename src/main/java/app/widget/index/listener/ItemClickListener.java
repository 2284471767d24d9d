package app.widget.index.listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * Clicks on the rows of a list adapter; index is the row's index in the adapter's data.
 */
public interface ItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object item, int index);

    boolean onItemLongClick(ViewGroup parent, View view, Object item, int index);
}
