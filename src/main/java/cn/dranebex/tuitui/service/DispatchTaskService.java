/*
 * A started service that turns an intent into a call on a resource processor. onStart reads the
 * request code, method, parameters and ResultReceiver from the extras, looks up a processor, and
 * calls its get or post method with a callback. Every path ends in stopSelf(startId): at once for
 * an unknown code or method, otherwise when the callback fires and reports to the receiver.
 */
package cn.dranebex.tuitui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import cn.dranebex.tuitui.processor.ProcessorFactory;
import cn.dranebex.tuitui.processor.ResourceProcessor;
import cn.dranebex.tuitui.processor.ResourceProcessorCallback;
import cn.dranebex.tuitui.util.LogUtil;

import java.util.HashMap;

public class DispatchTaskService extends Service{
	
	private LogUtil mLogUtil = LogUtil.HLog();
	
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients start the service with an intent instead.
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId){
		onStart(intent , startId);
		// If the process dies before stopSelf(startId), the system restarts the service and
		// delivers the same intent again.
		return START_REDELIVER_INTENT;
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		final String requestCode = intent.getStringExtra(ServiceContract.EXTRA_REQUEST_CODE);
		final String method = intent.getStringExtra(ServiceContract.EXTRA_METHOD);
		@SuppressWarnings("unchecked")
		final HashMap<String , String> parameters = (HashMap<String, String>) intent.getSerializableExtra(ServiceContract.EXTRA_REQUEST_PARAMETERS);
		
		final ResultReceiver serviceCallback = intent.getParcelableExtra(ServiceContract.EXTRA_SERVICE_CALLBACK);

		ResourceProcessor processor = ProcessorFactory.newInstance(this).getProcessor(requestCode);
		
		if(processor == null) {
			if (serviceCallback != null) {
				serviceCallback.send(ServiceContract.RESULT_REQUEST_INVALID, bundleOriginalIntent(intent));
			}
			stopSelf(startId);
		}else {
			
			ResourceProcessorCallback processorCallback = makeResourceProcessorCallback(intent, serviceCallback, startId);
			// Compared ignoring case, so "get" works; a missing method matches neither branch and
			// is rejected.
			if(ServiceContract.METHOD_GET.equalsIgnoreCase(method)) {
				processor.getResource(processorCallback, parameters);
			}else if(ServiceContract.METHOD_POST.equalsIgnoreCase(method)){
				processor.postResource(processorCallback, parameters);
			}else {
				//Bad method.
				if (serviceCallback != null) {
					serviceCallback.send(ServiceContract.RESULT_REQUEST_INVALID, bundleOriginalIntent(intent));
				}
				stopSelf(startId);
			}
		}		
	}

	private ResourceProcessorCallback makeResourceProcessorCallback(
			final Intent intent, final ResultReceiver serviceCallback,
			final int startId) {
		return new ResourceProcessorCallback() {
			@Override
			public void send(String resultCode, Intent data) {
				if (serviceCallback != null) {
					// Double-bundling request ID.
					long requestId = intent.getLongExtra(ServiceContract.EXTRA_REQUEST_ID, 0L);
					data.putExtra(ServiceContract.EXTRA_REQUEST_ID, requestId);

					// The processor's result code must be a decimal integer string, or parseInt
					// throws; data must be non-null here.
					serviceCallback.send(Integer.parseInt(resultCode), bundleOriginalIntent(data));
				}
				// Stops only if startId is the latest start, so a newer request still in progress
				// keeps the service running.
				stopSelf(startId);
			}
			};
	}
	
	private Bundle bundleOriginalIntent(Intent originalRequest) {
		Bundle result = new Bundle();
		result.putParcelable(ServiceContract.EXTRA_ORIGINAL_INTENT, originalRequest);

		return result;
	}
	
}
