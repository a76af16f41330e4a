package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

/**
 * The host's part for each job: starts the job named in the intent, prints what comes back (and
 * shows it above the job's own views in {@link #container}), and finishes itself when the job
 * calls {@link #done()}.
 */
public class ExampleActivity extends Activity {

    /** A job that the example can start. */
    public interface Job {
        void run(ExampleActivity host) throws Exception;
    }

    public static final String JOB = "example.job";
    static final Map<String, Job> JOBS = new TreeMap<>();

    static {
        NewsHttpJobs.register(JOBS);
        LibraryJobs.register(JOBS);
        PluginJobs.register(JOBS);
        InfraJobs.register(JOBS);
        BiddingJobs.register(JOBS);
        ContentJobs.register(JOBS);
        PlatformJobs.register(JOBS);
        OwnAdJobs.register(JOBS);
        NewsJobs.register(JOBS);
        BmJobs.register(JOBS);
        DormeLorJobs.register(JOBS);
        StackJobs.register(JOBS);
    }

    boolean succeeded;
    private TextView output;
    /** Where a job puts the views it shows. */
    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        output = new TextView(this);
        container = new FrameLayout(this);
        root.addView(output);
        root.addView(container);
        setContentView(root);
        String job = getIntent().getStringExtra(JOB);
        Job start = JOBS.get(job);
        if (start == null) {
            print("unknown job '" + job + "'; known jobs: " + String.join(", ", JOBS.keySet()));
            finish();
            return;
        }
        try {
            start.run(this);
        } catch (Exception e) {
            print(job + " failed: " + e);
            finish();
        }
    }

    public void print(String line) {
        System.out.println(line);
        output.append(line + "\n");
    }

    /** Ends the job as a success. */
    public void done() {
        succeeded = true;
        finish();
    }
}
