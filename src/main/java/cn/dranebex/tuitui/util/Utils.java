/*
 * Holds non-UI helpers: input validators, order-status labels for two viewpoints, main-thread
 * dispatch and Base64 Java serialization. Thread dispatch compares the current thread id with the
 * main thread id stored in Tuitui, then either runs the Runnable at once or posts it to Tuitui's
 * Handler. obj2Str produces the string form that str2Obj reads back.
 */
package cn.dranebex.tuitui.util;

import android.os.Handler;
import android.util.Base64;

import cn.dranebex.tuitui.Tuitui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具方法
 */
public class Utils {

    public static boolean isMobileNum(String mobiles) {
        // Matches exactly eleven digits, with no plus sign, spaces or dashes allowed.
        Pattern p = Pattern.compile("^[\\d]{11}$");
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    public static boolean judeAge(String age) {
        // Accepts one or two digits or exactly "100", so "7", "07" and "100" pass while "101",
        // "-1" and the empty string fail.
        Pattern p = Pattern.compile("^([0-9]|[0-9]{2}|100)$");
        Matcher m = p.matcher(age);
        return m.matches();
    }

    /**
     * 获取订单状态
     * 
     * @param status
     * @return
     */
    public static String getMeStatus(int status) {
        String orderStatus;
        // Codes 2 and 3 share one label, and anything outside 0 to 6 becomes "未知".
        switch (status) {
            case 0:
                orderStatus = "订单取消";
                break;
            case 1:
                orderStatus = "等待帮忙";
                break;
            case 2:
            case 3:
                orderStatus = "信息确认";
                break;
            case 4:
                orderStatus = "等待送达";
                break;
            case 5:
                orderStatus = "等待评价";
                break;
            case 6:
                orderStatus = "订单完成";
                break;
            default:
                orderStatus = "未知";
                break;
        }
        return orderStatus;
    }

    public static String getOtherStatus(int status) {
        String orderStatus;
        // Uses the same code numbering as getMeStatus but different labels for 1, 2/3, 5 and 6.
        switch (status) {
            case 0:
                orderStatus = "订单取消";
                break;
            case 1:
                orderStatus = "求助等待";
                break;
            case 2:
            case 3:
                orderStatus = "支付打赏";
                break;
            case 4:
                orderStatus = "等待送达";
                break;
            case 5:
                orderStatus = "成功送达";
                break;
            case 6:
                orderStatus = "结束";
                break;
            default:
                orderStatus = "未知";
                break;
        }
        return orderStatus;
    }

    /**
     * 确保Runnable可以运行在UI线程
     * 
     * @param run
     */
    public static void runOnUiThread(Runnable run) {
        // On the main thread the Runnable finishes before this returns. From any other thread it
        // is queued and runs later.
        if (isRunOnMainThread()) {
            // 主线程（UI线程）(不用再执行handler了)
            run.run();
        } else {
            // 子线程
            post(run);
        }
    }

    /**
     * 判断当前代码是否运行在主线程
     * 
     * @return ture:主线程; false:子线程
     */
    public static boolean isRunOnMainThread() {
        // The result is correct only if Tuitui.getMainThreadId() holds the id recorded on the main
        // thread.
        return android.os.Process.myTid() == getMainThreadTid();
    }

    /**
     * 返回主线程id
     * 
     * @return
     */
    private static int getMainThreadTid() {
        // 主线程（UI线程）
        return Tuitui.getMainThreadId();
    }

    /**
     * 通过handler执行Runnable对象里面的run
     * 
     * @param run
     */
    public static void post(Runnable run) {
        // The Runnable runs on the thread of whatever Looper Tuitui's Handler is bound to.
        getHandler().post(run);
    }

    /**
     * 返回handler
     * 
     * @return
     */
    private static Handler getHandler() {
        return Tuitui.getHandler();
    }

    /**
     * 将指定对象序列化成str
     * 
     * @param object
     * @return
     * @throws Exception
     */
    public static String obj2Str(Object object) throws Exception {
        // A null object returns null, unlike str2Obj, which rejects null. A non-Serializable
        // object makes writeObject throw.
        if (object == null) {
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);

            // Base64.DEFAULT adds line breaks, which str2Obj's decode accepts. The return value is
            // computed before the finally block closes the stream.
            return new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            throw e;
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Object str2Obj(String str) throws Exception {
        if (str == null) {
            throw new IllegalArgumentException("str can not null.");
        }
        ObjectInputStream ois = null;
        try {
            // A malformed string makes decode throw IllegalArgumentException, and an unknown class
            // surfaces from readObject. Both are rethrown, while errors from closing the stream
            // are only printed.
            byte[] bytes = Base64.decode(str.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            throw e;
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
