package cn.dranebex.tuitui.model;

import java.io.Serializable;

/**
 * Container for the reply that carries only code and msg.
 */
public class BaseModel {
	public static class BaseResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
	}
}
