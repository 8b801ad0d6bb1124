/*
 * Contract for fragments that redraw themselves from the shared application state and name the
 * layout resource they inflate.
 */
package com.jaldelio.taxapp.base;

public interface AutoUpdateFragment {

	public void updateDisplayFromApplicationState();

	public int getViewResourceId();
}
