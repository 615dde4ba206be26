package be.elranor.jdirsize.etc;

/**
 * The 16x16 icons of the application.
 */
public class Image16ResourceBundle extends ImageResourceBundle
{
	public Image16ResourceBundle()
	{
		super(16);
	}
}
