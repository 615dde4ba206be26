/*
 * Mouse input adapter that handles no events itself and only holds a preferences frame.
 */
package be.elranor.jdirsize.gui;

import javax.swing.event.MouseInputAdapter;

class FrameMouseAdapterTwo extends MouseInputAdapter
{
  final PreferencesFrame frame;

  FrameMouseAdapterTwo(PreferencesFrame frame)
  {
    this.frame = frame;
  }
}
