/*
 * Reads the group and machine lists of groups.properties once, on the first call of any getter,
 * and keeps them in shared static Vectors. The default group is put first in the group list under
 * its localized text, and getGroup maps the stored key "All" onto that entry. Lookups return fresh
 * Group or Machine objects only for names in the lists.
 */
package ibm.upgrader.workgroup;

import com.ibm.NetFinity.util.CommandLine;

import ibm.upgrader.tools.Util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The groups and machines of groups.properties in the install folder, read once. The default
 * group comes first; it is stored as "All" and shown under default.group.text.
 */
public class GroupsDB
{

    /**
     * Both stay null until load runs; a non-null groupNames marks the lists as loaded.
     */
    static Vector groupNames;
    static Vector machineNames;

    private static void load()
    {
        if (groupNames != null)
            return;
        Properties p = new Properties();
        try
        {
            FileInputStream in = new FileInputStream(CommandLine.EXEPath() + "groups.properties");
            p.load(in);
            in.close();
        }
        catch (IOException e)
        {
            // An unreadable or missing file is logged and loading goes on with empty properties,
            // giving just the default group and no machines.
            Util.log("GroupsDB: " + e);
        }
        groupNames = list(p.getProperty("groups", ""));
        // The default group always sits at index 0, ahead of the groups from the file.
        groupNames.insertElementAt(NLSStrings.getString("default.group.text", ""), 0);
        machineNames = list(p.getProperty("machines", ""));
    }

    private static Vector list(String names)
    {
        Vector v = new Vector();
        // Empty tokens are skipped and each name is trimmed, so "a, b,,c" gives a, b and c.
        StringTokenizer st = new StringTokenizer(names, ",");
        while (st.hasMoreTokens())
            v.addElement(st.nextToken().trim());
        return v;
    }

    public static Vector getGroupNames()
    {
        load();
        return groupNames;
    }

    public static Vector getMachineNames()
    {
        load();
        return machineNames;
    }

    public static Group getGroup(String name)
    {
        // The stored key "All" returns the default group under its shown name.
        if ("All".equals(name))
            return new Group((String) getGroupNames().elementAt(0));
        return getGroupNames().contains(name) ? new Group(name) : null;
    }

    public static Machine getMachine(String name)
    {
        return getMachineNames().contains(name) ? new Machine(name) : null;
    }
}
