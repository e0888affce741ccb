/*
 * Maps one record to and from an ActiveAndroid table with 31 text columns: fifteen for a lazyer
 * party, fifteen parallel ones for a leger party, and createTime. Records are filled by
 * ActiveAndroid or by fromCursor, which copies each named column from a cursor row through the
 * matching setter. They are read back through plain getters. The nested MandonResponseData groups
 * a list of these records with a code and a msg string. Both types implement Serializable, so
 * whole records can be passed around as serialized objects.
 */
package cn.dranebex.tuitui.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Rows live in the table named Mandon, keyed by the standard BaseColumns._ID column. That is the
 * "_id" name Android cursor adapters look for.
 */
@Table(name = "Mandon", id = BaseColumns._ID)
public class Mandon extends Model implements Serializable {
	
	/**
	 * Fixed at 1L so serialized instances still read back after fields are added. New fields then
	 * come back null instead of failing the version check.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The cursor must already be moved onto a row, because this method never moves it. Every
     * column is found by its name, not by position, so the order of the calls below does not
     * matter. Any column-list order in the query works as long as all 31 names are present. The
     * _ID column is not read, so the result's getId() is not taken from the row.
     */
    public static Mandon fromCursor(Cursor cursor) {
    	// Goes through the implicit no-argument constructor, so every field starts null until a
    	// setter below fills it.
    	Mandon mandon = new Mandon();
    	// Each string key must match both the field's @Column name and the query's column alias.
    	// Renaming a column means changing the annotation and this key together.
    	mandon.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
    	mandon.setLazyerAge(cursor.getString(cursor.getColumnIndex("lazyerAge")));
    	mandon.setLazyerAuth(cursor.getString(cursor.getColumnIndex("lazyerAuth")));
    	mandon.setLazyerCell(cursor.getString(cursor.getColumnIndex("lazyerCell")));
    	mandon.setLazyerFace(cursor.getString(cursor.getColumnIndex("lazyerFace")));
    	mandon.setLazyerGender(cursor.getString(cursor.getColumnIndex("lazyerGender")));
    	mandon.setLazyerHeadImageUrl(cursor.getString(cursor.getColumnIndex("lazyerHeadImageUrl")));
    	mandon.setLazyerHelpTime(cursor.getString(cursor.getColumnIndex("lazyerHelpTime")));
    	mandon.setLazyerImpress(cursor.getString(cursor.getColumnIndex("lazyerImpress")));
    	mandon.setLazyerJudge(cursor.getString(cursor.getColumnIndex("lazyerJudge")));
    	mandon.setLazyerLoveing(cursor.getString(cursor.getColumnIndex("lazyerLoveing")));
    	mandon.setLazyerName(cursor.getString(cursor.getColumnIndex("lazyerName")));
    	mandon.setLazyerOnTime(cursor.getString(cursor.getColumnIndex("lazyerOnTime")));
    	mandon.setLazyerOrderTime(cursor.getString(cursor.getColumnIndex("lazyerOrderTime")));
    	mandon.setLazyerRich(cursor.getString(cursor.getColumnIndex("lazyerRich")));
    	mandon.setLazyerSex(cursor.getString(cursor.getColumnIndex("lazyerSex")));
    	
    	// The leger block reads the same fifteen suffixes as the lazyer block above, so a column
    	// added to one party usually needs a matching line here.
    	mandon.setLegerAge(cursor.getString(cursor.getColumnIndex("legerAge")));
    	mandon.setLegerAuth(cursor.getString(cursor.getColumnIndex("legerAuth")));
    	mandon.setLegerCell(cursor.getString(cursor.getColumnIndex("legerCell")));
    	mandon.setLegerFace(cursor.getString(cursor.getColumnIndex("legerFace")));
    	mandon.setLegerGender(cursor.getString(cursor.getColumnIndex("legerGender")));
    	mandon.setLegerHeadImageUrl(cursor.getString(cursor.getColumnIndex("legerHeadImageUrl")));
    	mandon.setLegerHelpTime(cursor.getString(cursor.getColumnIndex("legerHelpTime")));
    	mandon.setLegerImpress(cursor.getString(cursor.getColumnIndex("legerImpress")));
    	mandon.setLegerJudge(cursor.getString(cursor.getColumnIndex("legerJudge")));
    	mandon.setLegerLoveing(cursor.getString(cursor.getColumnIndex("legerLoveing")));
    	mandon.setLegerName(cursor.getString(cursor.getColumnIndex("legerName")));
    	mandon.setLegerOnTime(cursor.getString(cursor.getColumnIndex("legerOnTime")));
    	mandon.setLegerOrderTime(cursor.getString(cursor.getColumnIndex("legerOrderTime")));
    	mandon.setLegerRich(cursor.getString(cursor.getColumnIndex("legerRich")));
    	mandon.setLegerSex(cursor.getString(cursor.getColumnIndex("legerSex")));
    	
        // All 31 declared columns have been copied at this point. Values are raw strings, so ages,
        // times and flags are not parsed or checked.
        return mandon;
    }
    
