package example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

import news.api.ApiRequest;
import news.http.HttpClient;
import news.http.ResponseHandler;
import standin.StandInServer;

/**
 * The host's part for each job: starts the job named in the intent, prints what comes back (and
 * shows it), and finishes itself when the job is done.
 */
public class ExampleActivity extends Activity {

    public static final String JOB = "example.job";
    static final String JOBS = "news-http";

    boolean succeeded;
    private TextView output;
    private final Queue<Runnable> steps = new ArrayDeque<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        output = new TextView(this);
        setContentView(output);
        String job = getIntent().getStringExtra(JOB);
        try {
            if ("news-http".equals(job)) {
                newsHttp();
            } else {
                print("unknown job '" + job + "'; known jobs: " + JOBS);
                finish();
            }
        } catch (IOException e) {
            print(job + " failed: " + e);
            finish();
        }
    }

    private void print(String line) {
        System.out.println(line);
        output.append(line + "\n");
    }

    /** A GET, a JSON POST and an API POST to the stand-in server, then a GET to a closed port. */
    private void newsHttp() throws IOException {
        final StandInServer server = StandInServer.start();
        final HttpClient client = new HttpClient();
        final String base = server.baseUrl();
        final int closedPort = StandInServer.closedPort();
        steps.add(() -> client.post(base + "/news/event", "{\"event\":\"open\"}", new Printer("POST")));
        steps.add(() -> client.postApi(new ApiRequest(base + "/news/init",
                Collections.singletonMap("X-App", "example"), "{\"paramCodes\":\"610100\"}"), new Printer("postApi")));
        steps.add(() -> client.get("http://127.0.0.1:" + closedPort + "/", new Printer("GET closed port")));
        steps.add(() -> {
            server.stop();
            succeeded = true;
            finish();
        });
        client.get(base + "/news/list?page=1", new Printer("GET"));
    }

    /** Prints a response and starts the next step once the request has finished. */
    private class Printer extends ResponseHandler {
        private final String label;

        Printer(String label) {
            this.label = label;
        }

        @Override
        public void onSuccess(byte[] buffer) {
            print(label + ": " + new String(buffer, StandardCharsets.UTF_8));
        }

        @Override
        public void onFailure(Throwable throwable) {
            print(label + " failed: " + throwable);
        }

        @Override
        public void onFinish() {
            steps.remove().run();
        }
    }
}
