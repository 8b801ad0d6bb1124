/*
 * Kinds of entry a fragment can edit, passed to it as the "ENTRY_TYPE" argument, with helpers that
 * test for particular kinds.
 */
package com.jaldelio.taxapp.base;

import android.support.v4.app.Fragment;

import java.io.Serializable;

public enum EntryType {
	TAXPAYER,
	SPOUSE,
	W2_EMPLOYEE,
	W2_EMPLOYER,
	DEPENDENT,
	CHILD_CARE,
	UNEMPLOYMENT;

	public static EntryType getEntryType(Fragment frag){
		// The arguments bundle must be present. A missing "ENTRY_TYPE" value falls back to
		// TAXPAYER, so a fragment created without one behaves as a taxpayer entry.
		Serializable entryType = frag.getArguments().getSerializable("ENTRY_TYPE");
		entryType = entryType != null ? entryType : EntryType.TAXPAYER;
		return (EntryType) entryType;
	}

	public boolean isSpouse() {
		return this == SPOUSE;
	}

	public boolean isEmployee() {
		return this == W2_EMPLOYEE;
	}
	public boolean isTaxpayer() {
		return this == TAXPAYER;
	}
	public boolean isDependent() { return this == DEPENDENT; }

	public boolean isUnemployment() {
		return this == UNEMPLOYMENT;
	}
}
