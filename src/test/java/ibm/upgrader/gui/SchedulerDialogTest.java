/*
 * Drives the real Scheduler tab that WorkGroupMgrApp.main builds, pressing buttons and choices by
 * sending AWT events straight to them. The tab and SchedDB are shared by every test, so each test
 * uses its own schedule names. Dialogs that wait for a window use showing, which polls for up to
 * five seconds. The results are checked in SchedDB, in the dialog's fields and in the tab's list.
 */
package ibm.upgrader.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.shafir.jct.JctMsgBox;
import com.shafir.jct.JctSpinButton;

import ibm.upgrader.sched.SchedDB;
import ibm.upgrader.sched.Schedule;

import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Scheduler tab and its dialog, as WorkGroupMgrApp joins them; needs a display (Xvfb).
 */
public class SchedulerDialogTest
{

    /**
     * One tab for the whole class; schedules stored by one test stay visible to the next.
     */
    static ClientSchedTab tab;

    @BeforeClass
    public static void start()
    {
        WorkGroupMgrApp.main(new String[0]);
        Frame[] frames = Frame.getFrames();
        // The last Frame is taken to be the one main just built, and its first component is the
        // tab it added.
        tab = (ClientSchedTab) frames[frames.length - 1].getComponent(0);
    }

    static void press(Button b)
    {
        // Sends the action event directly, with no real click, so it runs on the calling thread.
        b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    static void choose(Choice c, int index)
    {
        c.select(index);
        // select alone raises no ItemEvent, so one is sent to make the dialog react as to a user
        // choice.
        c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(index), ItemEvent.SELECTED));
    }

    static void spin(JctSpinButton sb, boolean up)
    {
        // A press on the top row counts as up and one on the bottom row as down.
        sb.dispatchEvent(new MouseEvent(sb, MouseEvent.MOUSE_PRESSED, 0, 0, 1, up ? 0 : sb.getSize().height - 1, 1, false));
    }

    static void type(SchedulerDialog d, String name)
    {
        d.nameTF.setText(name);
        // The text event is sent as well, so the dialog treats the new text as if it had been
        // typed.
        d.nameTF.dispatchEvent(new TextEvent(d.nameTF, TextEvent.TEXT_VALUE_CHANGED));
    }

    /** The newest showing window of that class, waited for up to five seconds. */
    static Window showing(Class c) throws InterruptedException
    {
        // 100 tries, 50 ms apart, for a five-second wait in all; null if nothing showed.
        for (int i = 0; i < 100; i++, Thread.sleep(50))
        {
            Window[] w = Window.getWindows();
            // Scanning from the end picks the most recently created window.
            for (int j = w.length - 1; j >= 0; j--)
                if (c.isInstance(w[j]) && w[j].isShowing())
                    return w[j];
        }
        return null;
    }

    static SchedulerDialog openNew(int target) throws InterruptedException
    {
        // The index picks the target: below the group count a group, otherwise a machine.
        tab.targetCh.select(target);
        press(tab.newB);
        return (SchedulerDialog) showing(SchedulerDialog.class);
    }

    static boolean listed(String name)
    {
        // Rows begin with the name followed by spaces, so "m-old" does not match a row of
        // "m-older".
        String[] items = tab.eventList.getItems();
        for (int i = 0; i < items.length; i++)
            if (items[i].startsWith(name + " "))
                return true;
        return false;
    }

    @Test
    public void startShowsTheTargets()
    {
        String targets = "";
        for (int i = 0; i < tab.targetCh.getItemCount(); i++)
            targets += tab.targetCh.getItem(i) + ",";
        // Groups come before machines, the default group first under its localized text.
        assertEquals("All Systems,Accounting,Engineering,acct-pc01,eng-pc01,eng-pc02,", targets);
        assertEquals(300, tab.targetCh.getPreferredSize().width);
    }

    @Test
    public void newWeeklyForAMachine() throws Exception
    {
        // Index 4 is the second machine, eng-pc01, so the type is 11.
        SchedulerDialog d = openNew(4);
        type(d, "m-weekly");
        // The choice index is the frequency minus one; index 3 is Weekly, stored as 4.
        choose(d.freqCh, 3);
        spin(d.dowSB, true);
        press(d.schedB);
        Schedule s = SchedDB.getSchedule("m-weekly");
        assertEquals(11, s.getTargetType());
        assertEquals("eng-pc01", s.getTargetName());
        assertEquals(4, s.getInterval());
        assertEquals(d.dayOfWeek, s.getDayOfWeek());
        assertEquals(d.hour, s.getHour());
        assertEquals(d.minute, s.getMinute());
        // Scheduling a valid entry disposes the dialog.
        assertFalse(d.isDisplayable());
        assertTrue(listed("m-weekly"));
    }

    @Test
    public void newForTheDefaultGroupStoresAll() throws Exception
    {
        // Index 0 is the default group, which is shown as "All Systems" but stored as "All".
        SchedulerDialog d = openNew(0);
        type(d, "g-once");
        press(d.schedB);
        Schedule s = SchedDB.getSchedule("g-once");
        assertEquals(12, s.getTargetType());
        assertEquals("All", s.getTargetName());
        assertEquals(1, s.getInterval());
        // Folding year, month and day into year*10000 + month*100 + day lets one assert compare
        // the whole date.
        assertEquals(d.year * 10000 + d.month * 100 + d.dayOfMonth, s.getYear() * 10000 + s.getMonth() * 100 + s.getDayOfMonth());
    }

    @Test
    public void presetTaskAndUserDataAreKept()
    {
        // Opened without the tab, with target type 12 and the task preset to 4.
        SchedulerDialog d = new SchedulerDialog(tab.frame, tab, 12, "Accounting", 4);
        Object data = new Object();
        d.setEventUserData(data);
        type(d, "preset");
        press(d.schedB);
        Schedule s = SchedDB.getSchedule("preset");
        assertEquals(4, s.getEventType());
        assertSame(data, s.getUserData());
    }

    @Test
    public void modifyRenames() throws Exception
    {
        SchedDB.addMachineDaily("eng-pc02", "m-old", 3, null, 5, 30);
        tab.refreshEventList();
        // Rows carry extra text, so the row is found through eventNames.
        tab.eventList.select(tab.eventNames.indexOf("m-old"));
        press(tab.modifyB);
        SchedulerDialog d = (SchedulerDialog) showing(SchedulerDialog.class);
        assertEquals("m-old", d.nameTF.getText());
        // The dialog is filled from the stored schedule, hour 5.
        assertEquals("5", d.hrTF.getText());
        type(d, "m-new");
        // One step up takes the hour from 5 to 6.
        spin(d.hrSB, true);
        press(d.schedB);
        // A renamed schedule replaces the old name rather than adding beside it.
        assertNull(SchedDB.getSchedule("m-old"));
        Schedule s = SchedDB.getSchedule("m-new");
        assertEquals(6, s.getHour());
        assertEquals(3, s.getEventType());
        assertFalse(listed("m-old"));
        assertTrue(listed("m-new"));
    }

    @Test
    public void duplicateNameWarnsAndStoresNothing() throws Exception
    {
        SchedDB.addGroupDaily("Accounting", "dup", 2, null, 1, 2);
        Schedule before = SchedDB.getSchedule("dup");
        final SchedulerDialog d = openNew(3);
        type(d, "dup");
        // The warning box may be modal, so the press runs on the event queue and this thread stays
        // free to find and close the box.
        EventQueue.invokeLater(new Runnable()
        {
            public void run()
            {
                press(d.schedB);
            }
        });
        Window box = showing(JctMsgBox.class);
        assertNotNull(box);
        box.dispose();
        // The same object proves the existing schedule was not replaced.
        assertSame(before, SchedDB.getSchedule("dup"));
        assertTrue(d.isVisible());
        d.dispose();
    }

    @Test
    public void emptyNameDisablesSchedule() throws Exception
    {
        SchedulerDialog d = openNew(1);
        assertFalse(d.schedB.isEnabled());
        type(d, "x");
        assertTrue(d.schedB.isEnabled());
        // A name of spaces only counts as empty.
        type(d, "  ");
        assertFalse(d.schedB.isEnabled());
        d.dispose();
    }

    @Test
    public void frequencyGreysUnusedRows() throws Exception
    {
        SchedulerDialog d = openNew(1);
        assertFalse(d.dowSB.isEnabled());
        assertTrue(d.yrSB.isEnabled());
        // Index 1 is Hourly: only the minute row stays usable.
        choose(d.freqCh, 1);
        assertFalse(d.domSB.isEnabled());
        assertFalse(d.hrLb.isEnabled());
        assertTrue(d.minSB.isEnabled());
        int day = d.dayOfMonth;
        spin(d.domSB, true);
        // Spinning a greyed row leaves its value as it was.
        assertEquals(day, d.dayOfMonth);
        // Index 4 is Monthly: the day of month is usable, the month is not.
        choose(d.freqCh, 4);
        assertTrue(d.domSB.isEnabled());
        assertFalse(d.monSB.isEnabled());
        d.dispose();
    }

    @Test
    public void spinWrapsAndClamps() throws Exception
    {
        SchedulerDialog d = openNew(3);
        while (d.month != 11)
            spin(d.monSB, true);
        // From month 11 one step up wraps to month 0, January.
        spin(d.monSB, true);
        assertEquals("January", d.monTF.getText());
        spin(d.monSB, false);
        assertEquals(11, d.month);
        // Forty steps down stop at 1997 instead of going lower.
        for (int i = 0; i < 40; i++)
            spin(d.yrSB, false);
        assertEquals("1997", d.yrTF.getText());
        // Weekly, so the day-of-week row is usable; past 7 it wraps to Sunday.
        choose(d.freqCh, 3);
        while (d.dayOfWeek != 7)
            spin(d.dowSB, true);
        spin(d.dowSB, true);
        assertEquals("Sunday", d.dowTF.getText());
        d.dispose();
    }

    @Test
    public void helpOpensTheSchedulerPage() throws Exception
    {
        File out = new File("target/help-url.txt");
        out.delete();
        File browser = new File("target/browser.sh");
        FileWriter w = new FileWriter(browser);
        // The script writes the URL to a .part file and renames it, so the test never reads a
        // half-written file.
        w.write("#!/bin/sh\necho \"$1\" > " + out + ".part && mv " + out + ".part " + out + "\n");
        w.close();
        browser.setExecutable(true);
        // Help runs the command named by the browser property, so this script receives the URL.
        System.setProperty("browser", browser.getAbsolutePath());
        SchedulerDialog d = openNew(0);
        press(d.helpB);
        // Waits up to five seconds for the script to run.
        for (int i = 0; i < 100 && !out.exists(); i++)
            Thread.sleep(50);
        File page = new File("help/cxspec2.htm").getAbsoluteFile();
        assertTrue(page.exists());
        // The expected URL is the help file's file: URI with the anchor kept.
        assertEquals(page.toURI() + "#sched_diag", new String(Files.readAllBytes(out.toPath())).trim());
        d.dispose();
    }

    @Test
    public void cancelHidesAndEscapeDisposes() throws Exception
    {
        SchedulerDialog d = openNew(0);
        // Cancel only hides the dialog, while Escape disposes of it.
        press(d.cancelB);
        assertFalse(d.isVisible());
        assertTrue(d.isDisplayable());
        d = openNew(0);
        d.keyPressed(new KeyEvent(d.nameTF, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, (char) 27));
        assertFalse(d.isDisplayable());
    }
}
