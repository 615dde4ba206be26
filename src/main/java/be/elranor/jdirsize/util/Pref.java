package be.elranor.jdirsize.util;

import be.elranor.jdirsize.Main;

import java.awt.Color;
import java.util.MissingResourceException;

/**
 * Class representing several application-dependant preferences.
 */
public abstract class Pref
{
    // Some defaults
    public static final int MAX_LARGE_DIRS          = 10;
    public static final int MAX_LARGE_FILES         = 100;
    public static final int MAX_NEW_FILES           = 100;
    public static final int MAX_OLD_FILES           = 100;
    public static final int MAX_DECIMALS            = 6;
    /**
     * Counts the "other" slot, so at most 10 named extensions are kept.
     */
    public static final int MAX_FILETYPES           = 11;   // 10 most common extensions + other
    public static final int DFLT_FONTSIZE           = 11;
    /**
     * The last default is the literal "other"; a configured list ends with the translated
     * KEY_OTHER text instead.
     */
    public static final String[] DFLT_FILETYPES     = 
        new String[] { "avi", "doc", "exe", "jpg", "mp3", "mpg", "pdf", 
            "rar", "wmv", "zip", "other" };
    
    // Property keys 
    public static final String DECIMALS             = "application.pref.decimals";
    public static final String CHARTTITLE           = "application.pref.chart.title";
    public static final String CHARTVALUES          = "application.pref.chart.values";
    public static final String CHARTLABELS          = "application.pref.chart.labels";
    public static final String CHARTBORDER          = "application.pref.chart.border";
    public static final String BORDERSIZE           = "application.pref.chart.border.size";
    public static final String CHARTSHADOW          = "application.pref.chart.shadow";
    public static final String SHADOWSIZE           = "application.pref.chart.shadow.size";
    public static final String FILETYPES            = "application.pref.chart.filetypes";
    public static final String FONTSIZE             = "application.pref.chart.fontsize";
    public static final String SCALERELATIVE        = "application.pref.chart.scale.relative";
    
    public static final String CLR_CHARTTITLE       = "application.pref.color.chart.title";
    public static final String CLR_CHARTTEXT        = "application.pref.color.chart.text";
    public static final String CLR_CHARTLABEL       = "application.pref.color.chart.label";
    public static final String CLR_CHARTLABELBCKGR  = "application.pref.color.chart.label.background";
    public static final String CLR_CHARTLABELBORDER = "application.pref.color.chart.label.border";
    public static final String CLR_CHARTBORDER      = "application.pref.color.chart.border";
    public static final String CLR_CHARTSHADOW      = "application.pref.color.chart.shadow";
    public static final String CLR_CHARTBCKGR       = "application.pref.color.chart.background";
    public static final String CLR_CHARTOTHER       = "application.pref.color.chart.other";
    
    // Other color properties
    public static final String CLR_BRIGHTNESS       = "application.pref.color.brightness";
    public static final String CLR_SATURATION       = "application.pref.color.saturation";
    
    // Other keys
    public static final String KEY_OTHER            = "frame.graph.typehistogram.label.other";
    
    // Translations
    private static final String KEY_CLRTITLE        = "frame.settings.color.chart.title";
    private static final String KEY_CLRTEXT         = "frame.settings.color.chart.text";
    private static final String KEY_CLRLABEL        = "frame.settings.color.chart.label";
    private static final String KEY_CLRLABELBCKGR   = "frame.settings.color.chart.label.background";
    private static final String KEY_CLRLABELBORDER  = "frame.settings.color.chart.label.border";
    private static final String KEY_CLRBORDER       = "frame.settings.color.chart.border";
    private static final String KEY_CLRSHADOW       = "frame.settings.color.chart.shadow";
    private static final String KEY_CLRBCKGR        = "frame.settings.color.chart.background";
    private static final String KEY_CLROTHER        = "frame.settings.color.chart.other";
    
    // Color preferences
    private static ColorPreference[] colors = new ColorPreference[9];

    /**
     * Runs on first use of Pref and reads translations and stored colors at that moment, so Util
     * and Main.getColors must be ready before Pref is touched. The array holds exactly these nine
     * entries; getColor and saveColors assume every slot is filled.
     */
    static
    {
        // Initialize the color preferences
        colors[0] = new ColorPreference(Util.getText(KEY_CLRTITLE), CLR_CHARTTITLE, Color.blue);
        colors[1] = new ColorPreference(Util.getText(KEY_CLRTEXT), CLR_CHARTTEXT, Color.black);
        colors[2] = new ColorPreference(Util.getText(KEY_CLRLABEL), CLR_CHARTLABEL, Color.black);
        colors[3] = new ColorPreference(Util.getText(KEY_CLRLABELBCKGR), CLR_CHARTLABELBCKGR, Color.yellow);
        colors[4] = new ColorPreference(Util.getText(KEY_CLRLABELBORDER), CLR_CHARTLABELBORDER, Color.black);
        colors[5] = new ColorPreference(Util.getText(KEY_CLRBORDER), CLR_CHARTBORDER, Color.black);
        colors[6] = new ColorPreference(Util.getText(KEY_CLRSHADOW), CLR_CHARTSHADOW, Color.gray);
        colors[7] = new ColorPreference(Util.getText(KEY_CLRBCKGR), CLR_CHARTBCKGR, Color.white);
        colors[8] = new ColorPreference(Util.getText(KEY_CLROTHER), CLR_CHARTOTHER, Color.gray);
    }
    
