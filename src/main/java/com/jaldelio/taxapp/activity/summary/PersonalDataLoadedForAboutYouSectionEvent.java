package com.jaldelio.taxapp.activity.summary;

import com.jaldelio.taxapp.event.BusEvent;

/**
 * Marker event with no fields; subscribers react only to its type on the bus.
 */
public class PersonalDataLoadedForAboutYouSectionEvent implements BusEvent {
	// Event for when Personal Data is loaded for the statuses
}
