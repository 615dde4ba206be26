package be.elranor.jdirsize.gui.components;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.Desktop;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JInternalFrame;

/**
 * This class is to be subclassed before being used to start an internal frame.
 * It stores and restores the window location and size through the
 * application properties.
 */
public abstract class InternalFrame extends JInternalFrame implements ComponentListener {

    /** Desktop to install the new window to and where it will be displaying
     * later. */
    private Desktop desktop = null;

    // ==================================================
    // User preferred bounds
    // --------------------------------------------------

    /** User preferred window X location. */
    private int x = -1;

    /** User preferred window Y location. */
    private int y = -1;

    /** User preferred window width. */
    private int width = -1;

    /** User preferred window height. */
    private int height = -1;

    // ==================================================
    // Default properties values
    // --------------------------------------------------

    /** Default X value if user preferences have not yet been set. */
    private static int dflt_X = 0;

    /** Default Y value if user preferences have not yet been set. */
    private static int dflt_Y = 0;

    // ==================================================
    // Display properties entries
    // --------------------------------------------------

    /**
     * The property key using to store the user preferred window X location. If
     * not initialized, the default X location will be set.
     */
    private String pref_X = null;

    /**
     * The property key using to store the user preferred window Y location. If
     * not initialized, the default Y location will be set.
     */
    private String pref_Y = null;

    /**
     * The property key using to store the user preferred window width. If not
     * initialized, the optimum window width will be set.
     */
    private String pref_Width = null;

    /**
     * The property key using to store the user preferred window height. If not
     * initialized, the optimum window height will be set.
     */
    private String pref_Height = null;

    /**
     * Creates an internal frame object specifying the desktop on which to
     * install the new window to and the title that the internal frame will
     * show. The current default x and y parameters will be kept.
     *
     * @param desktop   desktop to install the new window to and where it will
     *        be displaying later
     * @param title the title of the new internal frame
     * @param strPref_X the user preferred x parameter to apply
     * @param strPref_Y the user preferred y parameter to apply
     * @param strPref_W the user preferred width parameter to apply
     * @param strPref_H the user preferred height parameter to apply
     */
    public InternalFrame(Desktop desktop, String title, String strPref_X, String strPref_Y, String strPref_W, String strPref_H) {
        // dflt_X and dflt_Y are static, so this passes the defaults last set by any frame built
        // earlier, or 0,0 if none was.
        this(desktop, title, dflt_X, dflt_Y, strPref_X, strPref_Y, strPref_W, strPref_H);
    }

    /**
     * Creates an internal frame object specifying the desktop on which to
     * install the new window to, the title that the internal frame will show,
     * the default x/y parameters, the user preferred x/y parameters and the
     * user preferred width/height parameters.
     *
     * @param desktop   desktop to install the new window to and where it will
     *        be displaying later
     * @param title the title of the new internal frame
     * @param iDflt_X   default x parameter to apply if the user preference has
     *        not yet been set
     * @param iDflt_Y   default y parameter to apply if the user preference has
     *        not yet been set
     * @param strPref_X the user preferred x parameter to apply
     * @param strPref_Y the user preferred y parameter to apply
     * @param strPref_W the user preferred width parameter to apply
     * @param strPref_H the user preferred height parameter to apply
     */
    public InternalFrame(Desktop desktop, String title, int iDflt_X, int iDflt_Y, String strPref_X, String strPref_Y, String strPref_W, String strPref_H) {

        this.desktop = desktop;

        // Init. default parameters
        InternalFrame.dflt_X = iDflt_X;
        // Static fields: this changes the fallback location used by setBounds on every frame,
        // including frames created earlier.
        InternalFrame.dflt_Y = iDflt_Y;

        // Init. the user preferred properties
        this.pref_X = strPref_X;
        this.pref_Y = strPref_Y;
        this.pref_Width = strPref_W;
        this.pref_Height = strPref_H;

        // Set the default user preferred properties values
        try {
            // Each key must be non-null, because Properties rejects null keys. A missing or
            // non-numeric value makes parseInt throw NumberFormatException, which is ignored, so
            // the field stays -1.
            x = Integer.parseInt(Main.getProperties().getProperty(this.pref_X));
        } catch (NumberFormatException nfe) {}

        try {
            y = Integer.parseInt(Main.getProperties().getProperty(this.pref_Y));
        } catch (NumberFormatException nfe) {}

        try {
            width = Integer.parseInt(Main.getProperties().getProperty(this.pref_Width));
        } catch (NumberFormatException nfe) {}

        try {
            height = Integer.parseInt(Main.getProperties().getProperty(this.pref_Height));
        } catch (NumberFormatException nfe) {}

        // Registered only after the stored bounds are read, so any later move or resize writes the
        // current bounds back.
        addComponentListener(this);

        setClosable(true);
        // A closed frame is disposed, not hidden.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);

        // Set the internal frame title
        setTitle(title);

    }

    /**
     * Returns the <code>Desktop</code> object that was specified on this
     * internal frame.
     *
     * @return  the desktop that displays this internal frame
     */
    public Desktop getDesktop() {
        return desktop;
    }

    /**
     * Sets user preferences as bounds. Falls back to the default location
     * and the packed size when no preference has been stored.
     */
    public void setBounds() {

        // -1 means unset, and both coordinates are needed. A stored value of -1 is treated as
        // unset. x, y, width and height are read only once, in the constructor, so calling this
        // again restores those bounds, not later moves.
        if (x != -1 && y != -1)
            setLocation(x, y);
        else
            setLocation(dflt_X, dflt_Y);

        // Without a stored width and height the frame takes its packed size.
        if (width != -1 && height != -1)
            setSize(width, height);
        else
            pack();

    }

    /**
     * Implements {@code ComponentListener}.
     */
    public void componentHidden(ComponentEvent e) {}

    /**
     * Implements {@code ComponentListener}.
     */
    public void componentMoved(ComponentEvent e) {

        // Every move rewrites all four keys, so position and size are always stored together.
        Main.getProperties().setProperty(pref_X, String.valueOf(getX()));
        Main.getProperties().setProperty(pref_Y, String.valueOf(getY()));
        Main.getProperties().setProperty(pref_Width, String.valueOf(getWidth()));
        Main.getProperties().setProperty(pref_Height, String.valueOf(getHeight()));

    }

    /**
     * Implements {@code ComponentListener}.
     */
    public void componentResized(ComponentEvent e) {

        // Same as componentMoved, so a resize also saves the location.
        Main.getProperties().setProperty(pref_X, String.valueOf(getX()));
        Main.getProperties().setProperty(pref_Y, String.valueOf(getY()));
        Main.getProperties().setProperty(pref_Width, String.valueOf(getWidth()));
        Main.getProperties().setProperty(pref_Height, String.valueOf(getHeight()));

    }

    /**
     * Implements <code>ComponentListener</code>.
     */
    public void componentShown(ComponentEvent e) {}

}
