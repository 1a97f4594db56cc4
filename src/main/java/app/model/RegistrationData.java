/*
 * Declares no fields; LookupService uses it as the body type of a lookup reply.
 */
package app.model;

public class RegistrationData
{
}
