/*
 * ActiveAndroid entity for the table SearchHistory, whose primary key column is _id. Each public
 * field maps to a column of the same name, and all of them are stored as text. Being Serializable,
 * a row can be put whole into an Intent extra.
 */
package cn.dranebex.tuitui.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * A searched or typed address, kept as search history and passed on as the "poi" extra.
 */
@Table(name = "SearchHistory", id = "_id")
public class SearchHistory extends Model implements Serializable {
	/**
	 * Fixed so that serialized copies made by this class version read back the same way.
	 */
	private static final long serialVersionUID = 1L;

	@Column(name = "name")
	public String name;
	@Column(name = "address")
	public String address;
	/**
	 * Coordinates are stored as strings, so callers must parse them before any numeric use.
	 */
	@Column(name = "latitude")
	public String latitude;
	@Column(name = "longitude")
	public String longitude;
	@Column(name = "isPano")
	public String isPano;
	@Column(name = "phoneNum")
	public String phoneNum;
	@Column(name = "postCode")
	public String postCode;
	@Column(name = "uid")
	public String uid;
	@Column(name = "city")
	public String city;
	@Column(name = "modTime")
	public String modTime;

	/**
	 * ActiveAndroid needs a no-argument constructor to build rows from query results.
	 */
	public SearchHistory() {
		super();
	}

	/**
	 * The setters only assign; no value is checked or trimmed, and nothing is saved until save()
	 * is called.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setIsPano(String isPano) {
		this.isPano = isPano;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setModTime(String modTime) {
		this.modTime = modTime;
	}
}
