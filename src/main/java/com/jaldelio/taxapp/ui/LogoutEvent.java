/*
 * Event whose mTimeout flag marks a timeout-caused logout; false by default.
 */
package com.jaldelio.taxapp.ui;

public class LogoutEvent {
    public boolean mTimeout = false;

    public LogoutEvent() {}

    public LogoutEvent(boolean timeout) {
        mTimeout = timeout;
    }
}
