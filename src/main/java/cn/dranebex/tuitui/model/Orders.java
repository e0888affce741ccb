/*
 * Defines one order record that is used in two ways: as an ActiveAndroid row in the Orders table
 * keyed by _id, and as the body of server replies through the two nested envelope types. Every
 * value is held as a String, including coordinates, amounts, counts and flags, so callers parse
 * numbers and compare codes as text. Fields marked @Column are stored and restored, while auth,
 * win and grabTime exist only in memory. fromCursor fills an instance from a raw cursor row by
 * column name, the long constructor fills one by argument position, and the no-argument
 * constructor serves library loading and fromCursor.
 */
package cn.dranebex.tuitui.model;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ActiveAndroid keeps each instance as one row of the Orders table, with the row key in the _id
 * column rather than in any field declared here.
 */
@Table(id = "_id", name = "Orders")
public class Orders extends Model implements Serializable {
	/**
	 * Pinned so that Orders objects serialized by one build can still be read by another, as long
	 * as the field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Reply envelope for a single order: code and msg travel alongside the order in body.
	 */
	public static class OrderResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public Orders body;
	}

	/**
	 * Same envelope shape as OrderResponseData, but body is a list, so single and list replies
	 * share the same code and msg handling.
	 */
	public static class OrderListResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public ArrayList<Orders> body;
	}

	public String auth;
	/**
	 * Column names match field names exactly, and fromCursor looks columns up by these same
	 * strings, so renaming a column means changing the matching getColumnIndex call as well.
	 */
	@Column(name = "legerCeller")
	public String legerCeller;
	@Column(name = "lazyerContent")
	public String lazyerContent;
	@Column(name = "legerOnTime")
	public String legerOnTime;

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	/**
	 * sceneNum is held as text, and comparing two values as strings puts "10" before "9", so
	 * numeric ordering needs parsing first.
	 */
	public String getSceneNum() {
		return sceneNum;
	}

	public void setSceneNum(String sceneNum) {
		this.sceneNum = sceneNum;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * 大爷年龄
	 */
	@Column(name = "lazyerAge")
	public String lazyerAge;
	/**
	 * 乐跑人年龄
	 */
	@Column(name = "legerAge")
	public String legerAge;
	/**
	 * Paired with legerOnTime for the other party; both are stored, both are read by fromCursor,
	 * and both are constructor parameters.
	 */
	@Column(name = "lazyerOnTime")
	public String lazyerOnTime;
	public String getLazyerOnTime() {
		return lazyerOnTime;
	}

	public void setLazyerOnTime(String lazyerOnTime) {
		this.lazyerOnTime = lazyerOnTime;
	}

	/**
	 * 订单id
	 */
	@Column(name = "orderId")
	public String orderId;
	/**
	 * 服务时间
	 */
	@Column(name = "serviceTime")
	public String serviceTime;
	/**
	 * 取件地点
	 */
	@Column(name = "takeAddressName")
	public String takeAddressName;
	/**
	 * 取件地点经度
	 */
	@Column(name = "takeLongitude")
	public String takeLongitude;
	/**
	 * 取件地点纬度
	 */
	@Column(name = "takeLatitude")
	public String takeLatitude;
	/**
	 * 服务地点名称
	 */
	@Column(name = "serviceAddressName")
	public String serviceAddressName;
	/**
	 * 服务地点地址经度
	 */
	@Column(name = "serviceLongitude")
	public String serviceLongitude;
	/**
	 * 服务地点地址纬度
	 */
	@Column(name = "serviceLatitude")
	public String serviceLatitude;
	/**
	 * 悬赏金额
	 */
	@Column(name = "supportValue")
	public String supportValue;
	/**
	 * 跑腿费
	 */
	@Column(name = "commision")
	public String commision;
	/**
	 * 大爷的留言
	 */
	@Column(name = "message")
	public String message;
	/**
	 * 订单的快递信息
	 */
	@Column(name = "express")
	public String express;
	/**
	 * 是否已被抢
	 */
	@Column(name = "accepted")
	public String accepted;
	/**
	 * Paired with legerCeller; fromCursor reads both, and the long constructor takes them as
	 * separate positional arguments (15th and 29th).
	 */
	@Column(name = "lazyerCeller")
	public String lazyerCeller;
	/**
	 * 大爷的头像图片地址
	 */
	@Column(name = "lazyerImgUrl")
	public String lazyerImgUrl;
	/**
	 * 大爷姓名
	 */
	@Column(name = "lazyerName")
	public String lazyerName;
	/**
	 * 大爷总订单数
	 */
	@Column(name = "lazyerTotal")
	public String lazyerTotal;
	/**
	 * 大爷被帮助次数
	 */
	@Column(name = "lazyerHelpTimes")
	public String lazyerHelpTimes;
	/**
	 * 大爷的订单共享数
	 */
	@Column(name = "lazyerOrderTimes")
	public String lazyerOrderTimes;
	/**
	 * 大爷的特长
	 */
	@Column(name = "lazyerLabels")
	public String lazyerLabels;
	/**
	 * 大爷的性别 1 男 2女
	 */
	@Column(name = "lazyerGender")
	public String lazyerGender;
	/**
	 * 大爷是否经过实名认证 0 未认证 1 认证
	 */
	@Column(name = "lazyerAuth")
	public String lazyerAuth;
	/**
	 * 大爷的魅力值
	 */
	@Column(name = "lazyerCharm")
	public String lazyerCharm;
	/**
	 * 大爷的爱心
	 */
	@Column(name = "lazyerHeart")
	public String lazyerHeart;
	/**
	 * 大爷的财富
	 */
	@Column(name = "lazyerRich")
	public String lazyerRich;
	/**
	 * 抢单成功后乐跑人的头像的图片地址
	 */
	@Column(name = "legerImgUrl")
	public String legerImgUrl;
	/**
	 * 抢单成功后乐跑人的姓名
	 */
	@Column(name = "legerName")
	public String legerName;
	/**
	 * 抢单成功后乐跑人的总订单数
	 */
	@Column(name = "legerTotal")
	public String legerTotal;
	/**
	 * 抢单成功后乐跑人被帮助的次数
	 */
	@Column(name = "legerHelpTimes")
	public String legerHelpTimes;
	/**
	 * 抢单成功后乐跑人的订单共享数
	 */
	@Column(name = "legerOrderTimes")
	public String legerOrderTimes;
	/**
	 * 抢单成功后乐跑人的特长
	 */
	@Column(name = "legerLabels")
	public String legerLabels;
	/**
	 * 抢单成功后乐跑人的性别
	 */
	@Column(name = "legerGender")
	public String legerGender;
	/**
	 * 抢单成功后乐跑人是否经过了实名认证
	 */
	@Column(name = "legerAuth")
	public String legerAuth;
	/**
	 * 抢单成功后乐跑人的魅力值
	 */
	@Column(name = "legerCharm")
	public String legerCharm;
	/**
	 * 抢单成功后乐跑人的爱心值
	 */
	@Column(name = "legerHeart")
	public String legerHeart;
	/**
	 * 抢单成功后乐跑人的财富值
	 */
	@Column(name = "legerRich")
	public String legerRich;
	/**
	 * 乐跑人对该订单的评价
	 */
	@Column(name = "judge")
	public String judge;
	/**
	 * 订单状态
	 */
	@Column(name = "status")
	public String status;
	/**
	 * finishTime is a stored column, but neither fromCursor nor the long constructor sets it, so
	 * on objects from those paths it stays null until setFinishTime runs or ActiveAndroid loads
	 * the row.
	 */
	@Column(name = "finishTime")
	public String finishTime;
	/**
	 * true抢单成功 false 抢单失败
	 */
	public String win;
	public String getLazyerContent() {
		return lazyerContent;
	}

	public void setLazyerContent(String lazyerContent) {
		this.lazyerContent = lazyerContent;
	}

	public String getLegerOnTime() {
		return legerOnTime;
	}

	public void setLegerOnTime(String legerOnTime) {
		this.legerOnTime = legerOnTime;
	}

	/**
	 * lazyerAge is stored and read by fromCursor but is not a constructor parameter, so objects
	 * built with the long constructor need setLazyerAge afterwards.
	 */
	public String getLazyerAge() {
		return lazyerAge;
	}

	public void setLazyerAge(String lazyerAge) {
		this.lazyerAge = lazyerAge;
	}

	/**
	 * The same applies to legerAge: it is read by fromCursor but absent from the long constructor.
	 */
	public String getLegerAge() {
		return legerAge;
	}

	public void setLegerAge(String legerAge) {
		this.legerAge = legerAge;
	}
	/**
	 * 发单还是抢单，0为发单，1为抢单
	 */
	@Column(name = "type")
	public String type;
	public String getWin() {
		return win;
	}

	public void setWin(String win) {
		this.win = win;
	}

	/**
	 * 抢单时间
	 */
	public String grabTime;

	/**
	 * 订单编号，显示按第几条排序
	 */
	@Column(name = "sceneNum")
	public String sceneNum;

	/**
	 * 创建时间
	 */
	@Column(name = "createTime")
	public String createTime;
	/**
	 * Stored like the other columns; fromCursor reads it first, and the long constructor takes it
	 * as the 14th argument, right after accepted.
	 */
	@Column(name="judgedFromLazyer")
	/**
	 * 乐跑人是否评价过大爷
	 */
	public String judgedFromLazyer;
	/**
	 * The long constructor takes this as the 20th argument, between lazyerHelpTimes and
	 * lazyerOrderTimes, rather than next to judgedFromLazyer.
	 */
	@Column(name="judgedFromLeger")
	/**
	 * 大爷是否评价过乐跑人
	 */
	public String judgedFromLeger;
	/**
	 * legerContent is the 33rd constructor argument, while lazyerContent is the 48th and last.
	 */
	@Column(name="legerContent")
	/**
	 * 大爷评价的内容
	 */
	public String legerContent;
	

	public String getJudgedFromLeger() {
		return judgedFromLeger;
	}

	public void setJudgedFromLeger(String judgedFromLeger) {
		this.judgedFromLeger = judgedFromLeger;
	}

	public String getJudgedFromLazyer() {
		return judgedFromLazyer;
	}

	public void setJudgedFromLazyer(String judgedFromLazyer) {
		this.judgedFromLazyer = judgedFromLazyer;
	}

	public String getLegerContent() {
		return legerContent;
	}

	public void setLegerContent(String legerContent) {
		this.legerContent = legerContent;
	}
	/**
	 * Builds a new Orders from the cursor's current row, so the cursor must already be positioned
	 * on a row. Each value is found by column name, and getColumnIndex returns -1 for a name the
	 * query did not select, which is not a valid index for getString, so the query must include
	 * every column named below. _id is not read, so the result carries no row key. finishTime and
	 * type are not read and stay null, as do auth, win and grabTime. For example, a row with
	 * orderId "A1" yields getOrderId() equal to "A1".
	 */
	public static Orders fromCursor(Cursor cursor) {
		Orders orders = new Orders();
		orders.setJudgedFromLazyer(cursor.getString(cursor
				.getColumnIndex("judgedFromLazyer")));
		orders.setJudgedFromLeger(cursor.getString(cursor
				.getColumnIndex("judgedFromLeger")));
		orders.setLazyerContent(cursor.getString(cursor
				.getColumnIndex("lazyerContent")));
		orders.setLegerContent(cursor.getString(cursor
				.getColumnIndex("legerContent")));
		// Each read looks up its own column, so the order of these calls has no effect on the
		// result.
		orders.setOrderId(cursor.getString(cursor.getColumnIndex("orderId")));
		orders.setServiceTime(cursor.getString(cursor
				.getColumnIndex("serviceTime")));
		orders.setTakeAddressName(cursor.getString(cursor
				.getColumnIndex("takeAddressName")));
		orders.setTakeLongitude(cursor.getString(cursor
				.getColumnIndex("takeLongitude")));
		orders.setTakeLatitude(cursor.getString(cursor
				.getColumnIndex("takeLatitude")));
		orders.setServiceAddressName(cursor.getString(cursor
				.getColumnIndex("serviceAddressName")));
		orders.setServiceLongitude(cursor.getString(cursor
				.getColumnIndex("serviceLongitude")));
		orders.setServiceLatitude(cursor.getString(cursor
				.getColumnIndex("serviceLatitude")));
		orders.setSupportValue(cursor.getString(cursor
				.getColumnIndex("supportValue")));
		orders.setCommision(cursor.getString(cursor.getColumnIndex("commision")));
		orders.setMessage(cursor.getString(cursor.getColumnIndex("message")));
		orders.setExpress(cursor.getString(cursor.getColumnIndex("express")));
		orders.setAccepted(cursor.getString(cursor.getColumnIndex("accepted")));
		orders.setLazyerCeller(cursor.getString(cursor
				.getColumnIndex("lazyerCeller")));
		orders.setLazyerImgUrl(cursor.getString(cursor
				.getColumnIndex("lazyerImgUrl")));
		orders.setLazyerName(cursor.getString(cursor
				.getColumnIndex("lazyerName")));
		orders.setLazyerTotal(cursor.getString(cursor
				.getColumnIndex("lazyerTotal")));
		orders.setLazyerHelpTimes(cursor.getString(cursor
				.getColumnIndex("lazyerHelpTimes")));
		orders.setLazyerOrderTimes(cursor.getString(cursor
				.getColumnIndex("lazyerOrderTimes")));
		orders.setLazyerLabels(cursor.getString(cursor
				.getColumnIndex("lazyerLabels")));
		orders.setLazyerGender(cursor.getString(cursor
				.getColumnIndex("lazyerGender")));
		orders.setLazyerAuth(cursor.getString(cursor
				.getColumnIndex("lazyerAuth")));
		orders.setLazyerCharm(cursor.getString(cursor
				.getColumnIndex("lazyerCharm")));
		orders.setLazyerHeart(cursor.getString(cursor
				.getColumnIndex("lazyerHeart")));
		orders.setLazyerRich(cursor.getString(cursor
				.getColumnIndex("lazyerRich")));
		orders.setLegerCeller(cursor.getString(cursor
				.getColumnIndex("legerCeller")));
		orders.setLegerImgUrl(cursor.getString(cursor
				.getColumnIndex("legerImgUrl")));
		orders.setLazyerAge(cursor.getString(cursor
				.getColumnIndex("lazyerAge")));
		orders.setLegerName(cursor.getString(cursor
				.getColumnIndex("legerName")));
		orders.setLegerTotal(cursor.getString(cursor
				.getColumnIndex("legerTotal")));
		orders.setLegerAge(cursor.getString(cursor
				.getColumnIndex("legerAge")));
		orders.setLegerHelpTimes(cursor.getString(cursor
				.getColumnIndex("legerHelpTimes")));
		orders.setLegerOrderTimes(cursor.getString(cursor
				.getColumnIndex("legerOrderTimes")));
		orders.setLegerLabels(cursor.getString(cursor
				.getColumnIndex("legerLabels")));
		orders.setLegerGender(cursor.getString(cursor
				.getColumnIndex("legerGender")));
		orders.setLegerAuth(cursor.getString(cursor
				.getColumnIndex("legerAuth")));
		orders.setLegerCharm(cursor.getString(cursor
				.getColumnIndex("legerCharm")));
		orders.setLegerHeart(cursor.getString(cursor
				.getColumnIndex("legerHeart")));
		orders.setLegerRich(cursor.getString(cursor
				.getColumnIndex("legerRich")));
		orders.setJudge(cursor.getString(cursor
				.getColumnIndex("judge")));
		orders.setStatus(cursor.getString(cursor
				.getColumnIndex("status")));
		orders.setSceneNum(cursor.getString(cursor
				.getColumnIndex("sceneNum")));
		orders.setCreateTime(cursor.getString(cursor
				.getColumnIndex("createTime")));
		orders.setLegerOnTime(cursor.getString(cursor
				.getColumnIndex("legerOnTime")));
		orders.setLazyerOnTime(cursor.getString(cursor
				.getColumnIndex("lazyerOnTime")));
		return orders;
	}
	/**
	 * Fills fields purely by position. All 47 String parameters are copied into the fields of the
	 * same name, and because every one is a String, swapping two arguments still compiles and
	 * silently stores the values in the wrong fields. The parameter order differs from the
	 * declaration order; for example, judgedFromLazyer is 14th, after accepted. lazyerAge,
	 * legerAge, finishTime, type, auth, win and grabTime are not parameters and start as null.
	 */
	public Orders(String orderId, String serviceTime, String takeAddressName,
			String takeLongitude, String takeLatitude,
			String serviceAddressName, String serviceLongitude,
			String serviceLatitude, String supportValue, String commision,
			String message, String express, String accepted,
			String judgedFromLazyer, String lazyerCeller, String lazyerImgUrl,
			String lazyerName, String lazyerTotal, String lazyerHelpTimes,
			String judgedFromLeger, String lazyerOrderTimes,
			String lazyerLabels, String lazyerGender, String lazyerAuth,
			String lazyerCharm, String lazyerHeart, String lazyerRich,
			String lazyerOnTime, String legerCeller, String legerImgUrl,
			String legerName, String legerTotal, String legerContent,
			String legerHelpTimes, String legerOrderTimes,
			String legerLabels, String legerGender, String legerAuth,
			String legerCharm, ArrayList<Judges1> judges, String legerHeart,
			String legerRich, String judge, String status, String sceneNum,
			String legerOnTime, String createTime, String lazyerContent) {
		super();
		this.judgedFromLazyer = judgedFromLazyer;
		this.judgedFromLeger = judgedFromLeger;
		this.legerContent = legerContent;
		this.lazyerContent = lazyerContent;
		this.orderId = orderId;
		this.serviceTime = serviceTime;
		this.takeAddressName = takeAddressName;
		this.takeLongitude = takeLongitude;
		this.takeLatitude = takeLatitude;
		this.serviceAddressName = serviceAddressName;
		this.serviceLongitude = serviceLongitude;
		this.serviceLatitude = serviceLatitude;
		this.supportValue = supportValue;
		this.commision = commision;
		this.message = message;
		this.express = express;
		this.accepted = accepted;
		this.lazyerCeller = lazyerCeller;
		this.lazyerImgUrl = lazyerImgUrl;
		this.lazyerName = lazyerName;
		this.lazyerTotal = lazyerTotal;
		this.lazyerHelpTimes = lazyerHelpTimes;
		this.lazyerOrderTimes = lazyerOrderTimes;
		this.lazyerLabels = lazyerLabels;
		this.lazyerGender = lazyerGender;
		this.lazyerAuth = lazyerAuth;
		this.lazyerCharm = lazyerCharm;
		this.lazyerHeart = lazyerHeart;
		this.lazyerRich = lazyerRich;
		this.legerCeller = legerCeller;
		this.legerImgUrl = legerImgUrl;
		this.legerName = legerName;
		this.legerTotal = legerTotal;
		this.legerHelpTimes = legerHelpTimes;
		this.legerOrderTimes = legerOrderTimes;
		this.legerLabels = legerLabels;
		this.legerGender = legerGender;
		this.legerAuth = legerAuth;
		this.legerCharm = legerCharm;
		this.legerHeart = legerHeart;
		this.legerRich = legerRich;
		this.judge = judge;
		this.status = status;
		this.sceneNum = sceneNum;
		this.createTime = createTime;
		this.lazyerOnTime = lazyerOnTime;
		this.legerOnTime = legerOnTime;
	}

	/**
	 * ActiveAndroid creates instances through a no-argument constructor when it loads rows, and
	 * fromCursor uses it too, so both depend on it.
	 */
	public Orders() {
		super();
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public String getTakeAddressName() {
		return takeAddressName;
	}

	public void setTakeAddressName(String takeAddressName) {
		this.takeAddressName = takeAddressName;
	}

	/**
	 * Coordinates come back as text, so callers must parse them, for example "116.39" through
	 * Double.parseDouble; a null or malformed value fails at that parse, not here.
	 */
	public String getTakeLongitude() {
		return takeLongitude;
	}

	public void setTakeLongitude(String takeLongitude) {
		this.takeLongitude = takeLongitude;
	}

	public String getTakeLatitude() {
		return takeLatitude;
	}

	public void setTakeLatitude(String takeLatitude) {
		this.takeLatitude = takeLatitude;
	}

	public String getServiceAddressName() {
		return serviceAddressName;
	}

	public void setServiceAddressName(String serviceAddressName) {
		this.serviceAddressName = serviceAddressName;
	}

	public String getServiceLongitude() {
		return serviceLongitude;
	}

	public void setServiceLongitude(String serviceLongitude) {
		this.serviceLongitude = serviceLongitude;
	}

	public String getServiceLatitude() {
		return serviceLatitude;
	}

	public void setServiceLatitude(String serviceLatitude) {
		this.serviceLatitude = serviceLatitude;
	}

	/**
	 * Amounts are returned as raw text, with no numeric conversion or range check in this class.
	 */
	public String getSupportValue() {
		return supportValue;
	}

	public void setSupportValue(String supportValue) {
		this.supportValue = supportValue;
	}

	public String getCommision() {
		return commision;
	}

	public void setCommision(String commision) {
		this.commision = commision;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public String getAccepted() {
		return accepted;
	}

	public void setAccepted(String accepted) {
		this.accepted = accepted;
	}

	public String getLazyerCeller() {
		return lazyerCeller;
	}

	public void setLazyerCeller(String lazyerCeller) {
		this.lazyerCeller = lazyerCeller;
	}

	public String getLazyerImgUrl() {
		return lazyerImgUrl;
	}

	public void setLazyerImgUrl(String lazyerImgUrl) {
		this.lazyerImgUrl = lazyerImgUrl;
	}

	public String getLazyerName() {
		return lazyerName;
	}

	public void setLazyerName(String lazyerName) {
		this.lazyerName = lazyerName;
	}

	public String getLazyerTotal() {
		return lazyerTotal;
	}

	public void setLazyerTotal(String lazyerTotal) {
		this.lazyerTotal = lazyerTotal;
	}

	public String getLazyerHelpTimes() {
		return lazyerHelpTimes;
	}

	public void setLazyerHelpTimes(String lazyerHelpTimes) {
		this.lazyerHelpTimes = lazyerHelpTimes;
	}

	public String getLazyerOrderTimes() {
		return lazyerOrderTimes;
	}

	public void setLazyerOrderTimes(String lazyerOrderTimes) {
		this.lazyerOrderTimes = lazyerOrderTimes;
	}

	public String getLazyerLabels() {
		return lazyerLabels;
	}

	public void setLazyerLabels(String lazyerLabels) {
		this.lazyerLabels = lazyerLabels;
	}

	/**
	 * Returned as text, so checking against the documented codes is a string comparison such as
	 * "1".equals(getLazyerGender()).
	 */
	public String getLazyerGender() {
		return lazyerGender;
	}

	public void setLazyerGender(String lazyerGender) {
		this.lazyerGender = lazyerGender;
	}

	public String getLazyerAuth() {
		return lazyerAuth;
	}

	public void setLazyerAuth(String lazyerAuth) {
		this.lazyerAuth = lazyerAuth;
	}

	public String getLazyerCharm() {
		return lazyerCharm;
	}

	public void setLazyerCharm(String lazyerCharm) {
		this.lazyerCharm = lazyerCharm;
	}

	public String getLazyerHeart() {
		return lazyerHeart;
	}

	public void setLazyerHeart(String lazyerHeart) {
		this.lazyerHeart = lazyerHeart;
	}

	public String getLazyerRich() {
		return lazyerRich;
	}

	public void setLazyerRich(String lazyerRich) {
		this.lazyerRich = lazyerRich;
	}

	public String getLegerCeller() {
		return legerCeller;
	}

	public void setLegerCeller(String legerCeller) {
		this.legerCeller = legerCeller;
	}

	public String getLegerImgUrl() {
		return legerImgUrl;
	}

	public void setLegerImgUrl(String legerImgUrl) {
		this.legerImgUrl = legerImgUrl;
	}

	public String getLegerName() {
		return legerName;
	}

	public void setLegerName(String legerName) {
		this.legerName = legerName;
	}

	public String getLegerTotal() {
		return legerTotal;
	}

	public void setLegerTotal(String legerTotal) {
		this.legerTotal = legerTotal;
	}

	public String getLegerHelpTimes() {
		return legerHelpTimes;
	}

	public void setLegerHelpTimes(String legerHelpTimes) {
		this.legerHelpTimes = legerHelpTimes;
	}

	public String getLegerOrderTimes() {
		return legerOrderTimes;
	}

	public void setLegerOrderTimes(String legerOrderTimes) {
		this.legerOrderTimes = legerOrderTimes;
	}

	public String getLegerLabels() {
		return legerLabels;
	}

	public void setLegerLabels(String legerLabels) {
		this.legerLabels = legerLabels;
	}

	public String getLegerGender() {
		return legerGender;
	}

	public void setLegerGender(String legerGender) {
		this.legerGender = legerGender;
	}

	public String getLegerAuth() {
		return legerAuth;
	}

	public void setLegerAuth(String legerAuth) {
		this.legerAuth = legerAuth;
	}

	public String getLegerCharm() {
		return legerCharm;
	}

	public void setLegerCharm(String legerCharm) {
		this.legerCharm = legerCharm;
	}

	public String getLegerHeart() {
		return legerHeart;
	}

	public void setLegerHeart(String legerHeart) {
		this.legerHeart = legerHeart;
	}

	public String getLegerRich() {
		return legerRich;
	}

	public void setLegerRich(String legerRich) {
		this.legerRich = legerRich;
	}

	public String getJudge() {
		return judge;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}

	/**
	 * The setter enforces no set of allowed values; whatever text the server or the table supplied
	 * is returned unchanged.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	/**
	 * type is a stored column that both fromCursor and the long constructor skip, so it is set
	 * only through setType or when ActiveAndroid loads the row.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getGrabTime() {
		return grabTime;
	}

	public void setGrabTime(String grabTime) {
		this.grabTime = grabTime;
	}
}