    /**
     * Returns the integer value found in the
     * application-properties identified by field
     * BORDERSIZE. If none found, '1' is returned.
     */
    public static int getBorderSize() 
    { 
        // Each getter reads Main.getProperties on every call, so changed properties apply at once.
        // Any failure, including a null properties object, yields the default.
        int iSize = 1;
        
        try 
        { 
            // Not trimmed, unlike getDecimals: " 3" or a missing key falls back to 1.
            iSize = Integer.parseInt(Main.getProperties().getProperty(BORDERSIZE)); 
        }
        catch (NumberFormatException ex) {}
        catch (Throwable t) {}
        
        return iSize;
    }
    
    /**
     * Return the current color that will
     * be applied to the 'key' field (chart).
     */
    public static Color getColor(String strKey) 
    {
        // Linear search over the nine preferences; an unknown key gives null and a null key throws
        // NullPointerException.
        for (int i = 0; i < colors.length; i++)
        {
            if (strKey.equals(colors[i].getKey()))
                return colors[i].getColor();
        }
        
        return null;     
    }
    
    /**
     * Returns the fractional float value found in the
     * application-properties identified by field
     * CLR_BRIGHTNESS. If none found, '0.75f' is returned.
     */
    public static float getColorBrightness() 
    { 
        // No range check: "1.5" yields 1.5f.
        float fBrightness = 0.75f;
        
        try 
        { 
            String strProp = Main.getProperties().getProperty(CLR_BRIGHTNESS);
            
            if (strProp != null)
                fBrightness = Float.parseFloat(strProp.trim());
        }
        catch (NumberFormatException ex) {}
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return fBrightness;
    }
    
    /**
     * Returns the fractional float value found in the
     * application-properties identified by field
     * CLR_SATURATION. If none found, '0.75f' is returned.
     */
    public static float getColorSaturation() 
    { 
        float fSaturation = 0.75f;
        
        try 
        { 
            String strProp = Main.getProperties().getProperty(CLR_SATURATION);
            
            if (strProp != null)
                fSaturation = Float.parseFloat(strProp.trim());
        }
        catch (NumberFormatException ex) {}
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return fSaturation;
    }
    
    /**
     * Return the preference colors.
     */
    public static ColorPreference[] getColors() { return colors; }
    
    /**
     * Returns the integer value found in the
     * application-properties identified by field
     * DECIMALS. If none found, '0' is returned.
     */
    public static int getDecimals() 
    { 
        // Negative or large values are returned as parsed.
        int iDecimals = 0;
        
        try 
        {
            String strProp = Main.getProperties().getProperty(DECIMALS);
            
            if (strProp != null)
                iDecimals = Integer.parseInt(strProp.trim()); 
        }
        catch (NumberFormatException ex) {}
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return iDecimals;
    }
    
    /**
     * Returns an array of file extensions found in the application-
     * properties identified by field FILETYPES. If none found,
     * predefined extensions will be returned.
     */
    public static String[] getFileTypes() 
    { 
        // Default
        String[] strFileTypes = DFLT_FILETYPES;
        // Without the property the shared DFLT_FILETYPES array itself is returned, so callers must
        // not modify it.
        String[] strResults;
        
        try 
        {
            try
            {
                // Property retrieved?
                String strProp = Main.getProperties().getProperty(FILETYPES);
                
                if (strProp != null)
                {
                    // An empty property yields a one-element array holding only the other label.
                    if (strProp.length() > 0)
                    {
                        strResults = strProp.split(",");
                        // One slot more than the entries, capped at MAX_FILETYPES: "avi,doc,zip"
                        // gives 4 slots with the last for other; 12 entries give 11 slots and
                        // entries 11 and 12 are dropped. Entries are not trimmed, so "avi, doc"
                        // keeps " doc".
                        strFileTypes = 
                            new String[Math.min(Pref.MAX_FILETYPES, strResults.length + 1)];
                        
                        // Keep the last slot free for other
                        for (int i = 0; i < strResults.length && i < strFileTypes.length - 1; i++)
                            strFileTypes[i] = strResults[i];
                    }
                    else
                        strFileTypes = new String[1];
                    
                    // Make sure to add other
                    strFileTypes[strFileTypes.length - 1] = 
                        Util.getText(KEY_OTHER);
                }
            }
            catch (MissingResourceException ex)
            {
                // If the other label cannot be found, the array is returned with a null last slot.
                ex.printStackTrace();
            }
        } 
        catch (Throwable t) {}
        
        return strFileTypes;
    }
    
