package be.elranor.jdirsize.etc;

/**
 * The 32x32 icons of the application.
 */
public class Image32ResourceBundle extends ImageResourceBundle
{
	public Image32ResourceBundle()
	{
		super(32);
	}
}
