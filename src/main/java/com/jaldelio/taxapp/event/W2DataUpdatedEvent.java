/*
 * A class with no fields or methods, distinguished solely by type.
 */
package com.jaldelio.taxapp.event;

public class W2DataUpdatedEvent
{
}
