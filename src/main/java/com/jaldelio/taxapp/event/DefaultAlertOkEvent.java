/*
 * An empty BusEvent, so it is Serializable and carries no data.
 */
package com.jaldelio.taxapp.event;

public class DefaultAlertOkEvent implements BusEvent
{
}
