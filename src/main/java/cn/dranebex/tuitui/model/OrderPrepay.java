/*
 * Holds the values for paying an order: orderId, commision, supportValue, balance, canPay, desc
 * and expressCode. It is a plain Serializable object, not an ActiveAndroid Model.
 * OrderPrepayResponseData wraps one instance with code and msg strings. All amounts are strings,
 * so any arithmetic needs parsing first.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;

public class OrderPrepay implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the list wrappers in the other models, this body is a single object and may be null.
	 */
	public static class OrderPrepayResponseData implements Serializable {

		private static final long serialVersionUID = 1L;

		public String code;
		
		public String msg;
		
		public OrderPrepay body;
	}
	
	public String orderId;
	
	public String commision;
	
	public String supportValue;
	
	public String balance;
	
	public String canPay;
	
	public String desc;
	
	public String expressCode;
	
	/**
	 * The only constructor, so every instance is built with all seven values given in this order.
	 */
	public OrderPrepay(String orderId, String commision, String supportValue,
			String balance, String canPay, String desc, String expressCode) {
		this.orderId = orderId;
		this.commision = commision;
		this.supportValue = supportValue;
		this.balance = balance;
		this.canPay = canPay;
		this.desc = desc;
		this.expressCode = expressCode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCommision() {
		return commision;
	}

	public void setCommision(String commision) {
		this.commision = commision;
	}

	public String getSupportValue() {
		return supportValue;
	}

	public void setSupportValue(String supportValue) {
		this.supportValue = supportValue;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getCanPay() {
		return canPay;
	}

	public void setCanPay(String canPay) {
		this.canPay = canPay;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

}
