package be.elranor.jdirsize.util;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.list.FileTypeList;

import java.awt.Color;
import java.util.MissingResourceException;

/**
 * Global utility and wrapper for accessing and managing the 
 * properties used within this application
 *
 */
public abstract class Settings
{

	
	/** Max number of directories kept within the list of the largest directories */
	public static final int MAX_LARGE_DIRS = 10;
	
	/** Maximum number of files kept within the list of the largest files */ 
	public static final int MAX_LARGE_FILES = 100;
	
	/** Maximum number of files kept within the list of newly added files */
	public static final int MAX_NEW_FILES = 100;
	
	/** Maximum number of files kept within the last modified files list */
	public static final int MAX_OLD_FILES = 100;
	
	/** Maximum number of decimals that can be used in order to display byte values */
	public static final int MAX_DECIMALS = 6;
	
	/** Maximum number of file types that can be displayed within the filetype histogram */
	public static final int MAX_FILETYPES = 11;
		
	/** Default font size used to display chart contents */
	public static final int DFLT_FONTSIZE = 10;
	
	/** Minimum font size that can be defined for chart contents */
	public static final int MIN_FONTSIZE = 6;
	
	// Chart color preference keys
	public static final String CLR_CHARTTITLE = "application.pref.color.chart.title";
	public static final String CLR_CHARTTEXT = "application.pref.color.chart.text";
	public static final String CLR_CHARTLABEL = "application.pref.color.chart.label";
	public static final String CLR_CHARTLABELBCKGR = "application.pref.color.chart.label.background";
	public static final String CLR_CHARTLABELBORDER = "application.pref.color.chart.label.border";
	public static final String CLR_CHARTBORDER = "application.pref.color.chart.border";
	public static final String CLR_CHARTSHADOW = "application.pref.color.chart.shadow";
	public static final String CLR_CHARTBCKGR = "application.pref.color.chart.background";
	public static final String CLR_CHARTOTHER = "application.pref.color.chart.other";
	
	// Color preference keys (used to read the localised labels from the resource bundle)
	private static final String KEY_CLRTITLE = "frame.preferences.color.chart.title";
	private static final String KEY_CLRTEXT = "frame.preferences.color.chart.text";
	private static final String KEY_CLRLABEL = "frame.preferences.color.chart.label";
	private static final String KEY_CLRLABELBCKGR = "frame.preferences.color.chart.label.background";
	private static final String KEY_CLRLABELBORDER = "frame.preferences.color.chart.label.border";
	private static final String KEY_CLRBORDER = "frame.preferences.color.chart.border";
	private static final String KEY_CLRSHADOW = "frame.preferences.color.chart.shadow";
	private static final String KEY_CLRBCKGR = "frame.preferences.color.chart.background";
	private static final String KEY_CLROTHER = "frame.preferences.color.chart.other";
	
	
	/** 
	 * Define the keys and default color values for all color preferences that can be modified for the charts.<br>
	 * Do not modify the property/resource names themselves as they are used to directly access the values.
	 */
	private static ColorPreference[] colors;
	
	/**
	 * Initialize internal static attributes
	 */
	static
	{
		// The array order fixes the order of the color entries handed out by getColors. The labels
		// are looked up when the class is first loaded, so the resource bundle of Main must
		// already be available. A missing label makes getText return null, and that null is passed
		// as the entry's name.
		colors = new ColorPreference[10];
		colors[0] = new ColorPreference(Util.getText(KEY_CLRTITLE), CLR_CHARTTITLE, Color.blue); 
       	// The footer entry uses literal keys, so no CLR_ constant exists for it. getColor still
       	// finds it by "application.pref.color.chart.footer".
       	colors[1] = new ColorPreference(Util.getText("frame.preferences.color.chart.footer"), "application.pref.color.chart.footer", Color.gray);
       	colors[2] = new ColorPreference(Util.getText(KEY_CLRTEXT), CLR_CHARTTEXT, Color.black);
       	colors[3] = new ColorPreference(Util.getText(KEY_CLRLABEL), CLR_CHARTLABEL, Color.black); 
       	colors[4] = new ColorPreference(Util.getText(KEY_CLRLABELBCKGR), CLR_CHARTLABELBCKGR, Color.yellow);
       	colors[5] = new ColorPreference(Util.getText(KEY_CLRLABELBORDER), CLR_CHARTLABELBORDER, Color.black);
       	colors[6] = new ColorPreference(Util.getText(KEY_CLRBORDER), CLR_CHARTBORDER, Color.black);
       	colors[7] = new ColorPreference(Util.getText(KEY_CLRSHADOW), CLR_CHARTSHADOW, Color.gray);
       	colors[8] = new ColorPreference(Util.getText(KEY_CLRBCKGR), CLR_CHARTBCKGR, Color.white);
       	colors[9] = new ColorPreference(Util.getText(KEY_CLROTHER), CLR_CHARTOTHER, Color.gray);
	}
	
