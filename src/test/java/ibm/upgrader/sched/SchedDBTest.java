/*
 * Checks SchedDB's add, get and delete calls and the mapping between task numbers and labels.
 * Fields a frequency does not take come from the clock, so they are checked only by range or
 * against the current year.
 */
package ibm.upgrader.sched;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class SchedDBTest
{

    @Test
    public void storesWhatEachFrequencyTakes()
    {
        // Every date field is given; month 11 is the last month of the year.
        SchedDB.addMachineOnce("eng-pc01", "once", 3, "data", 2030, 11, 31, 23, 59);
        Schedule s = SchedDB.getSchedule("once");
        assertEquals(11, s.getTargetType());
        assertEquals(1, s.getInterval());
        assertEquals(3, s.getEventType());
        assertEquals("data", s.getUserData());
        assertEquals(2030, s.getYear());
        assertEquals(11, s.getMonth());
        assertEquals(31, s.getDayOfMonth());
        assertEquals(23, s.getHour());
        assertEquals(59, s.getMinute());
        // A one-time schedule takes its weekday from today, so only the 1..7 range can be checked.
        assertTrue(s.getDayOfWeek() >= 1 && s.getDayOfWeek() <= 7);

        SchedDB.addGroupHourly("All", "hourly", 2, null, 7);
        s = SchedDB.getSchedule("hourly");
        assertEquals(12, s.getTargetType());
        assertEquals(2, s.getInterval());
        assertEquals("All", s.getTargetName());
        assertEquals(7, s.getMinute());
        // An hourly schedule takes its year from the clock.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), s.getYear());
        assertTrue(s.getMonth() >= 0 && s.getMonth() <= 11);

        SchedDB.delSchedule("once");
        assertNull(SchedDB.getSchedule("once"));
    }

    @Test
    public void eventTypesMapToLabelsAndBack()
    {
        for (int type = 2; type <= 4; type++)
            assertEquals(type, Schedule.getEventType(Schedule.getEventTypeString(type) + "    "));
        assertEquals("Remove Updates", Schedule.getEventTypeString(4));
        assertEquals(-1, Schedule.getEventType("Reboot"));
    }
}
