/*
 * Contract for objects that expose a name and a validity check.
 */
package app.list.model;

// 有名
public interface Named
{
	public String getName();
	public boolean isValid();
}
