package ibm.upgrader.sched;

import ibm.upgrader.workgroup.NLSStrings;

/**
 * One schedule entry. The event type is the task (2 Discover, 3 Apply, 4 Remove Updates), the
 * target type 11 a machine or 12 a group, the interval the frequency 1 Onetime, 2 Hourly, 3 Daily,
 * 4 Weekly, 5 Monthly or 6 Yearly. month is 0..11 and dayOfWeek 1..7, 1 being Sunday.
 */
public class Schedule
{

    String eventName;
    int eventType;
    int targetType;
    String targetName;
    /**
     * The frequency code, 1 to 6; nothing here checks the range.
     */
    int interval;
    int year;
    int month;
    int dayOfMonth;
    int dayOfWeek;
    int hour;
    int minute;
    Object userData;

    /**
     * Date and time fields stay 0 here; SchedDB.add fills them in.
     */
    Schedule(String name, int type, int tt, String target, int freq, Object data)
    {
        eventName = name;
        eventType = type;
        targetType = tt;
        targetName = target;
        interval = freq;
        userData = data;
    }

    /**
     * The task's label, as the scheduler's task choice shows it.
     */
    public static String getEventTypeString(int type)
    {
        switch (type)
        {
        case 2:
            return NLSStrings.getString("menu.discovery.label", "Discover Updates");

        case 3:
            return NLSStrings.getString("menu.apply.label", "Apply Updates");

        case 4:
            return NLSStrings.getString("menu.remove.label", "Remove Updates");
        }
        // Any other type gives an empty label.
        return "";
    }

    /**
     * The task of a label, or -1 where the label names none.
     */
    public static int getEventType(String label)
    {
        // The label is trimmed and compared with the texts of the current locale; a null label
        // throws.
        for (int type = 2; type <= 4; type++)
            if (getEventTypeString(type).equals(label.trim()))
                return type;
        return -1;
    }

    public String getEventName()
    {
        return eventName;
    }

    public int getEventType()
    {
        return eventType;
    }

    public int getTargetType()
    {
        return targetType;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public int getInterval()
    {
        return interval;
    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public int getDayOfMonth()
    {
        return dayOfMonth;
    }

    public int getDayOfWeek()
    {
        return dayOfWeek;
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinute()
    {
        return minute;
    }

    public Object getUserData()
    {
        return userData;
    }
}
