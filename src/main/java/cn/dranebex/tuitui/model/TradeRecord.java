/*
 * Holds one trade record both as an ActiveAndroid row in table "TradeRecord" and as a Serializable
 * object, with every value kept as a String column. Rows come back either through the ORM, which
 * uses the no-argument constructor, or through fromCursor, which copies each named column of a
 * cursor's current row into a new instance through the setters. TradeRecordResponseData wraps a
 * server reply as code, msg and a RspBody that has no fields.
 */
package cn.dranebex.tuitui.model;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * The ORM keeps each row's own id in a column named "_id", which is separate from the
 * tradeRecordId value column.
 */
@Table(id="_id",name="TradeRecord") 
public class TradeRecord extends Model implements Serializable{
	
	private static final long serialVersionUID = 1L;

	@Column(name = "tradeRecordId")
	public String tradeRecordId;
	
	@Column(name = "orderId")
	public String orderId;
	
	@Column(name = "takeCeller")
	public String takeCeller;
	
	@Column(name = "serviceCeller")
	public String serviceCeller;

	@Column(name = "serviceTime")
	public String serviceTime;
	
	@Column(name = "fee")
	public String fee;
	
	@Column(name = "tradeFee")
	public String tradeFee;
	
	@Column(name = "state")
	public String state;
	
	@Column(name = "confirmTime")
	public String confirmTime;
	
	/**
	 * Kept public and empty because the ORM creates instances reflectively before filling their
	 * columns; fromCursor relies on it too.
	 */
	public TradeRecord() {
	}

	/**
	 * Sets all nine values at once but leaves the ORM row id unset.
	 */
	public TradeRecord(String tradeRecordId, 
					String orderId, 
					String takeCeller, 
					String serviceCeller, 
					String serviceTime,
					String fee, 
					String tradeFee, 
					String state, 
					String confirmTime) {
		super();
		this.tradeRecordId = tradeRecordId;
		this.orderId = orderId;
		this.takeCeller = takeCeller;
		this.serviceCeller = serviceCeller;
		this.serviceTime = serviceTime;
		this.fee = fee;
		this.tradeFee = tradeFee;
		this.state = state;
		this.confirmTime = confirmTime;
	}

	public static TradeRecord fromCursor(Cursor cursor) {
		TradeRecord tradeRecord = new TradeRecord();

		tradeRecord.setTradeRecordId(cursor.getString(cursor.getColumnIndex("tradeRecordId")));
		tradeRecord.setOrderId(cursor.getString(cursor.getColumnIndex("orderId")));
		tradeRecord.setTakeCeller(cursor.getString(cursor.getColumnIndex("takeCeller")));
		tradeRecord.setServiceCeller(cursor.getString(cursor.getColumnIndex("serviceCeller")));
		tradeRecord.setServiceTime(cursor.getString(cursor.getColumnIndex("serviceTime")));
		tradeRecord.setFee(cursor.getString(cursor.getColumnIndex("fee")));
		tradeRecord.setTradeFee(cursor.getString(cursor.getColumnIndex("tradeFee")));
		tradeRecord.setState(cursor.getString(cursor.getColumnIndex("state")));
		tradeRecord.setConfirmTime(cursor.getString(cursor.getColumnIndex("confirmTime")));

		return tradeRecord;
	}

	public String getTradeRecordId() {
		return tradeRecordId;
	}

	public void setTradeRecordId(String tradeRecordId) {
		this.tradeRecordId = tradeRecordId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTakeCeller() {
		return takeCeller;
	}

	public void setTakeCeller(String takeCeller) {
		this.takeCeller = takeCeller;
	}

	public String getServiceCeller() {
		return serviceCeller;
	}

	public void setServiceCeller(String serviceCeller) {
		this.serviceCeller = serviceCeller;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getTradeFee() {
		return tradeFee;
	}

	public void setTradeFee(String tradeFee) {
		this.tradeFee = tradeFee;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}

	public static class RspBody implements Serializable {
		

	}
	
	public static class TradeRecordResponseData implements Serializable{

		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public RspBody body;
		
	}
}
