/*
 * Chains four HTTP calls against a StandInServer, one at a time. Each call's Printer prints the
 * outcome and, in onFinish, takes the next step off a shared queue and runs it. The first GET is
 * started directly. The queue holds the POST, the API POST, the GET to a closed port and a last
 * step that stops the server and ends the job.
 */
package example;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Map;
import java.util.Queue;

import news.api.ApiRequest;
import news.http.HttpClient;
import news.http.ResponseHandler;
import standin.StandInServer;

/** news-http: a GET, a JSON POST and an API POST to the stand-in server, then a GET to a closed port. */
class NewsHttpJobs {

    static void register(Map<String, ExampleActivity.Job> jobs) {
        jobs.put("news-http", NewsHttpJobs::newsHttp);
    }

    private static void newsHttp(final ExampleActivity host) throws Exception {
        final StandInServer server = StandInServer.start();
        final HttpClient client = new HttpClient();
        final String base = server.baseUrl();
        final int closedPort = StandInServer.closedPort();
        // Four steps for four Printers; each onFinish removes one, so a handler that finished
        // twice would meet an empty queue and throw NoSuchElementException.
        final Queue<Runnable> steps = new ArrayDeque<>();
        steps.add(() -> client.post(base + "/news/event", "{\"event\":\"open\"}", new Printer(host, "POST", steps)));
        steps.add(() -> client.postApi(new ApiRequest(base + "/news/init",
                Collections.singletonMap("X-App", "example"), "{\"paramCodes\":\"610100\"}"), new Printer(host, "postApi", steps)));
        // Nothing listens on closedPort, so this request is expected to end in onFailure before
        // onFinish moves on.
        steps.add(() -> client.get("http://127.0.0.1:" + closedPort + "/", new Printer(host, "GET closed port", steps)));
        steps.add(() -> {
            server.stop();
            host.done();
        });
        client.get(base + "/news/list?page=1", new Printer(host, "GET", steps));
    }

    /** Prints a response and starts the next step once the request has finished. */
    private static class Printer extends ResponseHandler {
        private final ExampleActivity host;
        private final String label;
        private final Queue<Runnable> steps;

        Printer(ExampleActivity host, String label, Queue<Runnable> steps) {
            this.host = host;
            this.label = label;
            this.steps = steps;
        }

        @Override
        public void onSuccess(byte[] buffer) {
            host.print(label + ": " + new String(buffer, StandardCharsets.UTF_8));
        }

        @Override
        public void onFailure(Throwable throwable) {
            host.print(label + " failed: " + throwable);
        }

        @Override
        public void onFinish() {
            // remove() takes steps in the order they were queued, which fixes the request order.
            steps.remove().run();
        }
    }
}
