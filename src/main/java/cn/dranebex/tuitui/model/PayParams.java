package cn.dranebex.tuitui.model;

import java.io.Serializable;

/**
 * Reply of wxpay/getAppPayParams; no caller reads its fields yet.
 */
public class PayParams implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class PayParamsResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public PayParams body;
	}
}
