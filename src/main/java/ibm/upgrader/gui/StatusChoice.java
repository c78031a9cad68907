/*
 * A Choice whose preferred width is fixed at 300 pixels, keeping the superclass's preferred
 * height.
 */
package ibm.upgrader.gui;

import java.awt.Choice;
import java.awt.Dimension;

class StatusChoice extends Choice
{

    public StatusChoice()
    {
    }

    public Dimension getPreferredSize()
    {
        Dimension result = super.getPreferredSize();
        result.width = 300;
        return result;
    }
}
