/*
 * Declares no endpoints, so a proxy of it has no methods.
 */
package app.service;

public interface ProfileService
{
}
