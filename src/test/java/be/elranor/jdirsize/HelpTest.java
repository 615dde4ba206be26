/*
 * Checks the JavaHelp broker and the About box. The first test opens the help window, then
 * collects the actions from Actions.getActions() together with every public static no-argument
 * method of Actions whose name ends in Action, and requires each action's LONG_DESCRIPTION to be a
 * valid ID in the help set's combined map. The second test collects the texts of the labels and
 * buttons showing on the glass pane, checks the application texts, and closes the box with its
 * Close button.
 */
package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.elranor.jdirsize.actions.Actions;
import be.elranor.jdirsize.gui.AboutFrame;
import be.elranor.jdirsize.gui.MainFrame;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.help.HelpBroker;
import javax.help.Map;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class HelpTest {

    @Test
    void contentsShowsTheHelpWindowAndEveryActionHelpIdIsInTheMap() throws Exception {
        TestApp.start();
        HelpBroker broker = Main.getHelpBroker();
        assertNotNull(broker);
        TestApp.fireAndWait(Actions.getHelpAction());
        try {
            // The map is read only after the broker reports the window displayed.
            TestApp.waitFor(broker::isDisplayed);
            Map map = broker.getHelpSet().getCombinedMap();
            List<Action> actions = new ArrayList<>(Actions.getActions());
            // getMethods lists public methods only; an action found both here and in getActions is
            // simply checked twice.
            for (Method m : Actions.class.getMethods())
                if (Modifier.isStatic(m.getModifiers()) && m.getName().endsWith("Action") && m.getParameterCount() == 0)
                    actions.add((Action) m.invoke(null));
            for (Action action : actions) {
                Object id = action.getValue(Action.LONG_DESCRIPTION);
                assertTrue(id instanceof String && map.isValidID((String) id, broker.getHelpSet()),
                        action.getValue(Action.NAME) + ": " + id);
            }
        } finally {
            // The help window is hidden in finally so that later tests do not find it open.
            TestApp.onEdt(() -> broker.setDisplayed(false));
        }
    }

    @Test
    void aboutShowsTheAppTextsOverTheMainWindowUntilClosed() {
        MainFrame frame = TestApp.start();
        TestApp.fireAndWait(Actions.getAboutAction());
        Container glass = TestApp.onEdt(() -> (Container) frame.getGlassPane());
        // The About frame is expected as the glass pane's first child; anything else fails the
        // cast.
        AboutFrame about = TestApp.onEdt(() -> (AboutFrame) glass.getComponent(0));
        TestApp.waitFor(about::isShowing);
        List<Component> shown = TestApp.onEdt(() -> showing(about, new ArrayList<>()));
        List<String> texts = new ArrayList<>();
        for (Component c : shown)
            texts.add(c instanceof JLabel ? ((JLabel) c).getText() : ((AbstractButton) c).getText());
        String all = String.join("\n", texts);
        for (String s : new String[] { Main.APP_NAME, Main.APP_DESCRIPTION, Main.APP_VERSION, Main.APP_AUTHOR,
                Main.APP_COPYRIGHT, Main.APP_URL })
            assertTrue(all.contains(s), s + " not in " + texts);
        // "Close" is matched literally; if it is absent, indexOf gives -1 and get throws.
        TestApp.onEdt(() -> ((AbstractButton) shown.get(texts.indexOf("Close"))).doClick());
        // Closing must also hide the glass pane the About frame sits on.
        assertFalse(TestApp.onEdt(glass::isVisible));
    }

    /** Collects the showing labels and buttons under c. */
    private static List<Component> showing(Component c, List<Component> found) {
        // The component is added before its children, so the result is in depth-first order.
        if ((c instanceof JLabel || c instanceof AbstractButton) && c.isShowing())
            found.add(c);
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                showing(child, found);
        return found;
    }
}
