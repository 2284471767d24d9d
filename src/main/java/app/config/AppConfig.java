/*
 * Holds global static settings: a numeric limit, an enabled flag, a network label.
 */
package app.config;

public class AppConfig
{
	public static final Double limit = 20D;
    public static boolean enabled;
    public static String networkType = "network";
}
