/*
 * An empty class with nothing to hold or do.
 */
package app.model;

public class ResultResponse
{
}