    /**
     * Every column in this class is a String, including ones whose names suggest numbers or times.
     * Callers must parse values such as lazyerAge themselves, and a null means the column was
     * empty or never set.
     */
    @Column(name = "lazyerCell") 
    public String lazyerCell;
    
    @Column(name = "lazyerName") 
    public String lazyerName;
    
    @Column(name = "lazyerHeadImageUrl") 
    public String lazyerHeadImageUrl;
    
    @Column(name = "lazyerAge") 
    public String lazyerAge;
    
    @Column(name = "lazyerAuth") 
    public String lazyerAuth;
    
    @Column(name = "lazyerGender") 
    public String lazyerGender;
    
    @Column(name = "lazyerSex") 
    public String lazyerSex;
    
    @Column(name = "lazyerFace") 
    public String lazyerFace;
    
    @Column(name = "lazyerOnTime") 
    public String lazyerOnTime;
    
    @Column(name = "lazyerLoveing") 
    public String lazyerLoveing;
    
    @Column(name = "lazyerRich") 
    public String lazyerRich;
    
    @Column(name = "lazyerJudge") 
    public String lazyerJudge;
    
    @Column(name = "lazyerImpress") 
    public String lazyerImpress;
    
    /**
     * The leger fields mirror the lazyer fields name for name, swapping only the prefix.
     */
    @Column(name = "legerCell") 
    public String legerCell;
    
    @Column(name = "legerName") 
    public String legerName;
    
    @Column(name = "legerHeadImageUrl") 
    public String legerHeadImageUrl;
    
    @Column(name = "legerAge") 
    public String legerAge;
    
    @Column(name = "legerAuth") 
    public String legerAuth;
    
    @Column(name = "legerGender") 
    public String legerGender;
    
    @Column(name = "legerSex") 
    public String legerSex;
    
    @Column(name = "legerFace") 
    public String legerFace;
    
    @Column(name = "legerOnTime") 
    public String legerOnTime;
    
    @Column(name = "legerLoveing") 
    public String legerLoveing;
    
    @Column(name = "legerRich") 
    public String legerRich;
    
    @Column(name = "legerJudge") 
    public String legerJudge;
    
    @Column(name = "legerImpress") 
    public String legerImpress;
    
    /**
     * The OrderTime and HelpTime columns for both parties are declared apart from their groups.
     * fromCursor still reads them along with the rest, so each party still has the full fifteen
     * columns.
     */
    @Column(name = "lazyerOrderTime") 
    public String lazyerOrderTime;
    
    @Column(name = "lazyerHelpTime") 
    public String lazyerHelpTime;
    
    @Column(name = "legerOrderTime") 
    public String legerOrderTime;
    
    @Column(name = "legerHelpTime") 
    public String legerHelpTime;
    
    /**
     * The only column shared by both parties. fromCursor reads it first, though any order would
     * work.
     */
    @Column(name = "createTime") 
    public String createTime;

	/**
	 * The accessors only get and set the public fields, with no checks. Null and empty strings
	 * pass through unchanged, and code may also reach the public fields directly.
	 */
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

	public String getLazyerHeadImageUrl() {
		return lazyerHeadImageUrl;
	}

	public void setLazyerHeadImageUrl(String lazyerHeadImageUrl) {
		this.lazyerHeadImageUrl = lazyerHeadImageUrl;
	}

	public String getLazyerAge() {
		return lazyerAge;
	}

	public void setLazyerAge(String lazyerAge) {
		this.lazyerAge = lazyerAge;
	}

	public String getLazyerAuth() {
		return lazyerAuth;
	}

	public void setLazyerAuth(String lazyerAuth) {
		this.lazyerAuth = lazyerAuth;
	}

	public String getLazyerGender() {
		return lazyerGender;
	}

	public void setLazyerGender(String lazyerGender) {
		this.lazyerGender = lazyerGender;
	}

	public String getLazyerSex() {
		return lazyerSex;
	}

