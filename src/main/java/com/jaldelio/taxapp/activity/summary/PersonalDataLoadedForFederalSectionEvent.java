package com.jaldelio.taxapp.activity.summary;

import com.jaldelio.taxapp.event.BusEvent;

/**
 * Carries no data; posting it only signals that personal data has loaded.
 */
public class PersonalDataLoadedForFederalSectionEvent implements BusEvent {
	// Event for when Personal Data is loaded for the statuses
}
