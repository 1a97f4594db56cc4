/*
 * Declares no requests, so a proxy of it offers no methods.
 */
package app.service;

public interface SyncService
{
}
