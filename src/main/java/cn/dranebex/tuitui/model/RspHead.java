/*
 * Holds the common header of a server reply, with function code, request date and time, return
 * code and message, and a token, all as Strings.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;

public class RspHead  implements Serializable{

	public String funCode;
	public String reqDate;
	public String reqTime;
	public String retCode;
	public String retMsg;
	public String token;

	/**
	 * Lists every field except token.
	 */
	@Override
	public String toString() {
		return "RspHead [funCode=" + funCode + ", reqDate=" + reqDate
				+ ", reqTime=" + reqTime + ", retCode=" + retCode
				+ ", retMsg=" + retMsg + "]";
	}

}
