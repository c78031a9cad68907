/*
 * Checks GroupsDB against the groups.properties of the working folder and NLSStrings' fallback to
 * the caller's default.
 */
package ibm.upgrader.workgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WorkgroupTest
{

    @Test
    public void groupsDBReadsGroupsProperties()
    {
        assertEquals("Engineering", GroupsDB.getGroup("Engineering").getName());
        assertEquals("eng-pc02", GroupsDB.getMachine("eng-pc02").getName());
        // The key "All" and the shown name both give the default group.
        assertEquals("All Systems", GroupsDB.getGroup("All").getName());
        assertEquals("All Systems", GroupsDB.getGroup("All Systems").getName());
        // Groups and machines are separate lists, so a machine name is not a group.
        assertNull(GroupsDB.getGroup("eng-pc02"));
        assertNull(GroupsDB.getMachine("Engineering"));
    }

    @Test
    public void nlsStringsFallsBackToTheDefault()
    {
        // The bundle gives this text, so the empty default is not used.
        assertEquals("All Systems", NLSStrings.getString("default.group.text", ""));
        assertEquals("Scheduler", NLSStrings.getString("clienttab.schedtab.label", "Scheduler"));
    }
}
