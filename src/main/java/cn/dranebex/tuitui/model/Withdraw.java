/*
 * Serializable withdrawal result holding a desc text and a boolean result; WithdrawResponseData
 * wraps it with the server's code and msg.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;

public class Withdraw implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String desc;
	public boolean result;
	
	public Withdraw(){
		
	}
	
	public Withdraw(String sum){
		
	}
	
	public static class WithdrawResponseData implements Serializable {
		
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public Withdraw body;	
		
	}
}
