package news.task;

/**
 * A start-up step of NewsSdk.init: the news pages' background tasks. Those pages are not part of
 * this code, so no task is ever queued and start has nothing to run.
 */
public class TaskManager {

    private static final TaskManager instance = new TaskManager();

    public static TaskManager getInstance() {
        return instance;
    }

    public void start() {
    }
}
