package be.elranor.jdirsize.gui.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * JPanel for dialog content whose layout is chosen by a type constant. The constraint-taking add
 * overload works only on panels built with GRIDBAG.
 */
public class DialogContentPanel extends JPanel {

    /** Bordered content pane */
    public static final int BORDER = 1;

    /** Left flow aligned content pane */
    public static final int FLOWLEFT = 2;

    /** Gridbag content pane */
    public static final int GRIDBAG = 3;

    /** <code>GridBagConstraints</code> object that holds the GridBagLayout
     * constraints. */
    private GridBagConstraints gbc = null;

    /** <code>GridBagLayout</code> object that manages the content of the
     * panel. */
    private GridBagLayout gbl = null;

    /** Class constructor that initializes this <code>JPanel</code> object. */
    public DialogContentPanel() {}

    /**
     * Default constructor of this class that needs a custom border object.
     *
     * @param border    the custom border
     */
    public DialogContentPanel(Border border) {
        // The default JPanel layout is kept and gbl and gbc stay null, so the constraint-taking
        // add throws a NullPointerException on this panel.
        setBorder(border);
    }

    /** Initializes this <code>JPanel</code> with the layout given by the
     * type and no border.
     *
     * @param type  panel type
     */
    public DialogContentPanel(int type) {
        this(type, null);
    }

    /**
     * Initializes this <code>JPanel</code> object. The layout is determined
     * by the <code>type</code> argument. The <code>border</code> argument
     * specifies which custom border the panel should got, can be
     * <code>null</code>.
     *
     * @param type  panel type
     * @param border    the border to paint, can be null
     */
    public DialogContentPanel(int type, Border border) {

        // A null border is accepted and leaves the panel without a border.
        setBorder(border);

        // A type other than the three constants keeps the default JPanel layout, and gbl and gbc
        // stay null.
        switch (type) {

            case BORDER:
                setLayout(new BorderLayout());
                break;

            case FLOWLEFT:
                setLayout(new FlowLayout(FlowLayout.LEFT));
                break;

            case GRIDBAG:
                // One constraints object is shared by every add call. Each call sets all of its
                // fields before use.
                gbl = new GridBagLayout();
                gbc = new GridBagConstraints();

                setLayout(gbl);
                break;

        }

    }

    /**
     * Adds a component to this panel and sets its GridBag constraints.
     *
     * @param c the component to add on this panel
     * @param x the cell containing the left side of the component
     * @param y the cell at the top side of the component
     * @param w the number of cells in a row for the component's display area
     * @param h the number of cells in a column for the component's display
     *        area
     * @param dx the weight distribution of the component horizontally
     * @param dy the weight distribution of the component vertically
     * @param fil Applied on small components that occupy an overly large area
     *        to make them larger. There is 4 possible values :
     *        <ul>
     *          <li>GridBagConstraints.BOTH</li>
     *          <li>GridBagConstraints.HORIZONTAL</li>
     *          <li>GridBagConstraints.NONE</li>
     *          <li>GridBagConstraints.VERTICAL</li>
     *        </ul>
     * @param anc The alignment of the component in its display area :
     *        <ul>
     *          <li>GridBagConstraints.CENTER</li>
     *          <li>GridBagConstraints.EAST</li>
     *          <li>GridBagConstraints.NORTH</li>
     *          <li>GridBagConstraints.NORTHEAST</li>
     *          <li>GridBagConstraints.NORTHWEST</li>
     *          <li>GridBagConstraints.SOUTH</li>
     *          <li>GridBagConstraints.SOUTHEAST</li>
     *          <li>GridBagConstraints.SOUTHWEST</li>
     *          <li>GridBagConstraints.WEST</li>
     *        </ul>
     * @param it the top inset
     * @param il the left inset
     * @param ib the bottom inset
     * @param ir the right inset
     * @param ipx Sets the horizontal padding.
     * @param ipy Sets the vertical padding.
     */
    public void add(Component c, int x, int y, int w, int h, int dx, int dy, int fil, int anc, int it, int il, int ib, int ir, int ipx, int ipy) {

        // Requires a panel built with GRIDBAG. Weights are ints here, so only whole numbers are
        // possible; two cells with weight 1 and 3 get a quarter and three quarters of the extra
        // space.
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth = w;
        gbc.gridheight = h;
        gbc.weightx = dx;
        gbc.weighty = dy;
        gbc.fill = fil;
        gbc.anchor = anc;
        gbc.insets = new Insets(it, il, ib, ir);
        gbc.ipadx = ipx;
        gbc.ipady = ipy;

        // The layout keeps its own copy of the constraints, so later calls that overwrite the
        // shared gbc do not move components already added.
        gbl.setConstraints(c, gbc);
        // Resolves to Container.add(Component), not to this overload, and the constraints set
        // above apply.
        add(c);

    }

}
