// Stand-in for AndroidSwipeLayout's SwipeItemRecyclerMangerImpl (see SwipeLayout): remembers
// which adapter positions are open, restores that state when a row is bound, and keeps at most
// one row open at a time.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * This stub has no setMode and always keeps at most one row open. The library's manager also
 * offers a multiple mode, chosen with setMode, in which several rows stay open at once.
 */
public class SwipeItemRecyclerMangerImpl {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final WeakHashMap<SwipeLayout, Integer> boundLayouts = new WeakHashMap<>();

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    public void bindView(View view, int position) {
        int id = adapter.getSwipeLayoutResourceId(position);
        View found = view.getId() == id ? view : view.findViewById(id);
        if (!(found instanceof SwipeLayout)) return;
        final SwipeLayout layout = (SwipeLayout) found;
        if (!boundLayouts.containsKey(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout l) {
                    for (SwipeLayout other : boundLayouts.keySet()) if (other != l) other.close();
                }

                @Override
                public void onOpen(SwipeLayout l) {
                    Integer p = boundLayouts.get(l);
                    if (p != null) {
                        openPositions.clear();
                        openPositions.add(p);
                    }
                }

                @Override
                public void onStartClose(SwipeLayout l) {
                }

                @Override
                public void onClose(SwipeLayout l) {
                    openPositions.remove(boundLayouts.get(l));
                }

                @Override
                public void onUpdate(SwipeLayout l, int leftOffset, int topOffset) {
                }

                @Override
                public void onHandRelease(SwipeLayout l, float xvel, float yvel) {
                }
            });
        }
        boundLayouts.put(layout, position);
        if (openPositions.contains(position)) layout.open(false);
        else layout.close(false);
    }

    public void bind(View view, int position) {
        bindView(view, position);
    }

    public void openItem(int position) {
        openPositions.clear();
        openPositions.add(position);
        for (java.util.Map.Entry<SwipeLayout, Integer> e : boundLayouts.entrySet()) {
            if (e.getValue() == position) e.getKey().open();
            else e.getKey().close();
        }
    }

    public void closeItem(int position) {
        openPositions.remove(position);
        for (java.util.Map.Entry<SwipeLayout, Integer> e : boundLayouts.entrySet()) {
            if (e.getValue() == position) e.getKey().close();
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : boundLayouts.keySet()) layout.close();
    }

    public boolean isOpen(int position) {
        return openPositions.contains(position);
    }
}
