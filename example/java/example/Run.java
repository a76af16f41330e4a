package example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example under Robolectric, outside the test run:
 * {@code mvn -q -Pexample test-compile exec:java -Dexec.args=JOB}.
 */
@RunWith(RobolectricTestRunner.class)
public class Run {

    public static void main(String[] args) {
        System.setProperty(ExampleActivity.JOB, args.length > 0 ? args[0] : "");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs the job's activity and its main looper until the job finishes the activity. */
    @Test
    public void run() throws InterruptedException {
        Intent intent = new Intent().putExtra(ExampleActivity.JOB, System.getProperty(ExampleActivity.JOB));
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
        for (int i = 0; i < 3000 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the job did not finish", activity.isFinishing() && activity.succeeded);
    }
}
