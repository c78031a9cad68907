/*
 * Stand-in for the outside JctMsgBox dialog, which can't be had: the icon beside the message, one
 * label a line, and an OK button that closes it.
 */
package com.shafir.jct;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class JctMsgBox extends Dialog implements ActionListener
{

    class IconCanvas extends Canvas
    {

        public void paint(Graphics g)
        {
            g.drawImage(icon, 4, 4, this);
        }

        public Dimension getPreferredSize()
        {
            return new Dimension(40, 40);
        }
    }

    Image icon;

    /**
     * buttons 1 is an OK button, the only kind the callers ask for.
     */
    public JctMsgBox(Frame owner, String message, String title, Image icon, int buttons, boolean modal)
    {
        super(owner, title, modal);
        this.icon = icon;
        Panel text = new Panel(new GridLayout(0, 1));
        int start = 0;
        for (int end; (end = message.indexOf('\n', start)) >= 0; start = end + 1)
            text.add(new Label(message.substring(start, end)));
        text.add(new Label(message.substring(start)));
        add(new IconCanvas(), "West");
        add(text, "Center");
        Panel buttonP = new Panel(new FlowLayout());
        Button okB = new Button("OK");
        okB.addActionListener(this);
        buttonP.add(okB);
        add(buttonP, "South");
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });
    }

    public void actionPerformed(ActionEvent e)
    {
        dispose();
    }
}
