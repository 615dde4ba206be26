package be.elranor.jdirsize.etc;

/**
 * The 22x22 icons of the application.
 */
public class Image22ResourceBundle extends ImageResourceBundle
{
	public Image22ResourceBundle()
	{
		super(22);
	}
}
