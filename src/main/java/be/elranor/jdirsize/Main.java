package be.elranor.jdirsize;

import be.elranor.jdirsize.etc.DefaultColors;
import be.elranor.jdirsize.etc.DefaultProperties;
import be.elranor.jdirsize.gui.MainFrame;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * The exe class. This class starts up the application.
 *
 */
public class Main {

    public static final String APP_NAME = "jDirSize";
    public static final String APP_DESCRIPTION = "Directory Size Analyzer for Java";
    public static final String APP_VERSION = "1.1";
    public static final String APP_AUTHOR = "Jan Peeters";
    public static final String APP_URL = "http://www.jdirsize.example";
    public static final String APP_COPYRIGHT = "© Copyright 2007 - 2010";
    public static final String APP_HELPSET = "docs/help/jdirsize.hs";

    /**
     * The path ends with a separator so file names can be appended directly; a home of /home/u
     * with "/" as separator gives /home/u/.jdirsize/.
     */
    public static final String PROPERTY_DIRECTORY = System.getProperty("user.home")
            + System.getProperty("file.separator")
            + ".jdirsize"
            + System.getProperty("file.separator");
    public static final String PROPERTY_FILE = PROPERTY_DIRECTORY + "jdirsize.properties";
    public static final String COLOR_FILE = PROPERTY_DIRECTORY + "color.properties";
    /**
     * These fields are filled by the static initializer when Main is first used, so they are in
     * place before main runs and before any action reads them.
     */
    private static Desktop desktop = null;
    private static MainFrame frame = null;
    private static Properties colors = null;
    private static ResourceBundle fonts = null;
    private static Properties properties = null;
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle keys = null;
    private static ResourceBundle icons = null;
    private static ResourceBundle icons16 = null;
    private static ResourceBundle icons22 = null;
    private static ResourceBundle icons32 = null;
    private static ResourceBundle icons48 = null;
    private static ResourceBundle icons64 = null;
    private static HelpBroker helpBroker = null;
    private static HelpSet helpSet = null;

