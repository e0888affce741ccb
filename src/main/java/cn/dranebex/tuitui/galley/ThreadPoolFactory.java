/*
 * Holds one eagerly created, process-wide cached thread pool and runs each submitted Runnable on
 * it, discarding the returned Future.
 */
package cn.dranebex.tuitui.galley;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolFactory {

    private static ThreadPoolFactory ourInstance = new ThreadPoolFactory();
    
    private ExecutorService threadPool;
    
    public static ThreadPoolFactory getInstance() {
        return ourInstance;
    }

    private ThreadPoolFactory() {
        threadPool = Executors.newCachedThreadPool();
    }

    public void execute(Runnable run) {
        threadPool.submit(run);
    }
}
