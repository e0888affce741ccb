/*
 * ActiveAndroid model for the Judges table, with _id as its id column. It holds mirrored lazyer
 * and leger sets of gender, image URL, celler, ontime, content, heart, rich and charm values, plus
 * order, user, date, service time and flag strings. Every @Column name equals its field name, and
 * fromCursor depends on that to copy a raw Cursor row into a new instance through the setters. The
 * two nested classes are response envelopes, one with a single Judges body and one with a list.
 * The class is also Serializable, so instances can travel between components as well as be stored.
 */
package cn.dranebex.tuitui.model;

import android.database.Cursor;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评价
 *
 */
@Table(name = "Judges",id="_id")
public class Judges extends Model implements Serializable {
    /**
     * A fixed UID of 1 keeps serialized Judges readable as long as the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is the envelope for a response whose body is one record; body may be null.
     */
    public static class JudgesResponseData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String code;
        public String msg;
        public Judges body;// 数据集
    }
    /**
     * This is the envelope for a response whose body is a list of records; an absent list stays
     * null.
     */
    public static class JudgesListResponseData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String code;
        public String msg;
        public ArrayList<Judges> body;// 数据集
    }
    /**
     * Each column name must stay identical to the string read in fromCursor; renaming one side
     * alone makes getColumnIndex return -1.
     */
    @Column(name = "orderId")
    public String orderId;
    
    /**
     * Gender is kept per side, as one lazyer and one leger column.
     */
    @Column(name = "lazyerGender")
    public String lazyerGender;
    
    
    @Column(name = "legerGender")
    public String legerGender;
    
    /**
     * Image URLs are stored as plain strings, with no format check.
     */
    @Column(name = "lazyerImgUrl")
    public String lazyerImgUrl;
    
    /**
     * This column is spelled celler, and fromCursor reads it under that exact name.
     */
    @Column(name = "lazyerCeller")
    public String lazyerCeller;
    
    /**
     * Ontime values are kept as text, with one column per side.
     */
    @Column(name = "legerOntime")
    public String legerOntime;
    
    /**
     * ord_getUserId pairs with ord_startUserId further down; both are kept as raw ids.
     */
    @Column(name = "ord_getUserId")
    public String ord_getUserId;
    
    /**
     * Content values are free text, and either side may be null.
     */
    @Column(name = "legerContent")
    public String legerContent;
    
    @Column(name = "lazyerContent")
    public String lazyerContent;
    
    /**
     * Heart is one more score-like pair, stored as text without parsing.
     */
    @Column(name = "lazyerHeart")
    public String lazyerHeart;
    
    @Column(name = "lazyerName")
    public String lazyerName;
    
    /**
     * The rich pair, like the other pairs, has one column for each side.
     */
    @Column(name = "legerRich")
    public String legerRich;
    
    @Column(name = "lazyerOntime")
    public String lazyerOntime;
    
    @Column(name = "legerCeller")
    public String legerCeller;
    
    @Column(name = "legerHeart")
    public String legerHeart;
    
    @Column(name = "lazyerRich")
    public String lazyerRich;
    
    /**
     * createDate is stored as a String, so any ordering by it is textual.
     */
    @Column(name = "createDate")
    public String createDate;
    
    @Column(name = "legerCharm")
    public String legerCharm;
    
    /**
     * The charm pair is the last of the mirrored score columns.
     */
    @Column(name = "lazyerCharm")
    public String lazyerCharm;
    
    @Column(name = "legerImgUrl")
    public String legerImgUrl;
    
    /**
     * serviceTime is text, with no unit or format enforced here.
     */
    @Column(name = "serviceTime")
    public String serviceTime;
    
    /**
     * flag is an unparsed string, so any meaning is applied by its readers.
     */
    @Column(name = "flag")
    public String flag;
    
    @Column(name = "legerName")
    public String legerName;
    
    /**
     * ord_startUserId is read back in fromCursor like every other column.
     */
    @Column(name = "ord_startUserId")
    public String ord_startUserId;
    
    /**
     * ActiveAndroid creates instances reflectively when loading rows, which needs this public
     * no-arg constructor. It leaves every column null.
     */
    public Judges() {
	
    }
    /**
     * The three leading parameters are lazyerGender, legerGender and orderId, in that order, and
     * the rest differ from the field order too. All 24 are Strings, so a swapped argument compiles
     * silently.
     */
    public Judges(String lazyerGender, String legerGender, String orderId,
	    String lazyerImgUrl, String lazyerCeller, String legerOntime,
	    String ord_getUserId, String legerContent, String lazyerContent,
	    String lazyerHeart, String lazyerName, String legerRich,
	    String lazyerOntime, String legerCeller, String legerHeart,
	    String lazyerRich, String createDate, String legerCharm,
	    String lazyerCharm, String legerImgUrl, String serviceTime,
	    String flag, String legerName, String ord_startUserId) {
	// super() runs the ActiveAndroid Model constructor, which the id handling of the base class
	// relies on.
	super();
	this.lazyerGender = lazyerGender;
	this.legerGender = legerGender;
	this.orderId = orderId;
	this.lazyerImgUrl = lazyerImgUrl;
	this.lazyerCeller = lazyerCeller;
	this.legerOntime = legerOntime;
	this.ord_getUserId = ord_getUserId;
	this.legerContent = legerContent;
	this.lazyerContent = lazyerContent;
	this.lazyerHeart = lazyerHeart;
	this.lazyerName = lazyerName;
	this.legerRich = legerRich;
	this.lazyerOntime = lazyerOntime;
	this.legerCeller = legerCeller;
	this.legerHeart = legerHeart;
	this.lazyerRich = lazyerRich;
	this.createDate = createDate;
	this.legerCharm = legerCharm;
	this.lazyerCharm = lazyerCharm;
	this.legerImgUrl = legerImgUrl;
	this.serviceTime = serviceTime;
	this.flag = flag;
	this.legerName = legerName;
	this.ord_startUserId = ord_startUserId;
    }



    /**
     * Reads the row the cursor already points at and never moves it, so the caller must position
     * the cursor first and close it afterward. Each value is found by name: getColumnIndex returns
     * -1 for a missing column, so the cursor must carry all 24 names. The _id column is not read,
     * so the result's id is not taken from this row.
     */
    public static Judges fromCursor(Cursor cursor){
	Judges judges=new Judges();
	judges.setOrderId(cursor.getString(cursor.getColumnIndex("orderId")));
	judges.setLazyerImgUrl(cursor.getString(cursor.getColumnIndex("lazyerImgUrl")));
	judges.setLazyerCeller(cursor.getString(cursor.getColumnIndex("lazyerCeller")));
	judges.setLegerOntime(cursor.getString(cursor.getColumnIndex("legerOntime")));
	judges.setOrd_getUserId(cursor.getString(cursor.getColumnIndex("ord_getUserId")));
	judges.setLegerContent(cursor.getString(cursor.getColumnIndex("legerContent")));
	judges.setLazyerContent(cursor.getString(cursor.getColumnIndex("lazyerContent")));
	judges.setLazyerHeart(cursor.getString(cursor.getColumnIndex("lazyerHeart")));
	judges.setLazyerName(cursor.getString(cursor.getColumnIndex("lazyerName")));
	judges.setLegerRich(cursor.getString(cursor.getColumnIndex("legerRich")));
	judges.setLazyerOntime(cursor.getString(cursor.getColumnIndex("lazyerOntime")));
	judges.setLegerCeller(cursor.getString(cursor.getColumnIndex("legerCeller")));
	judges.setLegerHeart(cursor.getString(cursor.getColumnIndex("legerHeart")));
	judges.setLazyerRich(cursor.getString(cursor.getColumnIndex("lazyerRich")));
	judges.setCreateDate(cursor.getString(cursor.getColumnIndex("createDate")));
	judges.setLegerCharm(cursor.getString(cursor.getColumnIndex("legerCharm")));
	judges.setLazyerCharm(cursor.getString(cursor.getColumnIndex("lazyerCharm")));
	judges.setLegerImgUrl(cursor.getString(cursor.getColumnIndex("legerImgUrl")));
	judges.setServiceTime(cursor.getString(cursor.getColumnIndex("serviceTime")));
	judges.setFlag(cursor.getString(cursor.getColumnIndex("flag")));
	judges.setLegerName(cursor.getString(cursor.getColumnIndex("legerName")));
	judges.setOrd_startUserId(cursor.getString(cursor.getColumnIndex("ord_startUserId")));
	judges.setLegerGender(cursor.getString(cursor.getColumnIndex("legerGender")));
	judges.setLazyerGender(cursor.getString(cursor.getColumnIndex("lazyerGender")));
	// Callers get a new instance even when every column is null.
	return judges;
	
    }
    /**
     * The accessors below map one to one onto the public fields, with no conversion or validation.
     */
    public String getLazyerGender() {
        return lazyerGender;
    }
    public void setLazyerGender(String lazyerGender) {
        this.lazyerGender = lazyerGender;
    }
    public String getLegerGender() {
        return legerGender;
    }
    public void setLegerGender(String legerGender) {
        this.legerGender = legerGender;
    }
    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getLazyerImgUrl() {
        return lazyerImgUrl;
    }
    public void setLazyerImgUrl(String lazyerImgUrl) {
        this.lazyerImgUrl = lazyerImgUrl;
    }
    public String getLazyerCeller() {
        return lazyerCeller;
    }
    public void setLazyerCeller(String lazyerCeller) {
        this.lazyerCeller = lazyerCeller;
    }
    public String getLegerOntime() {
        return legerOntime;
    }
    public void setLegerOntime(String legerOntime) {
        this.legerOntime = legerOntime;
    }
    public String getOrd_getUserId() {
        return ord_getUserId;
    }
    public void setOrd_getUserId(String ord_getUserId) {
        this.ord_getUserId = ord_getUserId;
    }
    public String getLegerContent() {
        return legerContent;
    }
    public void setLegerContent(String legerContent) {
        this.legerContent = legerContent;
    }
    public String getLazyerContent() {
        return lazyerContent;
    }
    public void setLazyerContent(String lazyerContent) {
        this.lazyerContent = lazyerContent;
    }
    public String getLazyerHeart() {
        return lazyerHeart;
    }
    public void setLazyerHeart(String lazyerHeart) {
        this.lazyerHeart = lazyerHeart;
    }
    public String getLazyerName() {
        return lazyerName;
    }
    public void setLazyerName(String lazyerName) {
        this.lazyerName = lazyerName;
    }
    public String getLegerRich() {
        return legerRich;
    }
    public void setLegerRich(String legerRich) {
        this.legerRich = legerRich;
    }
    public String getLazyerOntime() {
        return lazyerOntime;
    }
    public void setLazyerOntime(String lazyerOntime) {
        this.lazyerOntime = lazyerOntime;
    }
    public String getLegerCeller() {
        return legerCeller;
    }
    public void setLegerCeller(String legerCeller) {
        this.legerCeller = legerCeller;
    }
    public String getLegerHeart() {
        return legerHeart;
    }
    public void setLegerHeart(String legerHeart) {
        this.legerHeart = legerHeart;
    }
    public String getLazyerRich() {
        return lazyerRich;
    }
    public void setLazyerRich(String lazyerRich) {
        this.lazyerRich = lazyerRich;
    }
    public String getCreateDate() {
        return createDate;
    }
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
    public String getLegerCharm() {
        return legerCharm;
    }
    public void setLegerCharm(String legerCharm) {
        this.legerCharm = legerCharm;
    }
    public String getLazyerCharm() {
        return lazyerCharm;
    }
    public void setLazyerCharm(String lazyerCharm) {
        this.lazyerCharm = lazyerCharm;
    }
    public String getLegerImgUrl() {
        return legerImgUrl;
    }
    public void setLegerImgUrl(String legerImgUrl) {
        this.legerImgUrl = legerImgUrl;
    }
    public String getServiceTime() {
        return serviceTime;
    }
    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
    /**
     * flag is returned exactly as stored.
     */
    public String getFlag() {
        return flag;
    }
    public void setFlag(String flag) {
        this.flag = flag;
    }
    public String getLegerName() {
        return legerName;
    }
    public void setLegerName(String legerName) {
        this.legerName = legerName;
    }
    public String getOrd_startUserId() {
        return ord_startUserId;
    }
    /**
     * This last setter, like the others, only assigns; fromCursor uses these setters to fill each
     * column.
     */
    public void setOrd_startUserId(String ord_startUserId) {
        this.ord_startUserId = ord_startUserId;
    }

    
}
