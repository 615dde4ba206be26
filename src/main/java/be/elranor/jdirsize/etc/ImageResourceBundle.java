package be.elranor.jdirsize.etc;

import java.awt.image.BufferedImage;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;

/**
 * The icons of the application, handed out as <code>javax.swing.ImageIcon</code> objects of one
 * size: 32x32 pixels here, the size of its subclass otherwise. The art is missing, so every
 * icon is a fully transparent placeholder.
 */
public class ImageResourceBundle extends ListResourceBundle
{
	/**
	 * Every icon name the application asks for, in any size.
	 */
	private static final String[] NAMES = {
		"about", "action", "add", "apply", "back", "borders", "borderswidth", "brightness", "cancel",
		"cascade", "chart_labels", "chart_values", "close", "closetab", "decimals_decrease",
		"decimals_increase", "desktop", "directory", "down", "exclamation", "export", "filedate",
		"filesize", "filetype", "font_decrease", "font_increase", "footer", "forward", "graph",
		"help", "labels", "largebuttons", "moredecimals", "newroot", "newtab", "ok", "preferences",
		"print", "quit", "refresh", "reload", "remove", "replace", "root_new", "saturation", "scale",
		"settings", "shadows", "shadowswidth", "sort_label", "sort_value", "statistics", "tab_add",
		"tab_remove", "tile", "title", "toolbar", "up", "values"
	};

	/**
	 * Width and height of the icons, in pixels.
	 */
	private final int size;

	/**
	 * Constructs the bundle of the 32x32 icons.
	 */
	public ImageResourceBundle()
	{
		this(32);
	}

	/**
	 * Constructs the bundle of the icons of the given size.
	 *
	 * @param size	width and height of the icons, in pixels
	 */
	protected ImageResourceBundle(int size)
	{
		this.size = size;
	}

	/**
	 * Pairs each icon name with a blank icon of the bundle's size.
	 */
	@Override
	protected Object[][] getContents()
	{
		Object[][] contents = new Object[NAMES.length][];
		for (int i = 0; i < NAMES.length; i++)
		{
			contents[i] = new Object[] {NAMES[i], new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB))};
		}
		return contents;
	}
}