	public void setLazyerSex(String lazyerSex) {
		this.lazyerSex = lazyerSex;
	}

	public String getLazyerFace() {
		return lazyerFace;
	}

	public void setLazyerFace(String lazyerFace) {
		this.lazyerFace = lazyerFace;
	}

	public String getLazyerOnTime() {
		return lazyerOnTime;
	}

	public void setLazyerOnTime(String lazyerOnTime) {
		this.lazyerOnTime = lazyerOnTime;
	}

	public String getLazyerLoveing() {
		return lazyerLoveing;
	}

	public void setLazyerLoveing(String lazyerLoveing) {
		this.lazyerLoveing = lazyerLoveing;
	}

	public String getLazyerRich() {
		return lazyerRich;
	}

	public void setLazyerRich(String lazyerRich) {
		this.lazyerRich = lazyerRich;
	}

	public String getLazyerJudge() {
		return lazyerJudge;
	}

	public void setLazyerJudge(String lazyerJudge) {
		this.lazyerJudge = lazyerJudge;
	}

	public String getLazyerImpress() {
		return lazyerImpress;
	}

	public void setLazyerImpress(String lazyerImpress) {
		this.lazyerImpress = lazyerImpress;
	}

	public String getLegerCell() {
		return legerCell;
	}

	public void setLegerCell(String legerCell) {
		this.legerCell = legerCell;
	}

	public String getLegerName() {
		return legerName;
	}

	public void setLegerName(String legerName) {
		this.legerName = legerName;
	}

	public String getLegerHeadImageUrl() {
		return legerHeadImageUrl;
	}

	public void setLegerHeadImageUrl(String legerHeadImageUrl) {
		this.legerHeadImageUrl = legerHeadImageUrl;
	}

	public String getLegerAge() {
		return legerAge;
	}

	public void setLegerAge(String legerAge) {
		this.legerAge = legerAge;
	}

	public String getLegerAuth() {
		return legerAuth;
	}

	public void setLegerAuth(String legerAuth) {
		this.legerAuth = legerAuth;
	}

	public String getLegerGender() {
		return legerGender;
	}

	public void setLegerGender(String legerGender) {
		this.legerGender = legerGender;
	}

	public String getLegerSex() {
		return legerSex;
	}

	public void setLegerSex(String legerSex) {
		this.legerSex = legerSex;
	}

	public String getLegerFace() {
		return legerFace;
	}

	public void setLegerFace(String legerFace) {
		this.legerFace = legerFace;
	}

	public String getLegerOnTime() {
		return legerOnTime;
	}

	public void setLegerOnTime(String legerOnTime) {
		this.legerOnTime = legerOnTime;
	}

	public String getLegerLoveing() {
		return legerLoveing;
	}

	public void setLegerLoveing(String legerLoveing) {
		this.legerLoveing = legerLoveing;
	}

	public String getLegerRich() {
		return legerRich;
	}

	public void setLegerRich(String legerRich) {
		this.legerRich = legerRich;
	}

	public String getLegerJudge() {
		return legerJudge;
	}

	public void setLegerJudge(String legerJudge) {
		this.legerJudge = legerJudge;
	}

	public String getLegerImpress() {
		return legerImpress;
	}

	public void setLegerImpress(String legerImpress) {
		this.legerImpress = legerImpress;
	}

	public String getLazyerOrderTime() {
		return lazyerOrderTime;
	}

	public void setLazyerOrderTime(String lazyerOrderTime) {
		this.lazyerOrderTime = lazyerOrderTime;
	}

	public String getLazyerHelpTime() {
		return lazyerHelpTime;
	}

	public void setLazyerHelpTime(String lazyerHelpTime) {
		this.lazyerHelpTime = lazyerHelpTime;
	}

	public String getLegerOrderTime() {
		return legerOrderTime;
	}

	public void setLegerOrderTime(String legerOrderTime) {
		this.legerOrderTime = legerOrderTime;
	}

	public String getLegerHelpTime() {
		return legerHelpTime;
	}

	public void setLegerHelpTime(String legerHelpTime) {
		this.legerHelpTime = legerHelpTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	/**
	 * A holder that is not stored in a table. It pairs the status fields code and msg with a list
	 * of Mandon records.
	 */
	public static class MandonResponseData implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Kept as a String, so comparing it with a status value needs string equality, not numeric
		 * comparison.
		 */
		public String code;
		
		public String msg;
		
		/**
		 * May be null or empty when no records were supplied. Callers should check before
		 * iterating.
		 */
		public ArrayList<Mandon> body;		
	}

}