    static {

        // Initialize properties
        properties = new Properties(new DefaultProperties());
        // Keys absent from the user file fall back to the DefaultProperties defaults, so a missing
        // or partial file still yields values.
        File dir = new File(PROPERTY_DIRECTORY);
        File file = new File(PROPERTY_FILE);

        try {
            // An unreadable or absent file loads nothing; the directory is created instead, and
            // the boolean result of mkdirs is not checked.
            if (file.canRead()) {
                try (FileInputStream in = new FileInputStream(PROPERTY_FILE)) {
                    properties.load(in);
                }
            } else {
                dir.mkdirs();
            }
        } catch (IOException e) {
            // I/O and security failures are only printed, and startup continues with the defaults.
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // NLS language resources
        try {
            // The language bundle is the only required one: without it the process exits with
            // status 1. Every other bundle failure below only leaves its field null.
            nlsResources = ResourceBundle.getBundle("nls.lang");
        } catch (MissingResourceException e) {
            e.printStackTrace();
            System.exit(1);
        }

        // Font resources
        try {
            // A missing bundle leaves fonts null, so callers of getFonts must cope with null.
            fonts = ResourceBundle.getBundle("be.elranor.jdirsize.etc.FontResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Keyboard resources
        try {
            keys = ResourceBundle.getBundle("etc.keys");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Image resources
        try {
            icons = ResourceBundle.getBundle("be.elranor.jdirsize.etc.ImageResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Image 16x16 resources
        try {
            icons16 = ResourceBundle.getBundle("be.elranor.jdirsize.etc.Image16ResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Image 22x22 resources
        try {
            icons22 = ResourceBundle.getBundle("be.elranor.jdirsize.etc.Image22ResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Image 32x32 resources
        try {
            icons32 = ResourceBundle.getBundle("be.elranor.jdirsize.etc.Image32ResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Image 48x48 resources
        try {
            icons48 = ResourceBundle.getBundle("be.elranor.jdirsize.etc.Image48ResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Image 64x64 resources
        try {
            icons64 = ResourceBundle.getBundle("be.elranor.jdirsize.etc.Image64ResourceBundle");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }

        // Color properties
        colors = new Properties(new DefaultColors());
        // Same pattern as the main properties: DefaultColors covers missing keys. Only IOException
        // is caught here.
        dir = new File(PROPERTY_DIRECTORY);
        file = new File(COLOR_FILE);

        try {
            if (file.canRead()) {
                try (FileInputStream in = new FileInputStream(COLOR_FILE)) {
                    colors.load(in);
                }
            } else {
                dir.mkdirs();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Showhelp
        ClassLoader cl = Main.class.getClassLoader();

        try {
            // The help set is looked up on the class path. Any exception is reported on stdout and
            // leaves helpSet and helpBroker null, so help is unavailable.
            URL url = cl.getResource(APP_HELPSET);
            helpSet = new HelpSet(null, url);
            helpBroker = helpSet.createHelpBroker();
        } catch (Exception e) {
            System.out.println("HelpSet: " + e.getMessage());
            System.out.println("HelpSet: " + APP_HELPSET + " not found");
        }

    }

    /**
     * @return the colors
     */
    public static Properties getColors() {
        return colors;
    }

    /**
     * @return the desktop
     */
    public static Desktop getDesktop() {
        // Null until main runs, and stays null where Desktop is not supported.
        return desktop;
    }

    /**
     * @return the helpBroker
     */
    public static HelpBroker getHelpBroker() {
        return helpBroker;
    }

    /**
     * @return the fonts
     */
    public static ResourceBundle getFonts() {
        return fonts;
    }

    /**
     * @return the frame
     */
    public static MainFrame getFrame() {
        // Null until main has created the frame.
        return frame;
    }

    public static ResourceBundle getIcons() {
        return icons;
    }

    /**
     * Returns the application icons of the given size in pixels; any other
     * size gives the default icons.
     *
     * @param iconSize
     *            the icon size in pixels
     * @return The application icons.
     */
    public static ResourceBundle getIcons(final int iconSize) {
        // Only these five sizes have their own bundle; any other size, such as 24, gets the
        // default icons.
        switch (iconSize) {
            case 16:
                return icons16;
            case 22:
                return icons22;
            case 32:
                return icons32;
            case 48:
                return icons48;
            case 64:
                return icons64;
            default:
                return icons;
        }
    }

    /**
     * Returns the small application icons : 16x16 pixel.
     *
     * @return The small application icons.
     */
    public static ResourceBundle getIcons16() {
        return icons16;
    }

    /**
     * Returns the middle size application icons : 22x22 pixel
     *
     * @return The middle size application icons.
     */
    public static ResourceBundle getIcons22() {
        return icons22;
    }

    /**
     * Returns the bigger size application icons : 32x32 pixel
     *
     * @return The big size application icons.
     */
    public static ResourceBundle getIcons32() {
        return icons32;
    }

    /**
     * Returns the big size application icons : 48x48 pixel
     *
     * @return The big size application icons.
     */
    public static ResourceBundle getIcons48() {
        return icons48;
    }

    /**
     * Returns the big size application icons : 64x64 pixel
     *
     * @return The big size application icons.
     */
    public static ResourceBundle getIcons64() {
        return icons64;
    }

    public static ResourceBundle getKeys() {
        return keys;
    }

    public static ResourceBundle getNLSResources() {
        return nlsResources;
    }

    /**
     * @return the properties
     */
    public static Properties getProperties() {
        return properties;
    }

    /**
     * The bold-font and decoration settings must be applied before MainFrame is built, because
     * frames created earlier keep their decoration. The frame gets a desktop and its bounds before
     * it is shown.
     */
    public static void main(final String[] args) {
        if (Desktop.isDesktopSupported()) {
            desktop = Desktop.getDesktop();
        }

        // Disable bold fonts globally
        UIManager.put("swing.boldMetal", Boolean.FALSE);

        // UI with decorated window manner
        JFrame.setDefaultLookAndFeelDecorated(true);

        // Launch main window
        frame = new MainFrame();

        // Add a desktop
        frame.addDesktop();

        // Set dimension and location of JFrame
        frame.setBounds();

        // Show main window
        frame.setVisible(true);
    }
}
