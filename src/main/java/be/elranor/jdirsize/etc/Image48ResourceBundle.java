package be.elranor.jdirsize.etc;

/**
 * The 48x48 icons of the application.
 */
public class Image48ResourceBundle extends ImageResourceBundle
{
	public Image48ResourceBundle()
	{
		super(48);
	}
}
