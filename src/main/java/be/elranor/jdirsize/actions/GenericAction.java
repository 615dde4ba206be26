package be.elranor.jdirsize.actions;

import javax.swing.AbstractAction;

/**
 * Base class of the application's actions: each action carries a numeric ID, which the tool bars
 * and the setting widgets use to find and identify it.
 */
public abstract class GenericAction extends AbstractAction
{
	/**
	 * Size in pixels of the icon put under LARGE_ICON_KEY.
	 */
	protected final int iLargeIconSize = 32;
	
	private final String id;
	
	public GenericAction(String id)
	{
		super();
		this.id = id;
	}
	
	/**
	 * @return the action ID, six digits of which the first two tell the menu
	 */
	public String getID()
	{
		return id;
	}
}
