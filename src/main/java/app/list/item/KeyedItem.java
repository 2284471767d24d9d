/*
 * Adds a sort key to a list item; index builders fill it from getSourceText, and items count as
 * indexable by default.
 */
package app.list.item;

public abstract class KeyedItem extends ListItem
{
	public KeyedItem()
	{
		super();
	}
	
	public String getKey()
	{
		return key;
	}

	public KeyedItem setKey(String key)
	{
		this.key = key;
		return this;
	}
	
	public boolean isIndexable()
	{
		return true;
	}
	
	public abstract String getSourceText();
	
	public String key;
}
