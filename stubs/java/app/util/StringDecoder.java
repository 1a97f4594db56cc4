package app.util;

/*
 * Stand-in for the app's hidden-string table, which the full app's build generates. It decodes
 * nothing: each id gives a placeholder that names the id and is a base URL on this machine, under
 * the root in the system property "stubs.url" (http://localhost:8080/ unless set).
 */
public final class StringDecoder
{
    public static String decode(long id)
    {
        return System.getProperty("stubs.url", "http://localhost:8080/") + Long.toHexString(id) + "/";
    }
}
