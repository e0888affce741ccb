/*
 * Carries a user's profile and account data as a Serializable bean of mostly String fields, with a
 * getter and setter for each and a nested UserResponseData envelope of code, msg and a User body.
 * Counters such as face, onTime, charm, heart and rich start as "0" when an instance comes from
 * the no-argument constructor. The long constructor assigns most fields but not sex, judgeTimes,
 * paySetting or face, and it overwrites the other "0" defaults with whatever it is given.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	public String userId;

	public String openId;

	public String cell;

	public String name;

	public String headImageUrl;

	/**
	 * Stays "0" after the long constructor too, because that constructor has no face parameter.
	 */
	public String face = "0";
	
	/**
	 * Unlike face, the long constructor replaces this "0" with its onTime argument, even when that
	 * argument is null.
	 */
	public String onTime = "0";

	//年纪
	public String age;

	public String gender;

	//担保
	public String bail;

	//居住地
	public String stayPlace;

	//印象标签
	public ArrayList<String> impress;

	//地址
	public String address;

	//转进酷币数
	public String purseIn;

	//转出酷币数
	public String purseOut;

	//魅力
	public String charm = "0";

	//真心
	public String heart = "0";

	//富有
	public String rich = "0";

	//评价标签
	public String judge;

	//帮助次数
	public String helpTimes;

	//授权手机标志
	public String auth;

	//手机校验标志
	public String token;

	public String schoolId;

	//剩余酷币数
	public String money;

	//身份证照片
	public String idCardUrl;

	//学生证照片
	public String cardUrl;

	//剩余评价次数
	public String judgeTimes;
	
	//设置支付密码
	public Integer paySetting;
	
	//支付宝账号
	public String alipayNo;
	
	//推荐人
	public String refereeCell;

	/**
	 * Reads the separate sex field, which nothing here links to gender; the long constructor sets
	 * gender but never sex.
	 */
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Starts null under both constructors; only setSex assigns it.
	 */
	public String sex;


	public User() {

	}

	/**
	 * Parameters are positional, so callers must pass cardUrl before idCardUrl as listed here,
	 * even though the body assigns idCardUrl first. Swapping the two arguments would store each
	 * photo URL in the other's field. judgeTimes, paySetting, face and sex are not parameters.
	 */
	public User(String userId,
				String openId,
				String cell,
				String name,
				String headImageUrl,
				String age,
				String gender,
				String bail,
				String stayPlace,
				ArrayList<String> impress,
				String address,
				String purseIn,
				String purseOut,
				String charm,
				String heart,
				String rich,
				String judge,
				String helpTimes,
				String auth,
				String token,
				String schoolId,
				String money,
				String cardUrl,
				String idCardUrl,
				String onTime,
				String alipayNo,
				String refereeCell) {

		super();
		this.userId = userId;
		this.openId = openId;
		this.cell = cell;
		this.name = name;
		this.headImageUrl = headImageUrl;
		this.age = age;
		this.gender = gender;
		this.bail = bail;
		this.stayPlace = stayPlace;
		this.impress = impress;
		this.address = address;
		this.purseIn = purseIn;
		this.purseOut = purseOut;
		// Passing null for charm, heart or rich replaces the "0" field defaults with null instead
		// of keeping them.
		this.charm = charm;
		this.heart = heart;
		this.rich = rich;
		this.judge = judge;
		this.helpTimes = helpTimes;
		this.auth = auth;
		this.token = token;
		this.schoolId = schoolId;
		this.money = money;
		this.idCardUrl = idCardUrl;
		this.cardUrl = cardUrl;
		this.onTime = onTime;
		this.alipayNo = alipayNo;
		this.refereeCell = refereeCell;
	}

	public String getRefereeCell() {
		return refereeCell;
	}

	public void setRefereeCell(String refereeCell) {
		this.refereeCell = refereeCell;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getCell() {
		return cell;
	}

	public void setCell(String cell) {
		this.cell = cell;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadImageUrl() {
		return headImageUrl;
	}

	public void setHeadImageUrl(String headImageUrl) {
		this.headImageUrl = headImageUrl;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getBail() {
		return bail;
	}

	public void setBail(String bail) {
		this.bail = bail;
	}

	public String getStayPlace() {
		return stayPlace;
	}

	public void setStayPlace(String stayPlace) {
		this.stayPlace = stayPlace;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this User; setImpress
	 * likewise keeps the caller's list.
	 */
	public ArrayList<String> getImpress() {
		return impress;
	}

	public void setImpress(ArrayList<String> impress) {
		this.impress = impress;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPurseIn() {
		return purseIn;
	}

	public void setPurseIn(String purseIn) {
		this.purseIn = purseIn;
	}

	public String getPurseOut() {
		return purseOut;
	}

	public void setPurseOut(String purseOut) {
		this.purseOut = purseOut;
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

	public String getRich() {
		return rich;
	}

	public void setRich(String rich) {
		this.rich = rich;
	}

	public String getJudge() {
		return judge;
	}

	public void setJudge(String judge) {
		this.judge = judge;
	}

	public String getHelpTimes() {
		return helpTimes;
	}

	public void setHelpTimes(String helpTimes) {
		this.helpTimes = helpTimes;
	}

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getCardUrl() {
		return cardUrl;
	}

	public void setCardUrl(String cardUrl) {
		this.cardUrl = cardUrl;
	}

	public String getIdCardUrl() {
		return idCardUrl;
	}

	public void setIdCardUrl(String idCardUrl) {
		this.idCardUrl = idCardUrl;
	}

	public String getJudgeTimes() {
		return judgeTimes;
	}

	public void setJudgeTimes(String judgeTimes) {
		this.judgeTimes = judgeTimes;
	}

	/**
	 * May be null because nothing here gives it a default; unboxing it into an int then throws
	 * NullPointerException.
	 */
	public Integer getPaySetting() {
		return paySetting;
	}

	public void setPaySetting(Integer paySetting) {
		this.paySetting = paySetting;
	}

	public String getAlipayNo() {
		return alipayNo;
	}

	public void setAlipayNo(String alipayNo) {
		this.alipayNo = alipayNo;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public String getOnTime() {
		return onTime;
	}

	public void setOnTime(String onTime) {
		this.onTime = onTime;
	}

	/**
	 * Envelope for a server reply: code and msg describe the outcome and body holds the user. It
	 * is Serializable, so it can be put in a Bundle.
	 */
	public static class UserResponseData implements Serializable {

		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public User body;
	}

}
