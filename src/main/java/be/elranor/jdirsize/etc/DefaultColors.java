package be.elranor.jdirsize.etc;

import java.awt.Color;
import java.util.Properties;

/**
 * The default colours of the application, used where the user's colour file holds no value.
 * Each colour is stored as the decimal string of its RGB value, as Settings.saveColors writes it.
 */
public class DefaultColors extends Properties
{
	public DefaultColors()
	{
		super();
		// Chart elements (util.Settings), in the order of the Preferences colour table
		setProperty("application.pref.color.chart.title", String.valueOf(Color.blue.getRGB()));
		setProperty("application.pref.color.chart.footer", String.valueOf(Color.gray.getRGB()));
		setProperty("application.pref.color.chart.text", String.valueOf(Color.black.getRGB()));
		setProperty("application.pref.color.chart.label", String.valueOf(Color.black.getRGB()));
		setProperty("application.pref.color.chart.label.background", String.valueOf(Color.yellow.getRGB()));
		setProperty("application.pref.color.chart.label.border", String.valueOf(Color.black.getRGB()));
		setProperty("application.pref.color.chart.border", String.valueOf(Color.black.getRGB()));
		setProperty("application.pref.color.chart.shadow", String.valueOf(Color.gray.getRGB()));
		setProperty("application.pref.color.chart.background", String.valueOf(Color.white.getRGB()));
		setProperty("application.pref.color.chart.other", String.valueOf(Color.gray.getRGB()));
		// Links (URLButton)
		setProperty("color.foreground.label.url", String.valueOf(Color.blue.getRGB()));
	}
}
