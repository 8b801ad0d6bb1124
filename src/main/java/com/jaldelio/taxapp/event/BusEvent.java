/*
 * A marker interface with no methods that extends Serializable, so every class implementing it can
 * be serialized with Java's standard mechanism.
 */
package com.jaldelio.taxapp.event;

import java.io.Serializable;

public interface BusEvent extends Serializable
{
}
