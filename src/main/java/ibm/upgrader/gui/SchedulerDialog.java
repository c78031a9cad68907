/*
 * A modeless AWT dialog that collects a named schedule (task, frequency and date and time fields)
 * for one machine or group and saves it through SchedDB. Each constructor fills the shared fields
 * before createInputForm runs, because that method reads them to build the form and then shows the
 * dialog. Each spin button's SpinAdjustmentAdapter steps one shared int field and mirrors it in a
 * read-only text field. The frequency Choice greys out the fields its schedule type does not use.
 * Pressing Schedule checks the name, removes the old entry when modifying, calls the SchedDB add
 * method for the chosen frequency, then disposes the dialog and refreshes the tab.
 */
package ibm.upgrader.gui;

import com.ibm.NetFinity.util.CommandLine;
import com.shafir.jct.JctGroupBox;
import com.shafir.jct.JctMsgBox;
import com.shafir.jct.JctSpinButton;

import ibm.upgrader.sched.SchedDB;
import ibm.upgrader.sched.Schedule;
import ibm.upgrader.tools.Help;
import ibm.upgrader.tools.Util;
import ibm.upgrader.workgroup.GroupsDB;
import ibm.upgrader.workgroup.NLSStrings;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Calendar;
import java.util.StringTokenizer;

