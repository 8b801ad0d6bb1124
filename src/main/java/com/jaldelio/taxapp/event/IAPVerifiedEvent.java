/*
 * An event that carries one TSIAPDetail, set by the constructor into a public mutable field.
 */
package com.jaldelio.taxapp.event;

import com.jaldelio.taxapp.model.TSIAPDetail;

public class IAPVerifiedEvent
{
    public TSIAPDetail mDetail;


    public IAPVerifiedEvent(TSIAPDetail detail)
    {
        mDetail = detail;
    }
}
