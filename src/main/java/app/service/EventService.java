/*
 * An empty Retrofit interface with no requests to make.
 */
package app.service;

public interface EventService
{
}
