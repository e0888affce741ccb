/*
 * Holds a registration flag for a phone number, an envelope that wraps it with code and msg, and
 * Gson-based JSON output.
 */
package cn.dranebex.tuitui.model;

import com.google.gson.Gson;

import java.io.Serializable;

public class PhoneNum implements Serializable {
	public static class PhoneNumResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public PhoneNum body;
	}

	public boolean isReg;

	/**
	 * Gson uses the field name as the key, so a registered number gives {"isReg":true}.
	 */
	public String toJson() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}

	public boolean isReg() {
		return isReg;
	}

	public void setReg(boolean isReg) {
		this.isReg = isReg;
	}

}
