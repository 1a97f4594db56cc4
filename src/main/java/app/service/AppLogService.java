/*
 * Declares no endpoints, so a Retrofit proxy of it offers nothing to call.
 */
package app.service;

public interface AppLogService
{
}
