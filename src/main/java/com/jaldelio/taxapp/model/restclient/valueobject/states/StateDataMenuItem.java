/*
 * Concrete MenuItem that satisfies IMenuItem entirely through inherited getters; isLookupItem
 * stays false.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

public class StateDataMenuItem extends MenuItem implements IMenuItem{}
