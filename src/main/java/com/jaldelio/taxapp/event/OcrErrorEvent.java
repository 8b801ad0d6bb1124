/*
 * Declares a class with no members; receivers can only check its type.
 */
package com.jaldelio.taxapp.event;

public class OcrErrorEvent
{
}
