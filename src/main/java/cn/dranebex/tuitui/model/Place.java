package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An area or a school (sys/getPlaces with parentId "0" gives the areas).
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
