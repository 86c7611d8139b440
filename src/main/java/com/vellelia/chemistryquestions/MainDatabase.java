/*
 * Opens the "qchemistry" SQLite database through SQLiteAssetHelper, at schema version 5.
 */
package com.vellelia.chemistryquestions;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MainDatabase extends SQLiteAssetHelper {
	private static final String  DATABASE_NAMES = "qchemistry";
	private static final int  DATABASE_VERSION = 5;

		  public MainDatabase(Context context) {
		    super(context, DATABASE_NAMES, null, DATABASE_VERSION);
		  }

	
}
