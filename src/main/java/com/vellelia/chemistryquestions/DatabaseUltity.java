package com.vellelia.chemistryquestions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseUltity {
	
	
	/**
	 * desired database adapter
	 */
	private static MainDatabase mAdapter = null;

	/**
	 * desired database
	 */
	private static SQLiteDatabase mDatabase = null;
	
	/**
	 * Opens the main database for reading.
	 * @param mContext
	 * @return the readable database
	 * */
	public static SQLiteDatabase getDb(Context mContext) {
		
		// Creates a new MainDatabase on every call, replacing the stored adapter and database
		// references.
		mAdapter = new MainDatabase(mContext);
		mDatabase = mAdapter.getReadableDatabase();
		return mDatabase;
	}

}
