/*
 * Contract every processor implements: each call starts a request and reports the outcome later
 * through the given callback.
 */
package cn.dranebex.tuitui.processor;

import java.util.Map;

public interface ResourceProcessor
{
    public void getResource(ResourceProcessorCallback callback, Map<String, String> params);
    public void postResource(ResourceProcessorCallback callback, Map<String, String> params);
}
