package app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.client.main.service.setup.TaskRunner;

/** Lets the start-up's background work and the results it posts to the main thread finish. */
public final class AppTasks {
    public static void settle() throws InterruptedException {
        // A result handed to the main thread may queue more work, hence the rounds.
        for (int round = 0; round < 3; round++) {
            // A fresh latch each round, counted down by a marker task run on TaskRunner.
            CountDownLatch done = new CountDownLatch(1);
            TaskRunner.run(done::countDown);
            // Waits at most 10 seconds; a timeout does not fail the test, because the result of
            // await is ignored.
            done.await(10, TimeUnit.SECONDS);
            // Runs the main-thread messages posted so far, including results from the background
            // work.
            shadowOf(getMainLooper()).idle();
        }
    }
}
