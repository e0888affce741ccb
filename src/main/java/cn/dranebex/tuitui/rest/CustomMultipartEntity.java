/*
 * Extends a multipart HTTP entity so that writing its body reports progress. writeTo wraps the
 * destination in a CountingOutputStream, which passes every byte through. After each write it
 * tells the optional listener the cumulative percentage of getContentLength written so far.
 */
package cn.dranebex.tuitui.rest;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class CustomMultipartEntity extends MultipartEntity {

	private final UploadProgressListener listener;

	public CustomMultipartEntity(final UploadProgressListener listener) {
		super();
		this.listener = listener;
	}

	public CustomMultipartEntity(final HttpMultipartMode mode, final UploadProgressListener listener) {
		super(mode);
		this.listener = listener;
	}

	public CustomMultipartEntity(final HttpMultipartMode mode, final String boundary, final Charset charset,
								 final UploadProgressListener listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		// Wraps the target stream so that each write reports upload progress to the listener, as a
		// share of this entity's length.
		super.writeTo(new CountingOutputStream(outstream, this.listener));
	}

	/**
	 * A non-static inner class, so its writes can call the enclosing entity's getContentLength;
	 * writeTo makes a fresh instance each time, so the count restarts at zero on every write of
	 * the body.
	 */
	public class CountingOutputStream extends FilterOutputStream {

		private final UploadProgressListener listener;
		private long transferred;

		public CountingOutputStream(final OutputStream out, final UploadProgressListener listener) {
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		/**
		 * Overridden so a chunk reaches the target stream in one call; FilterOutputStream's
		 * default would route it byte by byte through write(int).
		 */
		@Override
		public void write(byte[] b, int off, int len) throws IOException {
			out.write(b, off, len);
			this.transferred += len;
			if(listener != null) {
				// The percentage is an integer and is truncated: 512 of 2048 bytes gives
				// 51200/2048 = 25, and 700 bytes gives 34.
				this.listener.transferred(this.transferred*100/getContentLength());
			}
		}

		@Override
		public void write(int b) throws IOException {
			out.write(b);
			this.transferred++;
			if(listener != null) {
				this.listener.transferred(this.transferred*100/getContentLength());
			}
		}
	}

	public static interface UploadProgressListener {
		public void transferred(long num);
	}

}
