/*
 * Stores one message in the ActiveAndroid table Message with five text columns. fromCursor and the
 * four-argument constructor each fill only messageId, imageUrl, createTime and content, so type
 * stays null unless setType is called. MessageResponseData wraps a list of these records with code
 * and msg strings.
 */
package cn.dranebex.tuitui.model;

import android.database.Cursor;
import android.provider.BaseColumns;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name = "Message", id = BaseColumns._ID)
public class Message extends Model implements Serializable {
	
	private static final long serialVersionUID = 1L;

    /**
     * The cursor must already sit on a row. Columns are looked up by name, and type is never read,
     * so it stays null in the returned object.
     */
    public static Message fromCursor(Cursor cursor) {
    	Message message = new Message();
    	message.setMessageId(cursor.getString(cursor.getColumnIndex("messageId")));
    	message.setImageUrl(cursor.getString(cursor.getColumnIndex("imageUrl")));
    	message.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
    	message.setContent(cursor.getString(cursor.getColumnIndex("content")));
        return message;
    }
    
    @Column(name = "messageId") 
    public String messageId;
    
    @Column(name = "imageUrl") 
    public String imageUrl;
    
    @Column(name = "createTime") 
    public String createTime;
    
    @Column(name = "content") 
    public String content;
    
    @Column(name = "type") 
    public String type;
	
	/**
	 * Needed because the four-argument constructor removes Java's implicit default one. fromCursor
	 * relies on it.
	 */
	public Message() {
		super();
	}

	/**
	 * Leaves type null.
	 */
	public Message(String messageID, String imageURL, String createTime, String content) {
		this.messageId = messageID;
		this.imageUrl = imageURL;
		this.createTime = createTime;
		this.content = content;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Not stored in a table. It carries code and msg strings plus a list body that may be null.
	 */
	public static class MessageResponseData implements Serializable {

		private static final long serialVersionUID = 1L;

		public String code;
		
		public String msg;
		
		public ArrayList<Message> body;		
	}
	
	public static class RspBody implements Serializable {
		
	}
}
