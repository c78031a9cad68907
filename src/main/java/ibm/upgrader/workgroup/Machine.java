/*
 * A single machine of a workgroup, holding only its name.
 */
package ibm.upgrader.workgroup;

public class Machine
{

    String name;

    public Machine(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
