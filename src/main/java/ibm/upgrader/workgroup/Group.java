/*
 * A named group of machines, holding only its name.
 */
package ibm.upgrader.workgroup;

public class Group
{

    String name;

    public Group(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
