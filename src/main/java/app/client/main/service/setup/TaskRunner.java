package app.client.main.service.setup;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread (Room refuses database calls there), one task at a time in the
 * order given, and hands results back to the main thread.
 */
public final class TaskRunner {
    private static ExecutorService executor;
    private static Handler mainHandler;

    private TaskRunner() {}

    /**
     * Must run before run or post, since both fields stay null until then. Calling it again
     * replaces the executor.
     */
    public static void start() {
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void run(Runnable task) {
        // Tasks run one at a time, in the order they are submitted, on a single background thread.
        executor.execute(task);
    }

    public static void post(Runnable task) {
        mainHandler.post(task);
    }
}
