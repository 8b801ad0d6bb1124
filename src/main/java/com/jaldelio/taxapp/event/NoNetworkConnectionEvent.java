/*
 * A class with no fields or methods; only its type sets it apart.
 */
package com.jaldelio.taxapp.event;

public class NoNetworkConnectionEvent
{
}
