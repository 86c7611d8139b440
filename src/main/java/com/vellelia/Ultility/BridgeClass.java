package com.vellelia.Ultility;

import android.util.SparseArray;

public class BridgeClass {

	public SparseArray<UserAnswerClass> cache;
	static BridgeClass obj = null;

	
	private BridgeClass(){
		
	} 
	/**
	 * Creates the shared instance on first call and returns that same one after; cache stays null
	 * until something assigns it.
	 */
	public static BridgeClass instance(){
		//Do you need this object ? then create it 
		if(obj == null) {
			obj = new BridgeClass();
		}
		return obj;
	}
}
