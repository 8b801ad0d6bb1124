/*
 * An event that wraps one retrofit TypedByteArray, set by the constructor into a public field.
 */
package com.jaldelio.taxapp.event;

import retrofit.mime.TypedByteArray;

public class OcrStartingEvent
{
    public TypedByteArray imageEntity;


    public OcrStartingEvent(TypedByteArray entity)
    {
        imageEntity = entity;
    }
}
