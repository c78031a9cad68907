/*
 * Stand-in for the outside JctGroupBox widget, which can't be had: a Panel that draws a frame, with
 * its title where it is not empty, around what is added to it.
 */
package com.shafir.jct;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

public class JctGroupBox extends Panel
{

    int style;
    Insets margins;
    String title;

    /**
     * style 1 draws an etched frame, any other a plain one; the other ints are the top, left,
     * bottom and right insets added inside the frame.
     */
    public JctGroupBox(int style, int top, int left, int bottom, int right, String title)
    {
        this.style = style;
        this.title = title;
        margins = new Insets(top + 8, left + 8, bottom + 8, right + 8);
    }

    public Insets getInsets()
    {
        if (title.length() == 0)
            return margins;
        return new Insets(margins.top + 8, margins.left, margins.bottom, margins.right);
    }

    public void paint(Graphics g)
    {
        Dimension d = getSize();
        FontMetrics fm = g.getFontMetrics();
        int top = title.length() == 0 ? 3 : fm.getAscent() / 2;
        g.setColor(Color.gray);
        g.drawRect(3, top, d.width - 8, d.height - top - 5);
        if (style == 1)
        {
            g.setColor(Color.white);
            g.drawRect(4, top + 1, d.width - 8, d.height - top - 5);
        }
        if (title.length() > 0)
        {
            g.setColor(getBackground());
            g.fillRect(8, 0, fm.stringWidth(title) + 4, fm.getHeight());
            g.setColor(getForeground());
            g.drawString(title, 10, fm.getAscent());
        }
        super.paint(g);
    }
}
