/*
 * Stand-in for the outside JctSpinButton widget, which can't be had: an up and a down arrow. A
 * click on the upper half sends UNIT_INCREMENT to the AdjustmentListeners, one on the lower half
 * UNIT_DECREMENT; disabled, it sends nothing.
 */
package com.shafir.jct;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Adjustable;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;

public class JctSpinButton extends Canvas implements Adjustable
{

    AdjustmentListener listener;
    int value;

    /**
     * The style has one look here.
     */
    public JctSpinButton(int style)
    {
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(15, 22);
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        repaint();
    }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        int mid = d.height / 2;
        g.setColor(isEnabled() ? Color.black : Color.gray);
        g.fillPolygon(new int[] {2, d.width - 2, d.width / 2}, new int[] {mid - 2, mid - 2, 2}, 3);
        g.fillPolygon(new int[] {2, d.width - 2, d.width / 2}, new int[] {mid + 2, mid + 2, d.height - 2}, 3);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        if (e.getID() == MouseEvent.MOUSE_PRESSED && isEnabled() && listener != null)
        {
            int type = e.getY() < getSize().height / 2 ? AdjustmentEvent.UNIT_INCREMENT : AdjustmentEvent.UNIT_DECREMENT;
            value += type == AdjustmentEvent.UNIT_INCREMENT ? 1 : -1;
            listener.adjustmentValueChanged(new AdjustmentEvent(this, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, type, value));
        }
        super.processMouseEvent(e);
    }

    public void addAdjustmentListener(AdjustmentListener l)
    {
        listener = AWTEventMulticaster.add(listener, l);
    }

    public void removeAdjustmentListener(AdjustmentListener l)
    {
        listener = AWTEventMulticaster.remove(listener, l);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int v)
    {
        value = v;
    }

    // The rest of Adjustable: a spin button has no range, increments or thumb.

    public int getOrientation()
    {
        return VERTICAL;
    }

    public int getMinimum()
    {
        return Integer.MIN_VALUE;
    }

    public void setMinimum(int min)
    {
    }

    public int getMaximum()
    {
        return Integer.MAX_VALUE;
    }

    public void setMaximum(int max)
    {
    }

    public int getUnitIncrement()
    {
        return 1;
    }

    public void setUnitIncrement(int u)
    {
    }

    public int getBlockIncrement()
    {
        return 1;
    }

    public void setBlockIncrement(int b)
    {
    }

    public int getVisibleAmount()
    {
        return 0;
    }

    public void setVisibleAmount(int v)
    {
    }
}