    /**
     * Returns the integer value found in the
     * application-properties identified by field
     * FONTSIZE. If none found, 'DFLT_FONTSIZE' is returned.
     */
    public static int getFontSize() 
    { 
        // No range check on the font size.
        int iSize = DFLT_FONTSIZE;
        
        try 
        { 
            String strProp = Main.getProperties().getProperty(FONTSIZE);
            
            if (strProp != null)
                iSize = Integer.parseInt(strProp.trim());
        }
        catch (NumberFormatException ex) {}
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return iSize;
    }
    
    /**
     * Returns the integer value found in the
     * application-properties identified by field
     * SHADOWSIZE. If none found, '2' is returned.
     */
    public static int getShadowSize() 
    { 
        int iSize = 2;
        
        try 
        { 
            // Same untrimmed parsing as getBorderSize, with 2 as fallback.
            iSize = Integer.parseInt(Main.getProperties().getProperty(SHADOWSIZE)); 
        }
        catch (NumberFormatException ex) {}
        catch (Throwable t) {}
        
        return iSize;
    }
    
    /**
     * Returns the boolean value found in the
     * application- properties identified by 
     * field SCALERELATIVE. 
     */
    public static boolean isScaleRelative() 
    { 
        boolean bRelative = false;
        
        try 
        { 
            String strProp = Main.getProperties().getProperty(SCALERELATIVE);
            
            // Only "true", in any letter case, gives true; " true" with spaces gives false.
            if (strProp != null)
                bRelative = Boolean.valueOf(strProp);
        }
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return bRelative;
    }
    
    /**
     * Stores the preference colors in the color properties.
     */
    public static void saveColors()
    {
        // Each color is stored as signed decimal RGB, e.g. Color.blue as "-16776961", which the
        // ColorPreference constructor parses back.
        for (int i = 0; i < colors.length; i++)
            Main.getColors().setProperty(colors[i].getKey(), "" + colors[i].getColor().getRGB());
    }
    
    /**
     * Returns the boolean value found in the
     * application-properties identified by field
     * CHARTBORDER. If none found, 'true' is returned.
     */
    public static boolean showChartBorders() 
    { 
        // The true default applies only when the key is missing; any value other than "true", such
        // as "yes", turns the border off.
        boolean bShow = true;
        
        try 
        {
            String strProp = Main.getProperties().getProperty(CHARTBORDER);
            
            if (strProp != null)
                bShow = Boolean.valueOf(strProp); 
        }
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return bShow;
    }
    
    /**
     * Returns the boolean value found in the
     * application-properties identified by field
     * CHARTVALUES. If none found, 'true' is returned.
     */
    public static boolean showChartValues() 
    { 
        // Same rule as showChartBorders: absent gives true, any value other than "true" gives
        // false.
        boolean bShow = true;
        
        try 
        {
            String strProp = Main.getProperties().getProperty(CHARTVALUES);
            
            if (strProp != null)
                bShow = Boolean.valueOf(strProp); 
        }
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return bShow;
    }
    
    /**
     * Returns the boolean value found in the
     * application-properties identified by field
     * CHARTTITLE. If none found, 'true' is returned.
     */
    public static boolean showChartTitle() 
    { 
        // Same rule as showChartBorders: absent gives true, any value other than "true" gives
        // false.
        boolean bShow = true;
        
        try 
        {
            String strProp = Main.getProperties().getProperty(CHARTTITLE);
            
            if (strProp != null)
                bShow = Boolean.valueOf(strProp); 
        }
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return bShow;
    }
    
    /**
     * Returns the boolean value found in the
     * application-properties identified by field
     * CHARTLABELS. If none found, 'true' is returned.
     */
    public static boolean showChartLabels() 
    { 
        // Same rule as showChartBorders: absent gives true, any value other than "true" gives
        // false.
        boolean bShow = true;
        
        try 
        {
            String strProp = Main.getProperties().getProperty(CHARTLABELS);
            
            if (strProp != null)
                bShow = Boolean.valueOf(strProp); 
        }
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return bShow;
    }
    
    /**
     * Returns the boolean value found in the
     * application-properties identified by field
     * CHARTSHADOW. If none found, 'false' is returned.
     */
    public static boolean showChartShadows() 
    { 
        // Absent gives false here, unlike the other show methods.
        boolean bShow = false;
        
        try 
        {
            String strProp = Main.getProperties().getProperty(CHARTSHADOW);

            if (strProp != null)
                bShow = Boolean.valueOf(strProp); 
        }
        catch (MissingResourceException ex) {}
        catch (Throwable t) {}
        
        return bShow;
    }
}
