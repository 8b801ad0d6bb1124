/*
 * Turns a filing status into its display label by building a fresh lookup map on every call and
 * reading the given status from it.
 */
package com.jaldelio.taxapp.ui;

import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;

import java.util.HashMap;

/**
 * Maps a filing status to the text shown for it.
 */
@SuppressWarnings("PMD")
public class AboutYouTextHelper {


    public static String getMaritalStatusDisplayName(TaxPayerData.FilingStatus filingStatus) {
        HashMap<TaxPayerData.FilingStatus, String> filingStatusStringHashMap = new HashMap<TaxPayerData.FilingStatus, String>();
        filingStatusStringHashMap.put(TaxPayerData.FilingStatus.SINGLE, "Single");
        filingStatusStringHashMap.put(TaxPayerData.FilingStatus.QUALIFYING_WIDOWER, "Qualifying Widower");
        filingStatusStringHashMap.put(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY, "Married Filing Jointly");
        filingStatusStringHashMap.put(TaxPayerData.FilingStatus.MARRIED_FILING_SEPERATE, "Married Filing Seperate");
        filingStatusStringHashMap.put(TaxPayerData.FilingStatus.HEAD_OF_HOUSEHOLD, "Head of Household");
        filingStatusStringHashMap.put(TaxPayerData.FilingStatus.INCOMPLETE, "Incomplete");
        // A status with no entry in the map, or a null argument, yields null, because HashMap.get
        // returns null for a missing key rather than throwing.
        return filingStatusStringHashMap.get(filingStatus);
    }

}
