/*
 * Turns a request code string into the ResourceProcessor that will carry out that request.
 * newInstance is the only way to create the factory; it keeps the Context and hands it to every
 * processor it builds. getProcessor tests the code against a fixed chain of exact, case-sensitive
 * strings and returns a new instance on each call, so no processor object is shared between calls.
 * Several codes share one processor class; for example, all four order list codes use
 * MyOrderListProcessor, and many plain operations use BaseDateProcessor. An unknown or null code
 * yields null.
 */
package cn.dranebex.tuitui.processor;

import android.content.Context;

public class ProcessorFactory
{
    /**
     * Passed unchanged to every processor this factory creates.
     */
    private Context mContext;

    /**
     * Private, so instances are made only through newInstance.
     */
    private ProcessorFactory(Context context)
    {
        mContext = context;
    }

    public static ProcessorFactory newInstance(Context context)
    {
        return new ProcessorFactory(context);
    }

    //工厂方法
    public ResourceProcessor getProcessor(String requestCode)
    {
        // Stays null when no branch matches. A null requestCode also ends here without an
        // exception, because each test calls equals on the literal.
        ResourceProcessor result = null;

        // Codes are checked top to bottom and the first match wins. Each branch creates a new
        // processor, so two calls with the same code get separate instances.
        if ("sys/getPlaces".equals(requestCode))
        {
            result = new PlacesProcessor(mContext);
        }
        else if ("sys/getMessages".equals(requestCode))
        {
            result = new MessagesProcessor(mContext);
        }
        else if ("sys/judge".equals(requestCode))
        {
            // BaseDateProcessor serves this code and many below, for example "user/randCode",
            // "order/cancel" and "order/pay". They differ only in the params the caller later
            // supplies.
            result = new BaseDateProcessor(mContext);
        }
        else if ("order/getJudges".equals(requestCode))
        {
            result = new GetJudgesProcessor(mContext);
        }
        else if ("sys/getLabels".equals(requestCode))
        {
            result = new GetLablesProcessor(mContext);
        }
        else if ("sys/getJudges2Lazyer".equals(requestCode))
        {
            // This code and the next both map to JudgeProcessor. The factory passes only the
            // Context, so any difference between them must come from the params given later.
            result = new JudgeProcessor(mContext);
        }
        else if ("sys/getJudges2Leger".equals(requestCode))
        {
            result = new JudgeProcessor(mContext);
        }
        else if ("sys/getAdverList".equals(requestCode))
        {
            result = new AdviceProcessor(mContext);
        }
        else if ("user/login".equals(requestCode))
        {
            // UserProcessor serves four codes, including "user/login" and "user/register". It
            // stores a "200" reply's body under "user" in Settings.
            result = new UserProcessor(mContext);
        }
        else if ("user/checkCell".equals(requestCode))
        {
            result = new PhoneNumProcessor(mContext);
        }
        else if ("user/randCode".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
        else if ("user/register".equals(requestCode))
        {
            result = new UserProcessor(mContext);
        }
        else if ("user/updatePasswd".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
        else if ("user/resetPasswd".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
        else if ("user/getUser".equals(requestCode))
        {
            result = new UserProcessor(mContext);
        }
        else if ("user/updateUser".equals(requestCode))
        {
            result = new UserProcessor(mContext);
        }
        else if ("user/getUserPurses".equals(requestCode))
        {
            result = new UserPursesProcessor(mContext);
        }
        else if ("sys/uploadFile".equals(requestCode))
        {
            result = new UploadFileProcessor(mContext);
        }
		else if ("user/setWarmParams".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
		else if ("user/logout".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        } else if ("order/create".equals(requestCode))
        {
            result = new CreateOrderProcessor(mContext);
        }
        else if ("order/cancel".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        } else if ("order/getCanLegerCount".equals(requestCode))
        {
            result = new GetCanLegerCountProcessor(mContext);
        }
        else if ("order/grab".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
        else if ("order/perPay".equals(requestCode))
        {
            result = new OrderPrePayProcessor(mContext);
        }
        else if ("order/pay".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
        else if ("order/confirm".equals(requestCode))
        {
            result = new BaseDateProcessor(mContext);
        }
        else if ("order/getList1".equals(requestCode))
        {
            // All four order list codes share MyOrderListProcessor.
            result = new MyOrderListProcessor(mContext);
        }
        else if ("order/getList2".equals(requestCode))
        {
            result = new MyOrderListProcessor(mContext);
        }
        else if ("order/getList3".equals(requestCode))
        {
            result = new MyOrderListProcessor(mContext);
        }
        else if ("order/getList4".equals(requestCode))
        {
            result = new MyOrderListProcessor(mContext);
        }
        else if ("sys/getMandonList".equals(requestCode))
        {
            result = new MandonListProcessor(mContext);
        }
        else if ("wxpay/submitPrepayRequest".equals(requestCode) || "alipay/submitPrepayRequest".equals(requestCode))
        {
            // Either provider's prepay code maps to PrePayProcessor. That processor builds one
            // request type for both, with the endpoint taken from funCode in the params.
            result = new  PrePayProcessor(mContext);
        }
        else if ("wxpay/getAppPayParams".equals(requestCode))
        {
            result = new GetPayParamsProcessor(mContext);
        }
        else if ("wxpay/noticeResultFromApp".equals(requestCode) || "alipay/noticePayResultFromApp".equals(requestCode))
        {
            // The two providers' result notices use different code strings, and both go to
            // BaseDateProcessor.
            result = new BaseDateProcessor(mContext);
        }
        else if ("wxpay/withdraw".equals(requestCode) || "alipay/withdraw".equals(requestCode))
        {
            result = new WithdrawProcessor(mContext);
        }
        else if ("wxpay/getPayList".equals(requestCode))
        {
            // This code reuses CreateOrderProcessor, the same class chosen for "order/create".
            result = new CreateOrderProcessor(mContext);
        }

        // Callers must handle null for any code not listed above, because calling a method on the
        // result would otherwise throw.
        return result;
    }
}
