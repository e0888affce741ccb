/*
 * Callback reporting whether a capture succeeded and its save path.
 */
package com.talriria.camera;

public interface OnCaptureCallback {
    public void onCapture(boolean success, String savePath);
}
