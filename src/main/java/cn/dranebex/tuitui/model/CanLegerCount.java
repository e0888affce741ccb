package cn.dranebex.tuitui.model;

import java.io.Serializable;

/**
 * Number of runners who can take an order.
 */
public class CanLegerCount implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class CanLegerCountResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public CanLegerCount body;
	}

	public String sum;
}
