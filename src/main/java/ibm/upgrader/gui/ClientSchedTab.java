/*
 * Builds the Scheduler tab and opens the scheduler dialog from it. The target choice is filled
 * once, with the group names followed by the machine names, so the boundary groupCount tells
 * groups from machines by index. refreshEventList rebuilds the visible list and the parallel
 * eventNames vector from SchedDB. New passes the selected target and its type to the dialog, and
 * Modify passes the selected stored Schedule, after first recording which of the two it was.
 */
package ibm.upgrader.gui;

import ibm.upgrader.sched.SchedDB;
import ibm.upgrader.sched.Schedule;
import ibm.upgrader.workgroup.GroupsDB;
import ibm.upgrader.workgroup.NLSStrings;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The Scheduler tab: a choice of targets (the groups, then the machines), the list of schedules,
 * and New and Modify, which open SchedulerDialog.
 */
class ClientSchedTab extends Panel implements ActionListener
{

    Frame frame;
    Choice targetCh;
    /**
     * Number of leading entries in targetCh that are groups; indexes from groupCount on are
     * machines.
     */
    int groupCount;
    List eventList;
    /**
     * Holds the bare schedule name for each row of eventList, at the same index, since each row
     * also carries task and target text.
     */
    Vector eventNames;
    Button newB;
    Button modifyB;
    /**
     * True when the latest dialog was opened by Modify, false when opened by New; it is set just
     * before each dialog is created.
     */
    boolean modifyEvent;

    ClientSchedTab(Frame parent)
    {
        frame = parent;
        setLayout(new BorderLayout());
        Panel targetP = new Panel(new FlowLayout(FlowLayout.LEFT));
        targetP.add(new Label(NLSStrings.getString("clienttab.schedtab.label", "Scheduler")));
        targetP.add(new Label(NLSStrings.getString("sched.target.label", "Target") + ": "));
        targetCh = new StatusChoice();
        Vector groups = GroupsDB.getGroupNames();
        // Group names are added first, the default group among them at index 0, so this count
        // marks where the machines start.
        groupCount = groups.size();
        for (int i = 0; i < groupCount; i++)
            targetCh.addItem((String) groups.elementAt(i));
        for (Enumeration e = GroupsDB.getMachineNames().elements(); e.hasMoreElements();)
            targetCh.addItem((String) e.nextElement());
        targetP.add(targetCh);
        add(targetP, "North");
        add(eventList = new List(), "Center");
        Panel buttonP = new Panel(new FlowLayout(FlowLayout.RIGHT));
        buttonP.add(newB = new Button(NLSStrings.getString("sched.new.label", "New")));
        newB.addActionListener(this);
        buttonP.add(modifyB = new Button(NLSStrings.getString("sched.modify.label", "Modify")));
        modifyB.addActionListener(this);
        add(buttonP, "South");
        // Fills the list at creation, so schedules already in SchedDB show before any dialog is
        // used.
        refreshEventList();
    }

    boolean isModifyEvent()
    {
        return modifyEvent;
    }

    void setModifyEvent(boolean modify)
    {
        modifyEvent = modify;
    }

    /**
     * Refills the list from SchedDB: name, task and target on each line.
     */
    void refreshEventList()
    {
        eventList.removeAll();
        // The list and the vector are emptied and refilled together, which keeps row i naming
        // eventNames element i.
        eventNames = new Vector();
        for (Enumeration e = SchedDB.getSchedules(); e.hasMoreElements();)
        {
            Schedule s = (Schedule) e.nextElement();
            eventNames.addElement(s.getEventName());
            eventList.add(s.getEventName() + "   " + Schedule.getEventTypeString(s.getEventType()) + "   " + s.getTargetName());
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == newB)
        {
            setModifyEvent(false);
            // Target type is 12 for a group index and 11 for a machine one; with three groups
            // (groupCount 3), index 4 gives 11.
            new SchedulerDialog(frame, this, targetCh.getSelectedIndex() < groupCount ? 12 : 11, targetCh.getSelectedItem());
        } else
        if (e.getSource() == modifyB && eventList.getSelectedIndex() >= 0)
        {
            setModifyEvent(true);
            // The name comes from eventNames because the visible row also holds the task and the
            // target.
            new SchedulerDialog(frame, this, SchedDB.getSchedule((String) eventNames.elementAt(eventList.getSelectedIndex())));
        }
    }
}
