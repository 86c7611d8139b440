/*
 * Holds one dashboard row's drawable resource id, title and description, set once in the
 * constructor and only read afterwards, since there are no setters.
 */
package com.vellelia.chemistryquestions;

/**
 * One dashboard row: its icon, title and description.
 */
public class DashboardObject {
	private int imageId;
	private String title;
	private String desc;

	public DashboardObject(int imageId, String title, String desc) {
		this.imageId = imageId;
		this.title = title;
		this.desc = desc;
	}

	public int getImageId() {
		return imageId;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}
}
