package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An area or a school; areas have parentId "0".
 */
public class Place implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class PlaceResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public ArrayList<Place> body;
	}

	public String placeId;
	public String name;

	public String getPlaceId() {
		return placeId;
	}

	public String getName() {
		return name;
	}
}
