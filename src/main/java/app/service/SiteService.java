/*
 * An empty interface, so a Retrofit proxy has nothing to call.
 */
package app.service;

public interface SiteService
{
}
