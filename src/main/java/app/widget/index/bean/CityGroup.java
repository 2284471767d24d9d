package app.widget.index.bean;

import app.list.item.KeyedItem;

import java.util.List;

/**
 * A group of cities shown as one header row of the city picker: its title heads the row, and its
 * index tag stands for it in the index bar.
 */
public class CityGroup extends KeyedItem {

    public final List<CityItem> items;
    public final String title;

    public CityGroup(List<CityItem> items, String title, String indexTag) {
        this.items = items;
        this.title = title;
        setName(indexTag);
    }

    public List<CityItem> getItems() {
        return items;
    }

    /** The section title; the index tag stays the display name. */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public boolean isIndexable() {
        return false;
    }

    @Override
    public String getSourceText() {
        return title;
    }
}
