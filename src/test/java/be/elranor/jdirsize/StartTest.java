package be.elranor.jdirsize;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import be.elranor.jdirsize.gui.MainFrame;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startShowsMenusToolBarAndOneTabWithItsFrames() {
        MainFrame frame = TestApp.start();
        TestApp.onEdt(() -> {
            assertEquals(5, frame.getJMenuBar().getMenuCount());
            assertNotNull(frame.getToolBar());
            assertNotNull(frame.getSelectedDesktop().getTableFrame());
        });
    }
}
