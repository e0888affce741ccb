/*
 * Shared constants for talking to DispatchTaskService: intent extra keys, result codes, the
 * accepted methods, a result action, and request codes for user, order, system, WeChat Pay and
 * Alipay calls. Interface fields are implicitly public, static and final, so any class can read
 * them.
 */
package cn.dranebex.tuitui.service;

public interface ServiceContract {
	
	/**
	 * Key for the code passed to ProcessorFactory.getProcessor; a code with no processor makes the
	 * service reply RESULT_REQUEST_INVALID.
	 */
	static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";
	static final String EXTRA_METHOD = "METHOD";
	/**
	 * Key for the ResultReceiver that gets replies; when it is absent, the service still runs the
	 * request but reports nothing.
	 */
	static final String EXTRA_SERVICE_CALLBACK = "EXTRA_SERVICE_CALLBACK";
	/**
	 * Key for a long id that the service copies from the request into each processor reply.
	 */
	static final String EXTRA_REQUEST_ID = "EXTRA_REQUEST_ID";
	static final String EXTRA_REQUEST_PARAMETERS = "EXTRA_REQUEST_PARAMETERS";
	/**
	 * Key under which each reply Bundle carries the intent it answers.
	 */
	static final String EXTRA_ORIGINAL_INTENT = "EXTRA_ORIGINAL_INTENT";
	static final String EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE";
	
	static final int RESULT_REQUEST_VALID = 0;
	/**
	 * Sent when the code has no processor or the method is neither GET nor POST.
	 */
	static final int RESULT_REQUEST_INVALID = -1;

	/**
	 * The service matches these ignoring case; any other method value is rejected.
	 */
	static final String METHOD_GET = "GET";
	static final String METHOD_POST = "POST";
	
	static final String ACTION_REQUEST_RESULT = "REQUEST_RESULT";
	
	//用户模块
	static final String FUNCODE_LOGIN = "user/login";
	/**
	 * Request codes: each value is a module name and an action joined by a slash, as in
	 * user/logout.
	 */
	static final String FUNCODE_LOGOUT = "user/logout";
	static final String FUNCODE_REGISTER = "user/register";
	static final String FUNCODE_CHECK_CELL = "user/checkCell";
	static final String FUNCODE_RANDCODE = "user/randCode";
	static final String FUNCODE_RESET_PASSWD = "user/resetPasswd";
	static final String FUNCODE_UPDATE_USER = "user/updateUser";
	static final String FUNCODE_GET_USER = "user/getUser";
	static final String FUNCODE_UPDATE_PASSWD = "user/updatePasswd";
	static final String FUNCODE_SET_WARN_PARAMS = "user/setWarmParams";
	static final String FUNCODE_GET_USER_PURSES = "user/getUserPurses";
	//订单模块
	static final String FUNCODE_ORDER_GRAB = "order/grab";
	static final String FUNCODE_ORDER_PERPAY = "order/perPay";
	static final String FUNCODE_ORDER_PAY = "order/pay";
	static final String FUNCODE_ORDER_CANCEL = "order/cancel";
	static final String FUNCODE_ORDER_CONFIRM = "order/confirm";
	static final String FUNCODE_ORDER_CREATE = "order/create";
	static final String FUNCODE_GET_CAN_LEGER_COUNT = "order/getCanLegerCount";
	static final String FUNCODE_ORDER_GETLIST1 = "order/getList1";
	static final String FUNCODE_ORDER_GETLIST2 = "order/getList2";
	static final String FUNCODE_ORDER_GETLIST3 = "order/getList3";
	static final String FUNCODE_ORDER_GETLIST4 = "order/getList4";
	static final String FUNCODE_GET_JUDGES = "order/getJudges";
	//系统模块
	static final String FUNCODE_GET_PLACE = "sys/getPlaces";
	static final String FUNCODE_GET_LABLES = "sys/getLabels";
	static final String FUNCODE_GET_JUDGES_2_Leger = "sys/getJudges2Leger";
	static final String FUNCODE_GET_JUDGES_2_Lazyer = "sys/getJudges2Lazyer";
	static final String FUNCODE_JUDGE = "sys/judge";
	static final String FUNCODE_UPLOAD_FILE = "sys/uploadFile";
	static final String FUNCODE_GET_MESSAGES = "sys/getMessages";
	static final String FUNCODE_GET_ADVERLIST = "sys/getAdverList";
	static final String FUNCODE_MANDON_LIST = "sys/getMandonList";
	//微信支付
	static final String FUNCODE_SUBMIT_PREPAY_REQ = "wxpay/submitPrepayRequest";
	static final String FUNCODE_GET_APP_PAY_PARAMS = "wxpay/getAppPayParams";
	static final String FUNCODE_NOTICE_RESULT_FROM_APP = "wxpay/noticeResultFromApp";
	static final String FUNCODE_GET_PAY_LIST = "wxpay/getPayList";
	static final String FUNCODE_WITHDRAW = "wxpay/withdraw";
	//支付宝支付
	static final String FUNCODE_SUBMIT_PREPAY_REQ_ZFB = "alipay/submitPrepayRequest";
	static final String FUNCODE_NOTICE_RESULT_FROM_APP_ZFB = "alipay/noticePayResultFromApp";
	static final String FUNCODE_WITHDRAW_ZFB = "alipay/withdraw";

	
}
