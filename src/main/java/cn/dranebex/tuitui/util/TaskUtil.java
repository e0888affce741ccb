package cn.dranebex.tuitui.util;

import android.os.AsyncTask;

public class TaskUtil {

    private TaskUtil() {
    }

    /** Runs the task in the background; tasks run one after another, so table writes don't interleave. */
    @SafeVarargs
    public static <P, G, R> void executeAsyncTask(AsyncTask<P, G, R> task, P... params) {
        task.execute(params);
    }
}
