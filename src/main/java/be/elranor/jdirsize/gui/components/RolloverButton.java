package be.elranor.jdirsize.gui.components;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Rollover buttons are push buttons that, by default, shows just a small
 * image. By moving the mouse on the button a border around it appears giving
 * the appearance for the user that it is an actual button
 *
 */
public class RolloverButton extends JButton implements MouseListener {

    /**
     * Initializes this rollover button with no text but by setting various
     * properties on it.
     */
    public RolloverButton() {

        // The button listens to its own mouse events so its border and fill can follow the
        // pointer.
        addMouseListener(this);

        // Paint no border around the button at the beginning
        setBorderPainted(false);

        // Make the button content area transparent
        setContentAreaFilled(false);

        // Remove the button focus represented by a border painted around the
        // button display area text when the button is selected
        setFocusPainted(false);

        // Draw the button when the cursor pass it
        setRolloverEnabled(true);

    }

    /**
     * Constructs a rollover button initialized with the text displayed by the
     * <code>String</code> object from the argument. By default the text is
     * drawn just below the image, if there is one, and vertically and
     * horizontally aligned in the center of the button display area.
     *
     * @param strText   the text to be displayed on the button
     */
    public RolloverButton(String strText) {

        // Runs the rollover setup before the text is set.
        this();

        // Set the text displayed on the button
        setText(strText);

    }

    /**
     * Sets the specified action as the button action.
     *
     * @param a the action to attach with this button
     */
    public RolloverButton(Action a) {
        this();
        // The action is set after the rollover setup, and the button takes its text and icon from
        // the action.
        setAction(a);
    }

    /**
     * Implements <code>MouseListener</code>.
     */
    public void mouseClicked(MouseEvent e) {}

    /**
     * Implements <code>MouseListener</code>.
     */
    public void mouseEntered(MouseEvent e) {
        // While the pointer is over the button it shows as a normal raised button.
        setBorderPainted(true);
        setContentAreaFilled(true);
    }

    /**
     * Implements <code>MouseListener</code>.
     */
    public void mouseExited(MouseEvent e) {
        // Leaving returns the button to the flat, borderless look set in the constructor.
        setBorderPainted(false);
        setContentAreaFilled(false);
    }

    /**
     * Implements <code>MouseListener</code>.
     */
    public void mousePressed(MouseEvent e) {}

    /**
     * Implements <code>MouseListener</code>.
     */
    public void mouseReleased(MouseEvent e) {}

}
