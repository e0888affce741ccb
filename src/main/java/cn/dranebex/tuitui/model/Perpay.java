/*
 * Immutable holder of the six recharge pre-pay request values, all strings, set once in the
 * constructor and read through getters.
 */
package cn.dranebex.tuitui.model;

/**
 * Request fields of a recharge pre-pay, signed by ParamsGenerator.getSign.
 */
public class Perpay {
	private String type;
	private String tradeType;
	private String cell;
	private String shopName;
	private String totalFee;
	private String timestamp;

	/**
	 * All six parameters are Strings, so swapped arguments still compile; callers must keep this
	 * exact order.
	 */
	public Perpay(String type, String tradeType, String cell, String shopName, String totalFee, String timestamp) {
		this.type = type;
		this.tradeType = tradeType;
		this.cell = cell;
		this.shopName = shopName;
		this.totalFee = totalFee;
		this.timestamp = timestamp;
	}

	public String getType() {
		return type;
	}

	public String getTradeType() {
		return tradeType;
	}

	public String getCell() {
		return cell;
	}

	public String getShopName() {
		return shopName;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
