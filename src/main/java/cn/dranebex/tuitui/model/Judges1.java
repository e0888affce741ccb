/*
 * Serializable holder for one order's review of a single lazyer, with name, cell, free-text
 * content and four scores kept as strings. Its only constructor takes all nine values, content
 * first, then id, orderId, lazyerCell, lazyerName and the scores, so there is no empty instance to
 * fill later. The class declares no serialVersionUID, so Java derives one from the class shape.
 * Adding or changing members therefore makes earlier serialized forms unreadable.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;

public class Judges1 implements Serializable {
	public String id ;
	public String orderId;// 订单编号
	public String lazyerCell;// 懒人Cell
	public String lazyerName;// 懒人名称 
	public String total;// 总评
	public String onTime;// 准时性
	public String charm;// 魅力
	public String heart;// 用心
	public String content;// 评论内容
	/**
	 * All nine arguments are Strings, so passing them out of this order compiles and silently
	 * swaps fields.
	 */
	public Judges1(String content,String id, String orderId,
			String lazyerCell, String lazyerName, String total, String onTime,
			String charm, String heart) {
		super();
		this.content=content;
		this.id = id;
		this.orderId = orderId;
		this.lazyerCell = lazyerCell;
		this.lazyerName = lazyerName;
		this.total = total;
		this.onTime = onTime;
		this.charm = charm;
		this.heart = heart;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getLazyerCell() {
		return lazyerCell;
	}
	public void setLazyerCell(String lazyerCell) {
		this.lazyerCell = lazyerCell;
	}
	public String getLazyerName() {
		return lazyerName;
	}
	public void setLazyerName(String lazyerName) {
		this.lazyerName = lazyerName;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String getOnTime() {
		return onTime;
	}
	public void setOnTime(String onTime) {
		this.onTime = onTime;
	}
	public String getCharm() {
		return charm;
	}
	public void setCharm(String charm) {
		this.charm = charm;
	}
	public String getHeart() {
		return heart;
	}
	public void setHeart(String heart) {
		this.heart = heart;
	}
	/**
	 * Content is returned as stored and may be null if null was passed in.
	 */
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	

}
