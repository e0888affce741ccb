/*
 * Callbacks for transfer progress in bytes and for a cancelled transfer.
 */
package cn.dranebex.tuitui.rest;

public interface ProgressListener {
	/**
     * 传输完成后数据的大小
     */
	void onProgress(long transferedBytes, long totalSize);
	void onCanceled(String substring);
}
