// Stand-in for Baidu Map's SuggestionSearchOption (map search service; not served here).
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    public String city, keyword;
    public boolean cityLimit;

    public SuggestionSearchOption city(String city) { this.city = city; return this; }

    public SuggestionSearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    public SuggestionSearchOption citylimit(Boolean cityLimit) { this.cityLimit = cityLimit; return this; }
}
