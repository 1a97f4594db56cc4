/*
 * Public, static and non-final, so any code can change these values at run time.
 */
package app.listeners;

/*
 * Timeouts, in seconds, of the clients that set them.
 */
public final class TimeoutConfig
{
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
}
