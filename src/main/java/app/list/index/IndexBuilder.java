/*
 * Declares the steps for building an alphabetical index over keyed items; each returns an
 * IndexBuilder so calls can be chained.
 */
package app.list.index;

import app.list.item.KeyedItem;

import java.util.List;

public interface IndexBuilder
{
	public IndexBuilder groupByInitial(List<? extends KeyedItem> list);
	public IndexBuilder buildIndex(List<? extends KeyedItem> list);
	public IndexBuilder collectNames(List<? extends KeyedItem> list, List<String> dest);
	public IndexBuilder normalizeKeys(List<? extends KeyedItem> list);
}
