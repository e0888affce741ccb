/*
 * Serializable type with no instance state. Its nested LablesResponseData carries a response code,
 * a message and a list of label strings.
 */
package cn.dranebex.tuitui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 快递标签
 *
 */
public class Lables implements Serializable {
    private static final long serialVersionUID = 1L;

    public Lables() {
    }

    public Lables(String sum) {
    }

	public static class LablesResponseData implements Serializable {
    private static final long serialVersionUID = 1L;
    public String code;
    public String msg;
    public ArrayList<String> body;// 数据集
}
}
