package ibm.upgrader.gui;

import com.ibm.NetFinity.util.CommandLine;

import ibm.upgrader.workgroup.NLSStrings;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The program's start: the main window with the Scheduler tab.
 */
public class WorkGroupMgrApp
{

    public static void main(String args[])
    {
        Frame frame = new Frame(NLSStrings.getString("app.title", "Workgroup Manager"));
        // The tab is the frame's first component; SchedulerDialogTest fetches it with
        // getComponent(0).
        frame.add(new ClientSchedTab(frame), "Center");
        frame.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                // Closing the window ends the whole JVM.
                System.exit(0);
            }
        });
        frame.setSize(640, 400);
        frame.setVisible(true);
    }

    /**
     * The Frame that holds c, or null.
     */
    public static Frame getFrame(Component c)
    {
        // A null c, or a component outside any Frame, gives null.
        while (c != null && !(c instanceof Frame))
            c = c.getParent();
        return (Frame) c;
    }

    /**
     * The image file of that name in the install folder.
     */
    public static Image getImage(String name)
    {
        // The Toolkit loads the image later, so a missing file is not reported here.
        return Toolkit.getDefaultToolkit().getImage(CommandLine.EXEPath() + name);
    }
}
