package ibm.upgrader.tools;

public class Util
{

    /**
     * Writes a debug line to standard output.
     */
    public static void log(String line)
    {
        // No timestamp or level is added.
        System.out.println(line);
    }
}
