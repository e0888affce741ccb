package cn.dranebex.tuitui.model;

import java.io.Serializable;

/**
 * Pre-pay reply. For WeChat it holds the PayReq fields; for Alipay sign is the whole signed order string.
 */
public class PrePayResp implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class PrePayResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public PrePayResp body;
	}

	public String prepayId;
	public String appId;
	public String partnerId;
	public String nonceStr;
	public String timestamp;
	public String sign;

	public String getPrepayId() {
		return prepayId;
	}

	public String getAppId() {
		return appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}
}
