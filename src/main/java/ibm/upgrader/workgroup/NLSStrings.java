package ibm.upgrader.workgroup;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The localized texts of the program. The bundle holds only what the code's own defaults don't
 * give; every other key falls back to the caller's English default.
 */
public class NLSStrings
{

    /**
     * Loaded when the class first initializes; a missing bundle makes the class fail to
     * initialize.
     */
    static ResourceBundle bundle = ResourceBundle.getBundle("ibm.upgrader.workgroup.WorkGroupStrings");

    public static String getString(String key, String def)
    {
        try
        {
            return bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            return def;
        }
    }
}
