/*
 * An event that holds one TSIAPDetail reference, stored by the constructor in a public field.
 */
package com.jaldelio.taxapp.event;

import com.jaldelio.taxapp.model.TSIAPDetail;

public class IAPReconciledEvent
{
    public TSIAPDetail mDetail;


    public IAPReconciledEvent(TSIAPDetail detail)
    {
        mDetail = detail;
    }
}
