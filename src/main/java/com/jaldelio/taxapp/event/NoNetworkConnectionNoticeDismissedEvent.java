/*
 * An empty BusEvent: Serializable, with no state of its own.
 */
package com.jaldelio.taxapp.event;

public class NoNetworkConnectionNoticeDismissedEvent implements BusEvent
{
}
