/*
 * Where the "more apps" list and its icons are served. Both come from one setting, the system
 * property "moreapps.server", which points at this machine by default.
 */
package fennodor.beachphotoeditor;

public final class AppConstants {
    public static String server = System.getProperty("moreapps.server", "http://localhost:8765/");
    public static String imagePathPrefix = server + "icons/";
}
