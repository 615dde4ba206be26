package be.elranor.jdirsize.gui.components;

import be.elranor.jdirsize.Main;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Represents a <tt>JButton</tt> object that points to an URL. It launches the
 * default web browser when triggered.
 *
 */
public class URLButton extends RolloverButton implements ActionListener {

    /** Contains the <code>URL</code> object that will be executed on this
     * button. */
    private URL url = null;

    /**
     * Init. the button class and set default values for this kind of button.
     *
     * @param url   the URL to link to
     * @param strText   the text of this button
     * @param strToolTip    the tool tip text of this button
     */
    public URLButton(URL url, String strText, String strToolTip) {

        // The RolloverButton setup runs first, and the text is set there.
        super(strText);

        // Register the URL
        this.url = url;

        // Register this class as an action listener to this button
        addActionListener(this);

        // Disable it by default
        setEnabled(false);

        // Set the font and the fore ground color
        setFont((Font) Main.getFonts().getObject("font.label.url"));
        try {
            // The property is a decimal RGB int, and alpha is ignored: "255" gives blue, 0x0000FF.
            // A missing or non-numeric value prints a stack trace and keeps the default
            // foreground.
            setForeground(new Color(Integer.parseInt(Main.getColors().getProperty("color.foreground.label.url"))));
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

        // Register the tool tip text
        setToolTipText(strToolTip);

        // If there is a desktop to work with, apply the actual settings
        if (Main.getDesktop() != null)
            setEnabled(Main.getDesktop().isSupported(Desktop.Action.BROWSE));

    }

    /**
     * Implements <code>ActionListener</code>. Launches the default web
     * navigator.
     */
    public void actionPerformed(ActionEvent e) {

        try {

            // BROWSE is checked again before opening the URL in the default browser.
            if (Main.getDesktop().isSupported(Desktop.Action.BROWSE))
                Main.getDesktop().browse(url.toURI());

        } catch (IOException ioe) {
            // Failures are only printed, and the user sees no message.
            ioe.printStackTrace();
        } catch (URISyntaxException use) {
            use.printStackTrace();
        }

    }

}
