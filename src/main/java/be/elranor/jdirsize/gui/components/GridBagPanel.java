package be.elranor.jdirsize.gui.components;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/** <code>JPanel</code> subclass that provides a panel with the
 * <code>GridBagLayout</code> layout manager. */
public class GridBagPanel extends JPanel {

    /** <code>GridBagLayout</code> object that manages the content of the
     * panel. */
    private GridBagLayout gbl = null;

    /** <code>GridBagConstraints</code> object that holds the GridBagLayout
     * constraints. */
    private GridBagConstraints gbc = null;

    /** Class constructor that initializes this <code>JPanel</code> with the
     * <code>GridBagLayout</code> layout manager. */
    public GridBagPanel() {

        gbl = new GridBagLayout();
        // One constraints object is shared by every add call. Each call sets all of its fields
        // before use.
        gbc = new GridBagConstraints();

        // The layout must be installed here, because add below calls gbl directly.
        setLayout(gbl);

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

        // Weights are ints here, so only whole numbers are possible. Two cells with weight 1 and 3
        // share extra space as one quarter and three quarters.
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

        // The layout keeps its own copy of the constraints, so overwriting the shared gbc on the
        // next call does not change components already added.
        gbl.setConstraints(c, gbc);
        // Resolves to Container.add(Component), not to this overload. The constraints set just
        // above apply.
        add(c);

    }

}
