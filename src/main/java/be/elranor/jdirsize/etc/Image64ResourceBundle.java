package be.elranor.jdirsize.etc;

/**
 * The 64x64 icons of the application.
 */
public class Image64ResourceBundle extends ImageResourceBundle
{
	public Image64ResourceBundle()
	{
		super(64);
	}
}
