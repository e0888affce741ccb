/*
 * Serializable record for a review tied to an order, holding every value as a String, scores
 * included, so no parsing or range check happens here. Its fields are public and also have getters
 * and setters, so callers may bypass the accessors. JudgeResponseData is the envelope of code, msg
 * and a list of Judge records that a response is read into.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 评价
 *
 */
public class Judge implements Serializable {
    /**
     * A fixed UID of 1 keeps earlier serialized Judge data readable after compatible changes.
     * Changing it makes that data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public static class JudgeResponseData implements Serializable {
        private static final long serialVersionUID = 1L;
        public String code;
        public String msg;
        /**
         * This may be null if the source has no body; nothing here turns it into an empty list.
         */
        public ArrayList<Judge> body;// 数据集
    }
    public String judgeId ;
    public String orderId;
    public String lazyerCell;
    public String legerCell;
    public String judgeTime;
    /**
     * The score fields total, onTime, charm and heart stay as raw strings, so a caller must parse
     * them and handle empty or non-numeric text.
     */
    public String total;
    public String onTime;
    public String charm;
    public String heart;
    public String content;
    public String legerName;
    public String face;
    public String myContent;
    public String type;
    public String lazyerName;
    /**
     * Leaves every field null; values come later through setters or direct field writes.
     */
    public Judge(){
 
    }
    /**
     * The parameter order differs from the field order: type comes third, myContent comes before
     * face, and legerName before lazyerName. Since every argument is a String, a swapped argument
     * still compiles and lands in the wrong field.
     */
    public Judge(String judgeId, String orderId, String type,
                 String lazyerCell, String legerCell, String judgeTime,
                 String total, String onTime, String charm, String heart,
                 String content, String myContent, String face,
                 String legerName, String lazyerName) {
        super();
        this.judgeId = judgeId;
        this.orderId = orderId;
        this.type=type;
        this.lazyerCell = lazyerCell;
        this.legerCell = legerCell;
        this.judgeTime = judgeTime;
        this.total = total;
        this.onTime = onTime;
        this.charm = charm;
        this.heart = heart;
        this.content = content;
        this.myContent = myContent;
        this.face = face;
        this.legerName = legerName;
        this.lazyerName = lazyerName;
    }
    /**
     * Each accessor below reads or writes one field with no validation.
     */
    public String getMyContent() {
        return myContent;
    }
    public void setMyContent(String myContent) {
        this.myContent = myContent;
    }
    public String getFace() {
        return face;
    }
    public void setFace(String face) {
        this.face = face;
    }
    public String getJudgeId() {
        return judgeId;
    }
    public void setJudgeId(String judgeId) {
        this.judgeId = judgeId;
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
    public String getLegerCell() {
        return legerCell;
    }
    public void setLegerCell(String legerCell) {
        this.legerCell = legerCell;
    }
    public String getJudgeTime() {
        return judgeTime;
    }
    public void setJudgeTime(String judgeTime) {
        this.judgeTime = judgeTime;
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
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getLegerName() {
        return legerName;
    }
    public void setLegerName(String legerName) {
        this.legerName = legerName;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getLazyerName() {
        return lazyerName;
    }
    /**
     * Setting lazyerName to null is accepted, as with every other setter.
     */
    public void setLazyerName(String lazyerName) {
        this.lazyerName = lazyerName;
    }
    
}
