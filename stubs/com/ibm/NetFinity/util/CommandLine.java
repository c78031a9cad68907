/*
 * Stand-in for the outside CommandLine class, which can't be had: it gives the program's install
 * folder, here the folder the program was started from.
 */
package com.ibm.NetFinity.util;

import java.io.File;

public class CommandLine
{

    /**
     * The install folder, ending with the file separator.
     */
    public static String EXEPath()
    {
        return System.getProperty("user.dir") + File.separator;
    }
}
