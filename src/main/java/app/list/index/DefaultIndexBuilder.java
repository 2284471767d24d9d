/*
 * Prepares a list of keyed items for an alphabetical index. buildIndex runs the steps in the order
 * they need: normalizeKeys turns each item's source text into an upper-case pinyin key,
 * groupByInitial sets the item's name to the key's first letter or "#", and a sort puts letter
 * sections ahead of "#" and orders items by key. collectNames then gathers the distinct section
 * names in list order. Each method returns this so calls can be chained.
 */
package app.list.index;

import app.list.item.KeyedItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.pinyin.PinyinConverter;

public class DefaultIndexBuilder implements IndexBuilder
{
	@Override
	public IndexBuilder groupByInitial(List<? extends KeyedItem> list)
	{
		if (list == null || list.isEmpty()) 
			return this;
		for (int i = 0, size = list.size(); i < size; i++)
		{
			KeyedItem item = list.get(i);
			if(!item.isIndexable())
				continue;
			// Needs a non-null, non-empty key, so normalizeKeys must have run on non-empty source
			// text first.
			String initial = item.getKey().toString().
					substring(0, 1);
			// For example, key ZHANG gives section Z, while a key starting with a digit or other
			// symbol gives "#".
			if(initial.matches("[A-Z]"))
				item.setName(initial);
			else
				item.setName("#");
		}
		
		return this;
	}
	
	@Override
	public IndexBuilder buildIndex(List<? extends KeyedItem> list)
	{
		if (list == null || list.isEmpty()) 
			return this;
		normalizeKeys(list);
		groupByInitial(list);
		// The comparator relies on the names that groupByInitial has just set, which is why it
		// runs before the sort.
		Collections.sort(list, 
			new Comparator<KeyedItem>() {
				@Override
				public int compare(KeyedItem lhs, KeyedItem rhs) 
				{
					// A non-indexable item on either side counts as equal to the other, so it is
					// left where the stable sort finds it relative to that item.
					if(!lhs.isIndexable())
						return 0;
					if(!rhs.isIndexable())
						return 0;
					// Sections named "#" sort last: "#" against "B" returns 1, so "B" comes first;
					// two items in letter sections compare by key, so LI precedes WANG.
					if(lhs.getDisplayName().equals("#") && !rhs.getDisplayName().equals("#"))
						return 1;
					if(rhs.getDisplayName().equals("#") && !lhs.getDisplayName().equals("#"))
						return -1;
					String key1 = lhs.getKey();
					String key2 = rhs.getKey();
					return key1.compareTo(key2);
				}
			}
		);
		return this;
	}
	
	@Override
	public IndexBuilder collectNames(List<? extends KeyedItem> list, List<String> dest)
	{
		if (list == null || list.isEmpty()) 
			return this;
		for (int i = 0, size = list.size(); i < size; i++)
		{
			String name  = list.get(i).getDisplayName();
			// Keeps only the first occurrence of each name; after buildIndex this yields sorted
			// sections such as A, B, #. dest must not be null.
			if(dest.contains(name))
				continue;
			dest.add(name);
		}
		
		return this;
	}
	
	@Override
	public IndexBuilder normalizeKeys(List<? extends KeyedItem> list)
	{
		if (list == null || list.isEmpty()) 
			return this;
		for (int i = 0, size = list.size(); i < size; i++)
		{
			KeyedItem item = list.get(i);
			StringBuilder sb = 
				new StringBuilder();
			if(!item.isIndexable())
				continue;
			String source = item.getSourceText();
			// Converts each character on its own and joins the upper-cased results; if toPinyin
			// returns zhang and san, the key becomes ZHANGSAN.
			for(int k = 0, t = source.length(); k < t; k++)
				sb.append(PinyinConverter.toPinyin(
					source.charAt(k)).toUpperCase());
			item.setKey(sb.toString());
		}
		
		return this;
	}
}
