package com.rengwuxian.materialedittext;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {

	public static final class permission {
		/**
		 * Permission name for cloud-to-device messages, scoped to the app package.
		 */
		public static final String C2D_MESSAGE = "com.jaldelio.taxapp.permission.C2D_MESSAGE";
	}
}
