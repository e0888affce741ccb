package cn.dranebex.tuitui.model;

import java.io.Serializable;

/**
 * Reply of sys/uploadFile: the URL of the uploaded head picture.
 */
public class UploadHeadPic implements Serializable {
	private static final long serialVersionUID = 1L;

	public static class UploadFileResponseData implements Serializable {
		private static final long serialVersionUID = 1L;
		public String code;
		public String msg;
		public UploadHeadPic body;
	}

	public String headUrl;
}
