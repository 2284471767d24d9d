/*
 * A city entry with an area id and a title; getSourceText hands the title to KeyedItem as the text
 * it works from.
 */
package app.widget.index.bean;

import app.list.item.KeyedItem;

/**
 * A city in the city picker, indexed by the pinyin of its title.
 */
public class CityItem extends KeyedItem {

    public String areaId;
    public String title;

    /**
     * The no-arg constructor leaves title null, so getSourceText returns null until setTitle is
     * called.
     */
    public CityItem() {
    }

    public CityItem(String areaId, String title) {
        this.areaId = areaId;
        this.title = title;
    }

    @Override
    public String getSourceText() {
        return title;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