public class SchedulerDialog extends Dialog implements ActionListener,
        ItemListener, TextListener, WindowListener, KeyListener
{

    /**
     * Listens to one spin button and works out which one fired by comparing e.getAdjustable() with
     * the dialog's spin fields. It steps the matching outer field, wraps it to its range and
     * writes the result into the text field it was built with.
     */
    class SpinAdjustmentAdapter implements AdjustmentListener
    {

        /**
         * The read-only field of the row this adapter belongs to; createControl passes in the
         * field built beside the spin button.
         */
        TextField ivText;

        SpinAdjustmentAdapter(TextField tf)
        {
            ivText = tf;
        }

        public void adjustmentValueChanged(AdjustmentEvent e)
        {
            int direction = 0;
            // Any other adjustment type leaves direction at 0, so the field is only rewritten with
            // its current value.
            if (e.getAdjustmentType() == AdjustmentEvent.UNIT_INCREMENT)
                direction = 1;
            else if (e.getAdjustmentType() == AdjustmentEvent.UNIT_DECREMENT)
                direction = -1;
            // Buttons are told apart by identity, so this needs the spin fields that createControl
            // assigns after the adapter is attached.
            if (e.getAdjustable() == domSB)
            {
                dayOfMonth += direction;
                // Day of month cycles through 1..31 whatever the month: 31 + 1 gives 1, and 1 - 1
                // gives 0, which becomes 31.
                if (dayOfMonth > 31)
                    dayOfMonth = 1;
                else
                if (dayOfMonth <= 0)
                    dayOfMonth = 31;
                ivText.setText(String.valueOf(dayOfMonth));
            } else
            if (e.getAdjustable() == dowSB)
            {
                dayOfWeek += direction;
                // Day of week uses Calendar.DAY_OF_WEEK numbering 1..7, so 7 + 1 wraps to 1 and is
                // shown as weekDays[0], Sunday in the default list.
                if (dayOfWeek > 7)
                    dayOfWeek = 1;
                if (dayOfWeek < 1)
                    dayOfWeek = 7;
                ivText.setText(weekDays[dayOfWeek - 1]);
            } else
            if (e.getAdjustable() == yrSB)
            {
                year += direction;
                // Year has only a lower bound: a decrement at 1997 stays at 1997, and increments
                // have no upper limit.
                if (year < 1997)
                    year = 1997;
                ivText.setText(String.valueOf(year));
            } else
            if (e.getAdjustable() == monSB)
            {
                month += direction;
                // Month is zero-based like Calendar.MONTH: 11 + 1 wraps to 0 and shows
                // monthNames[0].
                if (month > 11)
                    month = 0;
                if (month < 0)
                    month = 11;
                ivText.setText(monthNames[month]);
            } else
            if (e.getAdjustable() == hrSB)
            {
                // Hour wraps through 0..23 and minute through 0..59, in the same way as month.
                hour += direction;
                if (hour > 23)
                    hour = 0;
                if (hour < 0)
                    hour = 23;
                ivText.setText(String.valueOf(hour));
            } else
            if (e.getAdjustable() == minSB)
            {
                minute += direction;
                if (minute > 59)
                    minute = 0;
                if (minute < 0)
                    minute = 59;
                ivText.setText(String.valueOf(minute));
            }
        }
    }

    /**
     * Event type code. The values 2, 3 and 4 select task items 0, 1 and 2 in createControl.
     */
    int schedTask;
    /**
     * Frequency, one-based: 1 Onetime through 6 Yearly, always freqCh's selected index plus one.
     */
    int schedFreq;
    /**
     * 12 is looked up as a group when the form is built, and 11 is saved through the addMachine
     * methods. So 11 means a machine and 12 a group in both places.
     */
    int targetType;
    String schedTaskStr;
    /**
     * Name of the schedule being edited. It is empty for a new one and is compared with the typed
     * name to detect a rename or pick the entry to delete.
     */
    String schedName;
    String targetName;
    /**
     * Passed unchanged to the SchedDB add call, so setEventUserData has to be called before
     * Schedule is pressed to have any effect.
     */
    Object userData;
    boolean isDomSet;
    Panel controlBox;
    Button schedB;
    Button cancelB;
    Button helpB;
    JctSpinButton domSB;
    JctSpinButton womSB;
    JctSpinButton dowSB;
    JctSpinButton monSB;
    JctSpinButton yrSB;
    JctSpinButton hrSB;
    JctSpinButton minSB;
    TextField domTF;
    TextField womTF;
    TextField dowTF;
    TextField monTF;
    TextField yrTF;
    TextField hrTF;
    TextField minTF;
    TextField nameTF;
    Choice taskCh;
    Choice freqCh;
    Label yrLb;
    Label monLb;
    Label domLb;
    Label dowLb;
    Label hrLb;
    Label minLb;
    /**
     * Schedule fields shared by the spin adapter and actionPerformed. They hold -1 until
     * initialize or the edited event fills them.
     */
    int month;
    int year;
    int dayOfMonth;
    int dayOfWeek;
    int hour;
    int minute;
    /**
     * Filled by loadResourceStrings and indexed by dayOfWeek - 1 and month.
     */
    String weekDays[];
    String monthNames[];
    Frame thisParent;
    ClientSchedTab clientSchedTab;

    /**
     * Builds a form for a new schedule of the given event type on target tname. The dialog is
     * already visible when the constructor returns.
     */
    SchedulerDialog(Frame parent, ClientSchedTab cst, int tt, String tname, int eventType)
    {
        super(parent, NLSStrings.getString("toolbar.eventsched.label", "Event Scheduler"), false);
        schedTask =  2;
        schedName = "";
        isDomSet = true;
        month = -1;
        year = -1;
        dayOfMonth = -1;
        dayOfWeek = -1;
        hour = -1;
        minute = -1;
        weekDays = new String[7];
        monthNames = new String[12];
        addWindowListener(this);
        thisParent = parent;
        clientSchedTab = cst;
        schedFreq = 1;
        // Overrides the default task of 2 set above.
        schedTask = eventType;
        schedTaskStr = Schedule.getEventTypeString(schedTask);
        targetType = tt;
        targetName = tname;
        loadResourceStrings();
        initialize();
        createInputForm();
    }

    /**
     * Same as the constructor above, with the task fixed at 2.
     */
    SchedulerDialog(Frame parent, ClientSchedTab cst, int tt, String tname)
    {
        super(parent, NLSStrings.getString("toolbar.eventsched.label", "Event Scheduler"), false);
        schedTask =  2;
        schedName = "";
        isDomSet = true;
        month = -1;
        year = -1;
        dayOfMonth = -1;
        dayOfWeek = -1;
        hour = -1;
        minute = -1;
        weekDays = new String[7];
        monthNames = new String[12];
        addWindowListener(this);
        thisParent = parent;
        clientSchedTab = cst;
        schedFreq = 1;
        schedTask = 2;
        schedTaskStr = Schedule.getEventTypeString(schedTask);
        targetType = tt;
        targetName = tname;
        loadResourceStrings();
        initialize();
        createInputForm();
    }

    /**
     * Edit constructor: it skips initialize and copies every schedule field from selectedEvent, so
     * the form shows the stored date and time. A non-empty schedName lets actionPerformed find and
     * delete the old entry.
     */
    SchedulerDialog(Frame parent, ClientSchedTab cst, Schedule selectedEvent)
    {
        super(parent, NLSStrings.getString("toolbar.eventsched.label", "Event Scheduler"), false);
        schedTask =  2;
        schedName = "";
        isDomSet = true;
        month = -1;
        year = -1;
        dayOfMonth = -1;
        dayOfWeek = -1;
        hour = -1;
        minute = -1;
        weekDays = new String[7];
        monthNames = new String[12];
        addWindowListener(this);
        thisParent = parent;
        clientSchedTab = cst;
        loadResourceStrings();
        schedFreq = selectedEvent.getInterval();
        schedName = selectedEvent.getEventName();
        schedTask = selectedEvent.getEventType();
        targetType = selectedEvent.getTargetType();
        targetName = selectedEvent.getTargetName();
        dayOfMonth = selectedEvent.getDayOfMonth();
        dayOfWeek = selectedEvent.getDayOfWeek();
        month = selectedEvent.getMonth();
        year = selectedEvent.getYear();
        hour = selectedEvent.getHour();
        minute = selectedEvent.getMinute();
        createInputForm();
    }

    /**
     * Splits the comma-separated localized lists into the fixed arrays. The lists are expected to
     * hold seven and twelve names in Sunday-first and January-first order, matching Calendar
     * numbering.
     */
    private void loadResourceStrings()
    {
        String weekText = NLSStrings.getString("sched.weeks.label", "Sunday,Monday,Tuesday,Wednesday,Thursday,Friday,Saturday");
        StringTokenizer weekSt = new StringTokenizer(weekText, ",");
        for (int i = 0; weekSt.hasMoreTokens(); i++)
            weekDays[i] = weekSt.nextToken();

        String monthText = NLSStrings.getString("sched.months.label", "January,February,March,April,May,June,July,August,September,October,November,December");
        StringTokenizer monthsSt = new StringTokenizer(monthText, ",");
        for (int j = 0; monthsSt.hasMoreTokens(); j++)
            monthNames[j] = monthsSt.nextToken();

    }

    // Defaults the schedule to three minutes from now.
    private void initialize()
    {
        Calendar rightNow = Calendar.getInstance();
        // Calendar.add carries into larger fields, so 23:58 on December 31 becomes 00:01 on
        // January 1 of the next year.
        rightNow.add(Calendar.MINUTE, 3);
        dayOfWeek = rightNow.get(Calendar.DAY_OF_WEEK);
        month = rightNow.get(Calendar.MONTH);
        year = rightNow.get(Calendar.YEAR);
        dayOfMonth = rightNow.get(Calendar.DAY_OF_MONTH);
        hour = rightNow.get(Calendar.HOUR_OF_DAY);
        minute = rightNow.get(Calendar.MINUTE);
    }

    /**
     * The object is kept as-is and handed to SchedDB when the schedule is saved.
     */
    public void setEventUserData(Object o)
    {
        userData = o;
    }

    /**
     * Builds the three areas (header rows, date and time rows, buttons), sets the initial greying
     * and shows the dialog. The fields and the name arrays must already be set.
     */
    private void createInputForm()
    {
        Util.log("DBG: sel=" + targetName);
        String sel;
        // Only the display name comes from GroupsDB; targetName itself is what gets saved.
        if (targetType == 12)
            sel = GroupsDB.getGroup(targetName).getName();
        else
            sel = GroupsDB.getMachine(targetName).getName();
        setLayout(new BorderLayout());
        Container p1 = new JctGroupBox(1, 2, 2, 0, 0, "");
        p1.setLayout(new GridLayout(0, 2));
        // The negative kinds are header rows: -1 is the editable name, -2 the read-only target, -3
        // the task Choice and -4 the frequency Choice. Kinds 1..6 are spin rows.
        p1.add(createControl("sched.name.label", "Name", String.valueOf(schedName), -1));
        p1.add(createControl("sched.target.label", "Target", String.valueOf(sel), -2));
        p1.add(createControl("sched.task.label", "Task", "", -3));
        p1.add(createControl("sched.frequency.label", "Frequency", "", -4));
        add(p1, "North");
        Container p2 = new JctGroupBox(1, 2, 2, 0, 0, "");
        p2.setLayout(new GridLayout(0, 2));
        // In a two-column grid this order pairs day of month with day of week, month with hour,
        // and year with minute.
        p2.add(createControl("sched.dayofmonth.label", "DayOfMonth", String.valueOf(dayOfMonth), 1));
        // Indexing requires dayOfWeek in 1..7 and month in 0..11, as Calendar supplies them.
        p2.add(createControl("sched.dayofweek.label", "DayOfWeek", weekDays[dayOfWeek - 1], 2));
        p2.add(createControl("sched.month.label", "Month", monthNames[month], 3));
        p2.add(createControl("sched.hour.label", "Hour", String.valueOf(hour), 4));
        p2.add(createControl("sched.year.label", "Year", String.valueOf(year), 5));
        p2.add(createControl("sched.minute.label", "Minute", String.valueOf(minute), 6));
        add(p2, "Center");
        controlBox = new Panel(new FlowLayout(FlowLayout.RIGHT));
        controlBox.add(schedB = new Button(NLSStrings.getString("sched.schedule.label", "Schedule")));
        // A new schedule starts with an empty name, so Schedule starts disabled until
        // textValueChanged sees a non-blank name.
        if (nameTF != null && nameTF.getText().trim().length() == 0)
            schedB.setEnabled(false);
        schedB.addActionListener(this);
        schedB.addKeyListener(this);
        controlBox.add(cancelB = new Button(NLSStrings.getString("sched.cancel.label", "Cancel")));
        cancelB.addActionListener(this);
        cancelB.addKeyListener(this);
        controlBox.add(helpB = new Button(NLSStrings.getString("dialog.help.label", "Help")));
        helpB.addActionListener(this);
        helpB.addKeyListener(this);
        add(controlBox, "South");
        setSize(550, 240);
        setResizable(false);
        Locator.center(thisParent.getBounds(), this);
        nameTF.requestFocus();
        // A synthetic event applies the greying for the initial frequency. It must come after all
        // six spin rows exist, because enableInputField uses their labels and fields.
        itemStateChanged(new ItemEvent(freqCh, ItemEvent.ITEM_STATE_CHANGED, freqCh, ItemEvent.SELECTED));
        // Shown last so the dialog appears fully built. Being modeless, it does not block the
        // constructor.
        setVisible(true);
    }

    public Dimension PreferredSize()
    {
        // Always returns 530 by 250; the superclass result is dropped.
        super.preferredSize();
        return new Dimension(530, 250);
    }

    /**
     * Builds one row: a right-aligned label plus a field or Choice in a one-by-two grid, wrapped
     * in a panel with a spin button or a spacer. It records the parts in the dialog's fields
     * according to cKind.
     */
    private Panel createControl(String rName, String rLabel, String strContents, int cKind)
    {
        String textS = NLSStrings.getString(rName, rLabel);
        String textS1 = textS + ": ";
        Label l1 = new Label(textS1, Label.RIGHT);
        Container valP = new Panel(new GridLayout(1, 2));
        valP.add(l1);
        TextField f1 = null;
        // Every kind except the two Choices gets a text field, and only the name row is editable.
        // Spin rows change only through their adapter, which keeps the text and the int field in
        // step.
        if (cKind != -3 && cKind != -4)
        {
            f1 = new TextField(strContents);
            f1.addKeyListener(this);
            f1.setBackground(Color.white);
            if (cKind == -1 || cKind == -2)
                f1.setColumns(15);
            else
                f1.setColumns(11);
            if (cKind != -1)
                f1.setEditable(false);
            valP.add(f1);
        }
        if (cKind == -3)
        {
            Choice c1 = new Choice();
            c1.addKeyListener(this);
            String discText = NLSStrings.getString("menu.discovery.label", "Discover Updates");
            String applText = NLSStrings.getString("menu.apply.label", "Apply Updates");
            String remText = NLSStrings.getString("menu.remove.label", "Remove Updates");
            c1.addItem(discText);
            // The trailing spaces only pad the item; actionPerformed trims the selection before
            // Schedule.getEventType.
            c1.addItem(applText + "    ");
            c1.addItem(remText + "    ");
            valP.add(c1);
            taskCh = c1;
            // Any other task code leaves the first item selected, since an AWT Choice selects the
            // first item added.
            if (schedTask == 2)
                taskCh.select(0);
            else
            if (schedTask == 3)
                taskCh.select(1);
            else
            if (schedTask == 4)
                taskCh.select(2);
            else
                System.out.println("SchedulerDialog: should not be here!!");
        } else
        if (cKind == -4)
        {
            Choice c1 = new Choice();
            // Only the frequency Choice gets an item listener, so it alone drives
            // itemStateChanged.
            c1.addItemListener(this);
            c1.addKeyListener(this);
            String onceText = NLSStrings.getString("sched.frequency.once.label", "Onetime");
            String hourlyText = NLSStrings.getString("sched.frequency.hourly.label", "Hourly");
            String dailyText = NLSStrings.getString("sched.frequency.daily.label", "Daily");
            String weeklyText = NLSStrings.getString("sched.frequency.weekly.label", "Weekly");
            String monthText = NLSStrings.getString("sched.frequency.monthly.label", "Monthly");
            String yearText = NLSStrings.getString("sched.frequency.yearly.label", "Yearly");
            c1.addItem(onceText + "               ");
            c1.addItem(hourlyText + "                ");
            c1.addItem(dailyText + "                 ");
            c1.addItem(weeklyText + "                ");
            c1.addItem(monthText + "               ");
            c1.addItem(yearText + "                ");
            valP.add(c1);
            freqCh = c1;
            // schedFreq must lie in 1..6; Choice.select rejects an index outside the six items.
            freqCh.select(schedFreq - 1);
        }
        Panel spbP = new Panel();
        spbP.add(valP);
        JctSpinButton jsb = null;
        // Only spin rows get a spin button, and its adapter writes into this row's text field f1.
        if (cKind > 0)
        {
            jsb = new JctSpinButton(2);
            jsb.addAdjustmentListener(new SpinAdjustmentAdapter(f1));
            spbP.add(jsb);
        } else
        {
            // A blank label stands where spin rows have their spin button.
            spbP.add(new Label("  "));
        }
        // Kinds -2, -3 and -4 keep nothing here; the two Choices were stored above, and the target
        // field is not kept.
        switch (cKind)
        {
        case -1: 
            nameTF = f1;
            nameTF.addTextListener(this);
            break;

        case 1:
            domSB = jsb;
            domTF = f1;
            domLb = l1;
            break;

        case 2:
            dowSB = jsb;
            dowTF = f1;
            dowLb = l1;
            break;

        case 3:
            monSB = jsb;
            monTF = f1;
            monLb = l1;
            break;

        case 4:
            hrSB = jsb;
            hrTF = f1;
            hrLb = l1;
            break;

        case 5:
            yrSB = jsb;
            yrTF = f1;
            yrLb = l1;
            break;

        case 6:
            minSB = jsb;
            minTF = f1;
            minLb = l1;
            break;
        }
        return spbP;
    }

    /**
     * Shows err in a message box titled with the Scheduler label, sized 325 by 125.
     */
    private void displayWarning(String err)
    {
        JctMsgBox msgBox = new JctMsgBox(WorkGroupMgrApp.getFrame(this), err, NLSStrings.getString("clienttab.schedtab.label", "Scheduler"), WorkGroupMgrApp.getImage("gifs/Exclamation.gif"), 1, true);
        msgBox.resize(325, 125);
        msgBox.setResizable(false);
        msgBox.show();
    }

    /**
     * For each frequency, enables just the fields its SchedDB call uses. For example, Weekly
     * (index 3, case 4) enables day of week, hour and minute, the same arguments addGroupWeekly
     * takes.
     */
    public void itemStateChanged(ItemEvent ie)
    {
        if (ie.getSource() == freqCh)
        {
            switch (freqCh.getSelectedIndex() + 1)
            {
            case 1:
                enableInputField(1, true);
                enableInputField(2, false);
                enableInputField(3, true);
                enableInputField(4, true);
                enableInputField(5, true);
                enableInputField(6, true);
                break;

            case 2:
                enableInputField(1, false);
                enableInputField(2, false);
                enableInputField(3, false);
                enableInputField(4, false);
                enableInputField(5, false);
                enableInputField(6, true);
                break;

            case 3:
                enableInputField(1, false);
                enableInputField(2, false);
                enableInputField(3, false);
                enableInputField(4, true);
                enableInputField(5, false);
                enableInputField(6, true);
                break;

            case 4:
                enableInputField(1, false);
                enableInputField(2, true);
                enableInputField(3, false);
                enableInputField(4, true);
                enableInputField(5, false);
                enableInputField(6, true);
                break;

            case 5:
                enableInputField(1, true);
                enableInputField(2, false);
                enableInputField(3, false);
                enableInputField(4, true);
                enableInputField(5, false);
                enableInputField(6, true);
                break;

            case 6:
                enableInputField(1, true);
                enableInputField(2, false);
                enableInputField(3, true);
                enableInputField(4, true);
                enableInputField(5, false);
                enableInputField(6, true);
                break;
            }
        }
    }

    /**
     * Field numbers are the spin-row kinds 1..6. The text fields stay non-editable and only change
     * colour; the label and spin button are really enabled or disabled. Greyed fields keep their
     * values.
     */
    private void enableInputField(int field, boolean enabled)
    {
        Color background;
        Color labelColor;
        if (enabled)
        {
            background = Color.white;
            labelColor = Color.black;
        } else
        {
            background = Color.lightGray;
            labelColor = Color.lightGray.brighter();
        }
        switch (field)
        {
        case 1:
            domLb.setEnabled(enabled);
            domTF.setBackground(background);
            domTF.setForeground(labelColor);
            enableSpinButton(domSB, enabled);
            break;

        case 2:
            dowLb.setEnabled(enabled);
            dowTF.setBackground(background);
            dowTF.setForeground(labelColor);
            enableSpinButton(dowSB, enabled);
            break;

        case 3:
            monLb.setEnabled(enabled);
            monTF.setBackground(background);
            monTF.setForeground(labelColor);
            enableSpinButton(monSB, enabled);
            break;

        case 4:
            hrLb.setEnabled(enabled);
            hrTF.setBackground(background);
            hrTF.setForeground(labelColor);
            enableSpinButton(hrSB, enabled);
            break;

        case 5:
            yrLb.setEnabled(enabled);
            yrTF.setBackground(background);
            yrTF.setForeground(labelColor);
            enableSpinButton(yrSB, enabled);
            break;

        case 6:
            minLb.setEnabled(enabled);
            minTF.setBackground(background);
            minTF.setForeground(labelColor);
            enableSpinButton(minSB, enabled);
            break;
        }
    }

    private void enableSpinButton(JctSpinButton jsb, boolean enable)
    {
        jsb.setEnabled(enable);
    }

    /**
     * Keeps Schedule disabled while the name is empty or only spaces.
     */
    public void textValueChanged(TextEvent e)
    {
        if (e.getSource() == nameTF)
        {
            if (nameTF.getText().trim().length() == 0)
                schedB.setEnabled(false);
            else
                schedB.setEnabled(true);
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == helpB)
        {
            // The help page is opened from a help folder under the program's executable path.
            String fileURL = CommandLine.EXEPath() + "help\\cxspec2.htm#sched_diag";
            (new Help()).gotoPage(fileURL, true);
        } else
        if (e.getSource() == schedB)
        {
            System.out.println("DBG: hit the schedule.");
            // A changed name, or any name for a new schedule, must not clash with another stored
            // schedule; on a clash the dialog warns and stays open.
            if (!schedName.equals(nameTF.getText().trim()) && SchedDB.getSchedule(nameTF.getText().trim()) != null)
            {
                displayWarning(NLSStrings.getString("sched.exists.text", "\n\nSchedule already exists with this name.\n    Please enter a new Schedule name"));
                return;
            }
            // In modify mode the old entry is removed under its old name before the new one is
            // added, and the mode flag is cleared.
            if (clientSchedTab != null && clientSchedTab.isModifyEvent())
            {
                SchedDB.delSchedule(schedName);
                clientSchedTab.setModifyEvent(false);
            } else
            if (SchedDB.getSchedule(nameTF.getText().trim()) != null)
            {
                displayWarning(NLSStrings.getString("sched.exists.text", "\n\nSchedule already exists with this name.\n    Please enter a new Schedule name"));
                return;
            }
            schedName = nameTF.getText().trim();
            // Trimming strips the padding added in createControl, so the text matches what
            // Schedule.getEventType looks up.
            schedTaskStr = taskCh.getSelectedItem().trim();
            schedTask = Schedule.getEventType(schedTaskStr);
            schedFreq = freqCh.getSelectedIndex() + 1;
            targetName = targetName.trim();
            // The localized default group name is stored as All.
            if (targetName.equals(NLSStrings.getString("default.group.text", "")))
                targetName = "All";
            // Each frequency passes only the fields it needs and ignores the rest, matching the
            // greying in itemStateChanged.
            switch (schedFreq)
            {
            case 1:
                // Type 11 goes to the machine methods; every other type is saved as a group.
                if (targetType == 11)
                    SchedDB.addMachineOnce(targetName, schedName, schedTask, userData, year, month, dayOfMonth, hour, minute);
                else
                {
                    System.out.println("DBG: adding the schedule.");
                    SchedDB.addGroupOnce(targetName, schedName, schedTask, userData, year, month, dayOfMonth, hour, minute);
                }
                break;

            case 2:
                if (targetType == 11)
                    SchedDB.addMachineHourly(targetName, schedName, schedTask, userData, minute);
                else
                    SchedDB.addGroupHourly(targetName, schedName, schedTask, userData, minute);
                break;

            case 3:
                if (targetType == 11)
                    SchedDB.addMachineDaily(targetName, schedName, schedTask, userData, hour, minute);
                else
                    SchedDB.addGroupDaily(targetName, schedName, schedTask, userData, hour, minute);
                break;

            case 4:
                if (targetType == 11)
                    SchedDB.addMachineWeekly(targetName, schedName, schedTask, userData, dayOfWeek, hour, minute);
                else
                    SchedDB.addGroupWeekly(targetName, schedName, schedTask, userData, dayOfWeek, hour, minute);
                break;

            case 5:
                if (targetType == 11)
                    SchedDB.addMachineMonthly(targetName, schedName, schedTask, userData, dayOfMonth, hour, minute);
                else
                    SchedDB.addGroupMonthly(targetName, schedName, schedTask, userData, dayOfMonth, hour, minute);
                break;

            case 6:
                if (targetType == 11)
                    SchedDB.addMachineYearly(targetName, schedName, schedTask, userData, month, dayOfMonth, hour, minute);
                else
                    SchedDB.addGroupYearly(targetName, schedName, schedTask, userData, month, dayOfMonth, hour, minute);
                break;
            }
            setVisible(false);
            dispose();
            // The tab is refreshed after disposal so its list includes the saved schedule.
            if (clientSchedTab != null)
                clientSchedTab.refreshEventList();
        } else
        if (e.getSource() == cancelB)
        {
            // Cancel only hides the dialog and saves nothing; the tab is just revalidated and
            // repainted.
            setVisible(false);
            if (clientSchedTab != null)
            {
                clientSchedTab.validate();
                clientSchedTab.repaint();
            }
        }
    }

    public void windowClosing(WindowEvent e)
    {
        // Closing the window disposes the dialog without saving or refreshing the tab.
        dispose();
    }

    /**
     * The remaining WindowListener methods are required by the interface and do nothing.
     */
    public void windowOpened(WindowEvent windowevent)
    {
    }

    public void windowClosed(WindowEvent windowevent)
    {
    }

    public void windowIconified(WindowEvent windowevent)
    {
    }

    public void windowDeiconified(WindowEvent windowevent)
    {
    }

    public void windowActivated(WindowEvent windowevent)
    {
    }

    public void windowDeactivated(WindowEvent windowevent)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }

    // Escape closes the dialog.
    public void keyPressed(KeyEvent e)
    {
        // The listener is registered on the text fields, both Choices and the three buttons, so
        // Escape works wherever focus is. Like closing the window, it saves nothing.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            dispose();
    }

    public void keyReleased(KeyEvent keyevent)
    {
    }
}
