/*
 * Keeps every schedule in one shared Vector, at most one per name, in the order they were stored.
 * Each public add method fixes the target type and the frequency and passes -1 for the fields that
 * frequency ignores; the private add fills those from one reading of the clock, removes any
 * schedule of the same name, then appends the new one. Lookups scan the Vector by name.
 */
package ibm.upgrader.sched;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The schedule store, in memory, keyed by the schedule's name. The add calls take a machine
 * (target type 11) or a group (12) and the fields their frequency uses; the fields it does not
 * use are set from the current date and time.
 */
public class SchedDB
{

    /**
     * Shared by every caller; names stay unique because add deletes a schedule of the same name
     * before appending.
     */
    static Vector schedules = new Vector();

    public static Schedule getSchedule(String name)
    {
        for (Enumeration e = schedules.elements(); e.hasMoreElements();)
        {
            Schedule s = (Schedule) e.nextElement();
            if (s.getEventName().equals(name))
                return s;
        }
        // Null when no schedule has that name.
        return null;
    }

    public static void delSchedule(String name)
    {
        // When the name is absent, getSchedule gives null and removeElement finds nothing to
        // remove, so the store is left unchanged.
        schedules.removeElement(getSchedule(name));
    }

    public static Enumeration getSchedules()
    {
        // The enumeration walks the live Vector, not a copy.
        return schedules.elements();
    }

    /**
     * Stores one schedule; a field passed as -1 is taken from now.
     */
    private static void add(int tt, String target, String name, int type, Object data, int freq,
            int year, int month, int dayOfMonth, int dayOfWeek, int hour, int minute)
    {
        // A single Calendar reading gives every defaulted field the same instant, so minute and
        // hour cannot come from different moments.
        Calendar now = Calendar.getInstance();
        Schedule s = new Schedule(name, type, tt, target, freq, data);
        s.year = year >= 0 ? year : now.get(Calendar.YEAR);
        s.month = month >= 0 ? month : now.get(Calendar.MONTH);
        s.dayOfMonth = dayOfMonth >= 0 ? dayOfMonth : now.get(Calendar.DAY_OF_MONTH);
        s.dayOfWeek = dayOfWeek >= 0 ? dayOfWeek : now.get(Calendar.DAY_OF_WEEK);
        s.hour = hour >= 0 ? hour : now.get(Calendar.HOUR_OF_DAY);
        s.minute = minute >= 0 ? minute : now.get(Calendar.MINUTE);
        // Replacing by name also moves the schedule to the end, so a re-added schedule is listed
        // last.
        delSchedule(name);
        schedules.addElement(s);
    }

    public static void addMachineOnce(String target, String name, int type, Object data, int year, int month, int dayOfMonth, int hour, int minute)
    {
        // The weekday is passed as -1, so it is today's weekday, not the weekday of the date
        // given.
        add(11, target, name, type, data, 1, year, month, dayOfMonth, -1, hour, minute);
    }

    public static void addGroupOnce(String target, String name, int type, Object data, int year, int month, int dayOfMonth, int hour, int minute)
    {
        add(12, target, name, type, data, 1, year, month, dayOfMonth, -1, hour, minute);
    }

    public static void addMachineHourly(String target, String name, int type, Object data, int minute)
    {
        // Only the minute is kept; for a call with minute 7 made at 14:05, the stored hour is 14
        // and the minute 7.
        add(11, target, name, type, data, 2, -1, -1, -1, -1, -1, minute);
    }

    public static void addGroupHourly(String target, String name, int type, Object data, int minute)
    {
        add(12, target, name, type, data, 2, -1, -1, -1, -1, -1, minute);
    }

    public static void addMachineDaily(String target, String name, int type, Object data, int hour, int minute)
    {
        add(11, target, name, type, data, 3, -1, -1, -1, -1, hour, minute);
    }

    public static void addGroupDaily(String target, String name, int type, Object data, int hour, int minute)
    {
        add(12, target, name, type, data, 3, -1, -1, -1, -1, hour, minute);
    }

    public static void addMachineWeekly(String target, String name, int type, Object data, int dayOfWeek, int hour, int minute)
    {
        // dayOfWeek uses the Calendar numbering, 1 for Sunday to 7 for Saturday.
        add(11, target, name, type, data, 4, -1, -1, -1, dayOfWeek, hour, minute);
    }

    public static void addGroupWeekly(String target, String name, int type, Object data, int dayOfWeek, int hour, int minute)
    {
        add(12, target, name, type, data, 4, -1, -1, -1, dayOfWeek, hour, minute);
    }

    public static void addMachineMonthly(String target, String name, int type, Object data, int dayOfMonth, int hour, int minute)
    {
        add(11, target, name, type, data, 5, -1, -1, dayOfMonth, -1, hour, minute);
    }

    public static void addGroupMonthly(String target, String name, int type, Object data, int dayOfMonth, int hour, int minute)
    {
        add(12, target, name, type, data, 5, -1, -1, dayOfMonth, -1, hour, minute);
    }

    public static void addMachineYearly(String target, String name, int type, Object data, int month, int dayOfMonth, int hour, int minute)
    {
        // The year is always the current one; month is 0-based, so 11 is the last month.
        add(11, target, name, type, data, 6, -1, month, dayOfMonth, -1, hour, minute);
    }

    public static void addGroupYearly(String target, String name, int type, Object data, int month, int dayOfMonth, int hour, int minute)
    {
        add(12, target, name, type, data, 6, -1, month, dayOfMonth, -1, hour, minute);
    }
}
