package com.melmevio.phoneInformer;

/**
 * One entry of the CustomMenu: the caption and icon it shows and the id its listener tells apart.
 */
public class CustomMenuItem {

	/**
	 * Starts non-null, so an item without setCaption can still be shown.
	 */
	private String mCaption = "";
	private int mImageResourceId;
	/**
	 * 0 unless set.
	 */
	private int mId;

	public void setCaption(String caption) {

		mCaption = caption;
	}

	public String getCaption() {

		return mCaption;
	}

	public void setImageResourceId(int imageResourceId) {

		mImageResourceId = imageResourceId;
	}

	public int getImageResourceId() {

		return mImageResourceId;
	}

	public void setId(int id) {

		mId = id;
	}

	public int getId() {

		return mId;
	}

}