	/**
	 * Get the line width (in pixels) to be used to draw borders for a chart.
	 * @return Line width
	 */
	public static int getChartBordersWidth()
	{
		int result = 1;
		try
		{
			// Integer.parseInt throws NumberFormatException for a missing (null) or non-numeric
			// value, so both fall back to 1. The value is not trimmed, so " 2" also falls back.
			result = Integer.parseInt(Main.getProperties().getProperty("application.pref.chart.borders.width"));
		}
		catch (NumberFormatException exc) // if the property is not of type Integer
		{ }
		catch (Throwable t) { }
		return result;
	}
    
 
	/**
	 * Get the line width (in pixels) to be used to draw shadows for the bars of a chart.
	 * @return Line width
	 */
	public static int getChartShadowsWidth()
	{
		int result = 2;
		try
		{
			// Same fallback rules as getChartBordersWidth, with a default of 2.
			result = Integer.parseInt(Main.getProperties().getProperty("application.pref.chart.shadows.width"));
		}
		catch (NumberFormatException exc) // if the property is not of type Integer
		{ }
		catch (Throwable t) { }
		return result;
	}
	
	
	/**
	 * Get the color currently set for the specified key. 
	 * @param key	Property key associated with the color
	 * @return Set color, or null if the key is unknown
	 */
	public static Color getColor(String key)
	{
		Color result = null;
		for (int i=0; i<colors.length; i++)
    	{
			// The key must not be null, since equals is called on it. The first entry with a
			// matching key wins.
			if (key.equals(colors[i].getKey())) 
			{
				result = colors[i].getColor();
				break;
			}
    	}
		return result;
	}
	

