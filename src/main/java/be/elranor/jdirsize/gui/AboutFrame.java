/*
 * Builds the about box as a fixed-size internal frame. The constructor wires a Close action into a
 * button panel, adds the content from createFramePanel, and then sizes and centres the frame with
 * setBounds. The glass panel passed in is hidden by the internalFrameClosed listener, so it goes
 * away whether the frame is closed by the Close button or by the title bar. setBounds centres
 * against the main frame's current size, so the frame is placed where Main.getFrame() is when the
 * about box is built.
 */
package be.elranor.jdirsize.gui;

import be.elranor.jdirsize.Main;
import be.elranor.jdirsize.gui.components.DialogButtonPanel;
import be.elranor.jdirsize.gui.components.DialogContentPanel;
import be.elranor.jdirsize.gui.components.URLButton;
import be.elranor.jdirsize.util.Util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * About dialog shown as an internal frame over the given glass panel: the application name,
 * description, version, author, copyright and a link to the web site. Closing the frame hides the
 * glass panel, so the main window takes input again.
 */
public final class AboutFrame extends JInternalFrame
{
  private static final String ICON = "about";
  private static final String ICON_CLOSE = "close";
  /**
   * The caller's panel; this frame never shows it and only hides it once the frame is closed.
   */
  private JPanel glass = null;

  public AboutFrame(JPanel glass)
  {
    this.glass = glass;

    AbstractAction closeAction = new AbstractAction()
    {
      public void actionPerformed(ActionEvent event)
      {
        // Disposing fires internalFrameClosed, which hides the glass panel.
        AboutFrame.this.doDefaultCloseAction();
      }
    };
    closeAction.putValue(Action.NAME, Util.getText("component.button.close"));

    closeAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("component.button.close.tip"));

    closeAction.putValue(Action.SMALL_ICON, (ImageIcon)Main.getIcons22().getObject(ICON_CLOSE));

    // The Close button of this panel is also made the root pane's default button below, so Enter
    // closes the frame too.
    DialogButtonPanel pnlButtons = new DialogButtonPanel(DialogButtonPanel.CLOSE, new Action[] { closeAction });

    // Reached from the Close button and from the title-bar close button.
    addInternalFrameListener(new InternalFrameAdapter()
    {
      public void internalFrameClosed(InternalFrameEvent event)
      {
        AboutFrame.this.glass.setVisible(false);
      }
    });
    getContentPane().add(createFramePanel(), BorderLayout.CENTER);
    getContentPane().add(pnlButtons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(pnlButtons.getCloseButton());
    setTitle(Util.getText("frame.about.title"));
    // DISPOSE_ON_CLOSE makes a close dispose the frame, and disposing is what fires
    // internalFrameClosed; only hiding the frame would leave the glass panel shown.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setClosable(true);
    setIconifiable(false);
    setMaximizable(false);
    setResizable(false);
    setBounds();
  }

  private JPanel createFramePanel()
  {
    DialogContentPanel panel = new DialogContentPanel(DialogContentPanel.GRIDBAG, BorderFactory.createEmptyBorder(12, 12, 0, 12));

    JLabel lblName = new JLabel(Main.APP_NAME);
    // Bold at 1.5 times the label's own font size, e.g. 12 pt becomes 18 pt.
    lblName.setFont(lblName.getFont().deriveFont(Font.BOLD, lblName.getFont().getSize2D() * 1.5F));

    URLButton btnURL = null;
    // A malformed APP_URL leaves btnURL null: the stack trace is printed and the link row is not
    // added, while the rest of the panel is still built.
    try {
      btnURL = new URLButton(new URL(Main.APP_URL), Main.APP_URL, Util.getText("frame.about.url.tip"));
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }

    panel.add(new JLabel((ImageIcon)Main.getIcons32().getObject(ICON)), 0, 0, 1, 6, 0, 0, GridBagConstraints.NONE, GridBagConstraints.NORTH, 0, 0, 0, 12, 0, 0);
    panel.add(lblName, 1, 0, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 6, 0, 0, 0);
    panel.add(new JLabel(Main.APP_DESCRIPTION), 1, 1, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 6, 0, 0, 0);
    panel.add(new JLabel(Util.getText("frame.about.version") + " " + Main.APP_VERSION), 1, 2, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 0, 0, 0, 0);
    panel.add(new JLabel(Util.getText("frame.about.author") + " " + Main.APP_AUTHOR), 1, 3, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 0, 0, 0, 0);
    panel.add(new JLabel(Main.APP_COPYRIGHT), 1, 4, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 0, 0, 0, 0);
    if (btnURL != null) {
      panel.add(btnURL, 1, 5, 1, 1, 100, 100, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 6, 0, 0, 0, 0, 0);
    }
    return panel;
  }

  /**
   * Gives the frame its preferred size, centred in the main frame.
   */
  public void setBounds()
  {
    // pack must run first, because the centring reads getWidth and getHeight; e.g. a main frame of
    // 800x600 and a packed size of 300x200 give the location (250, 200).
    pack();
    setLocation((Main.getFrame().getWidth() - getWidth()) / 2, (Main.getFrame().getHeight() - getHeight()) / 2);
  }
}
