package be.elranor.jdirsize.etc;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.ListResourceBundle;
import java.util.Map;

/**
 * The fonts of the application, handed out as <code>java.awt.Font</code> objects.
 */
public class FontResourceBundle extends ListResourceBundle
{
	/**
	 * The font of the links (URLButton): plain and underlined.
	 */
	@Override
	protected Object[][] getContents()
	{
		return new Object[][] {
			{"font.label.url", new Font("SansSerif", Font.PLAIN, 12).deriveFont(
				Map.of(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON))}
		};
	}
}