	/**
	 * Get the brightness to be used as factor to define a color shade/tint according the the HSB color system.
	 * @return Brightness factor
	 */
	public static float getColorBrightness()
	{
		float result = 0.75F;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.color.brightness");
			// Only a present, parseable value replaces 0.75. No range check against 0..1 is done
			// here.
			if (property != null) result = Float.parseFloat(property.trim());
		}
		catch (NumberFormatException exc) // if the property is not of type Float
		{ }
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
	
	
	/**
	 * Get the saturation to be used as factor to define a color shade/tint according the the HSB color system. 
	 * @return Saturation factor
	 */
	public static float getColorSaturation()
	{
		float result = 0.75F;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.color.saturation");
			// Same rules as getColorBrightness: the trimmed value replaces 0.75 only if it parses,
			// and it is not range checked.
			if (property != null) result = Float.parseFloat(property.trim());
		}
		catch (NumberFormatException exc) // if the property is not of type Float
		{ }
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
	
	
	/** Get the current color preferences */
	public static ColorPreference[] getColors()
	{
		return colors;
	}
    
    
    /**
     * Get the number of decimals to be used to display byte values
     * @return Number of decimals
     */
    public static int getDecimals()
    {
    	int result = 0;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.decimals");
			// The parsed value is returned as is, without bounding by MAX_DECIMALS. Any parse
			// failure gives 0 decimals.
			if (property != null) result = Integer.parseInt(property.trim());
		}
		catch (NumberFormatException exc) // if the property is not of type Integer
		{ }
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
    }

    
    /**
     * Check for file types requested by the user in order to built the file type histogram.
     * The "Other" label is automatically added at the end of the list.
     * @return	Set of file types to be used
     */
    public static String[] getFileTypes()
    {
    	// When the property is absent a copy of the default list is returned, as the analysis
    	// sorts its types in place; no "Other" label is appended by this method.
    	String[] result = FileTypeList.DFLT_FILETYPES.clone();
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.filetypes");
	    	if (property != null) 
	    	{
		    	if (property.length() > 0)
		    	{
		    		String[] types = property.split(",");
		    		// At most MAX_FILETYPES slots are allocated and the last one is reserved for
		    		// the "Other" label, so only the first 10 listed types are kept. For
		    		// "txt,java,class" the result has 4 entries: txt, java, class, Other.
		    		result = new String[Math.min(MAX_FILETYPES, types.length+1)];
		    		for (int i=0; i<result.length-1; i++) result[i] = types[i]; 
		    	}
		    	else result = new String[1];
	    		// Runs for both branches above. If the label lookup fails, getText returns null
	    		// and that null ends up in the last slot.
	    		result[result.length-1] = Util.getText("frame.charts.typehistogram.label.other"); 
	    	}
		}
		catch (MissingResourceException exc)
		{ 
			exc.printStackTrace();
		}
		catch (Throwable t) { }
		return result;
    }
	

	/**
	 * Get the font size to be used to draw the chart contents.
	 * @return Font size
	 */
	public static int getFontSize()
	{
		int result = DFLT_FONTSIZE;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.fontsize");
			// Any unparseable value falls back to DFLT_FONTSIZE. MIN_FONTSIZE is not enforced
			// here.
			if (property != null) result = Integer.parseInt(property.trim());
		}
		catch (NumberFormatException exc) // if the property is not of type Integer
		{ }
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
    
    
    /**
     * Check the scale mode which has to be used for generating the directory distribution histogram
     * The default scale mode (absolute) is used if the setting does not exist.  
     * @return True for relative scale mode or false for absolute scale mode
     */
    public static boolean isScaleRelative()
    {
    	boolean result = false;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.scale.relative");
			// Boolean.valueOf yields true only for "true" in any letter case. Any other present
			// value, including one with surrounding spaces, yields false rather than the default.
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
    }
    
    
    /**
     * Save the color preferences within a properties file for future reuse
     */
    public static void saveColors()
    {
    	for (int i=0; i<colors.length; i++)
    	{
    		// Each color is stored as the decimal string of its packed ARGB int, alpha included,
    		// so opaque colors come out negative: Color.white is stored as "-1". This only updates
    		// the properties object returned by Main.getColors().
    		Main.getColors().setProperty(colors[i].getKey(), String.valueOf(colors[i].getColor().getRGB()));
    	}
    }
    
	/**
	 * Check if the chart needs to be displayed with or without borders
	 * @return True to display borders or false if not 
	 */
	public static boolean showChartBorders()
	{
		boolean result = true;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.borders");
			// A present value other than "true" (ignoring case) turns borders off, even though the
			// default is on.
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
    
    /**
     * Check if the chart footer needs to be displayed or not
     * @return True to display the footer or false if not 
     */
    public static boolean showChartFooter()
    {
    	boolean result = false;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.footer");
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
    }
    
    
	/**
	 * Check if the chart needs to be displayed with or without labels of bars set
	 * @return True to display labels or false if not 
	 */
	public static boolean showChartLabels()
	{
		boolean result = true;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.labels");
			// Same rule as showChartBorders: any present value but "true" disables labels.
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
	
	
	/**
	 * Check if the chart needs to be displayed with or without shadows related to the bars set 
	 * @return True to display the shadows or false if not 
	 */
	public static boolean showChartShadows()
	{
		boolean result = false;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.shadows");
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
	
	
	/**
	 * Check if the chart needs to be displayed with or without values of bars set for each label
	 * @return True to display values or false if not 
	 */
	public static boolean showChartValues()
	{
		boolean result = true;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.values");
			// Same rule as showChartBorders: any present value but "true" disables values.
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
	}
	
	
    /**
     * Check if the chart title needs to be displayed or not
     * @return True to display the title or false if not 
     */
    public static boolean showChartTitle()
    {
    	boolean result = true;
		try
		{
			String property = Main.getProperties().getProperty("application.pref.chart.title");
			// Same rule as showChartBorders: any present value but "true" hides the title.
			if (property != null) result = Boolean.valueOf(property).booleanValue();
		}
		catch (MissingResourceException exc) //if the resource was not specified within the property file
		{ }
		catch (Throwable t) { }
		return result;
    }
}
