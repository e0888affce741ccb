package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One banner advert; serializable, since the list is kept in Settings "advice".
 */
public class Advice implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class AdviceListResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public ArrayList<Advice> body;
	}

	public String picUrl;

	public String getPicUrl() {
		return picUrl;
	}
}
