package com.jaldelio.taxapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {

	public static final class permission {
		/**
		 * Same permission string as the other generated Manifest class.
		 */
		public static final String C2D_MESSAGE = "com.jaldelio.taxapp.permission.C2D_MESSAGE";
	}
}
