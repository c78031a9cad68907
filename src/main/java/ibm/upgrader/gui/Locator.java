/*
 * Centres a component over a rectangle using its current size; a component larger than the
 * rectangle gets a negative offset.
 */
package ibm.upgrader.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

class Locator
{

    /**
     * Places c at the centre of bounds.
     */
    static void center(Rectangle bounds, Component c)
    {
        Dimension d = c.getSize();
        c.setLocation(bounds.x + (bounds.width - d.width) / 2, bounds.y + (bounds.height - d.height) / 2);
    }
}
