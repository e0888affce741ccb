/*
 * Serializable record of one wallet transaction, with its reply envelope.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One wallet transaction; flag is "in", "out" or "out_tx".
 */
public class Purse implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Reply envelope: code and msg with the transaction list in body.
	 */
	public static class PurseResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public ArrayList<Purse> body;
	}

	/**
	 * Every field is kept as the reply's text; fee is not parsed here.
	 */
	public String transTime;
	public String flag;
	public String fee;
	public String desc;

	public String getTransTime() {
		return transTime;
	}

	public String getFlag() {
		return flag;
	}

	public String getFee() {
		return fee;
	}

	public String getDesc() {
		return desc;
	}
}
