/*
 * Base list entry whose single mutable name serves as both getName and getDisplayName; setName
 * returns this, and isValid returns true here.
 */
package app.list.item;

import app.list.model.Named;

public abstract class ListItem implements Named
{
public ListItem()
	{
		super();
	}

	@Override
	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return name;
	}

	public ListItem setName(String name)
	{
		this.name = name;
		return this;
	}

	@Override
	public boolean isValid()
	{
		return true;
	}

	public String name;
}
