/*
 * Has no methods, so no request can be built from it.
 */
package app.service;

public interface ItemService
{
}
