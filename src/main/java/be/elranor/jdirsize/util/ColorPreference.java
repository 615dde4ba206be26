package be.elranor.jdirsize.util;

import be.elranor.jdirsize.Main;

import java.awt.Color;

/**
 * Class representing a color preference.
 */
public final class ColorPreference
{
    private String key;             // Preference key value
    private String name;            // Preference name (i.e. text title)
    private Color color;            // Preference color

    /**
     * Constructor
     */
    public ColorPreference(String strName, String strKey, Color clr)
    {
        name = strName;
        key = strKey;
        color = clr;
        
        // Overwrite the default value if a user defined
        // color for this preference is available.
        try
        {    
            // The stored value is the signed decimal from Color.getRGB, as written by
            // Pref.saveColors; e.g. "-1" gives white. An unparsable value keeps the default color.
            if (Main.getColors().getProperty(strKey) != null)
                color = new Color(Integer.parseInt(
                    Main.getColors().getProperty(strKey)));
        }
        catch (NumberFormatException ex) { ex.printStackTrace(); }
    }
    
    /**
     * Return the color
     */
    public Color getColor() { return color; }

    /**
     * Return the key
     */
    public String getKey() { return key; }
    
    /**
     * Return the name
     */
    public String getName() { return name; }
    
    /**
     * Set the color
     */
    public void setColor(Color clr) { color = clr; }
}
