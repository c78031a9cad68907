package ibm.upgrader.tools;

import java.io.File;
import java.io.IOException;

/**
 * Opens help pages in the web browser: the command named by the system property "browser"
 * (xdg-open by default), run with the page's URL.
 */
public class Help
{

    /**
     * With local true, page is a file path written with \ separators, with an optional #anchor;
     * it is opened as the file: URL of that file, anchor kept.
     */
    public void gotoPage(String page, boolean local)
    {
        String url = page;
        if (local)
        {
            String anchor = "";
            int i = page.indexOf('#');
            if (i >= 0)
            {
                anchor = page.substring(i);
                page = page.substring(0, i);
            }
            // toURI makes a relative path absolute against the working folder.
            url = new File(page.replace('\\', File.separatorChar)).toURI() + anchor;
        }
        try
        {
            // Each is passed as one argument, so a URL with spaces stays whole; the browser is not
            // waited for.
            Runtime.getRuntime().exec(new String[] {System.getProperty("browser", "xdg-open"), url});
        }
        catch (IOException e)
        {
            Util.log("Help: " + e);
        }
    }
}
