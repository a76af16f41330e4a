/*
 * Sends two fire-and-forget log GET requests and a media-config POST whose result goes to a
 * ResponseCallback. Each request is built as an HttpRequest, wrapped in a RequestTask and handed
 * to the single TaskExecutor. A dedicated worker drains the executor's unbounded task queue into a
 * small thread pool. Failed sends may go on a delay queue, which a second worker feeds back into
 * the pool once each task is due. The server base comes from the ydsdk.server system property when
 * set, otherwise from a default host plus a port chosen per call.
 */
package com.bravavik.android.net;

import android.text.TextUtils;

import com.bravavik.android.connection.HttpRequest;
import com.google.gson.Gson;
import com.bravavik.android.listener.RequestListener;
import com.bravavik.android.mediaconfig.MediaConfig;
import com.bravavik.android.report.AdReportInfo;
import com.bravavik.android.report.ClickReportInfo;
import com.bravavik.android.report.ReportInfo;
import com.bravavik.android.request.ConfigRequest;
import com.bravavik.android.response.ApiResponse;
import com.bravavik.android.log.Logger;
import com.bravavik.android.util.ParamEncoder;
import com.bravavik.android.wrapper.RequestListenerWrapper;
import com.yd.newsdk.sdk.core.data.report.log.type.LogType;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkClient {

    public static NetworkClient instance;

    /** The system property that, when set, is the server's base URL for every request. */
    public static final String SERVER = "ydsdk.server";

    /**
     * 日志域名
     */
    private static String server(int port) {
        // A set property is used exactly as given, with no port; only the default gets the port,
        // so server(8082) yields the default host ending in :8082.
        return System.getProperty(SERVER, "http://www.adserver.example:" + port);
    }

    /**
     * Creates the instance lazily, checking again inside the class lock so that concurrent first
     * callers build only one.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            synchronized (NetworkClient.class) {
                if (instance == null) {
                    instance = new NetworkClient();
                }
            }
        }
        return instance;
    }


    /**
     * 请求日志
     *
     * @param reportInfo
     */
    public static void postRequest(ClickReportInfo reportInfo) {
        // No callback is attached, so the outcome of this log request is never reported.
        GetRequestSender.sendGet(server(8081) + "/" + LogType.REQUEST.path, reportInfo);
    }


    /**
     * 代码错误日志
     *
     * @param reportInfo
     */
    public static void postError(AdReportInfo reportInfo) {
        GetRequestSender.sendGet(server(8082) + "/" + LogType.ERROR.path, reportInfo);
    }

    /**
     * The callback is wrapped once and given both to the HTTP request, for the response, and to
     * the RequestTask, which calls its onFailure when the send throws and no retries remain.
     */
    public static void request(ReportInfo adRequestParams, final ResponseCallback<MediaConfig> listener) {
        ConfigRequest request = new ConfigRequest(adRequestParams);

        String requestInfo = new Gson().toJson(request);
        Logger.debug("YdSDK_NET_REQ", requestInfo);

        @SuppressWarnings("unchecked")
        RequestListenerWrapper callback = new RequestListenerWrapper(listener);

        // The body stays null when the JSON text is empty or UTF-8 encoding fails, and the POST is
        // still queued.
        byte[] body = null;
        try {
            if (!TextUtils.isEmpty(requestInfo)) {
                body = requestInfo.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpRequest requestBuilder = new HttpRequest();
        requestBuilder.addHeader("apiVersion", "4.4");
        requestBuilder.addHeader("sdkVersion", "5.0.19.8");
        requestBuilder.setUrl(server(8081) + "/yd3/mediaconfig/v/3");
        requestBuilder.setBody(body);
        requestBuilder.setMethod("POST");
        requestBuilder.setCallback(callback);
        RequestTask task = new RequestTask(requestBuilder, callback);
        TaskExecutor.getInstance().enqueue(task);

    }

    public static final class GetRequestSender {

        /**
         * 发送get请求
         *
         * @param url       请求url
         * @param paramsObj 参数
         * @param <M>       泛型
         */
        public static <M> void sendGet(String url, Object paramsObj) {
            // The parameter object becomes JSON, is encoded by ParamEncoder, and is appended as
            // the query string only when the encoded text is non-empty.
            String params = new Gson().toJson(paramsObj);

            String param = ParamEncoder.getInstance().encode(params);

            if (!TextUtils.isEmpty(param)) {
                url += "?" + param;
            }

            HttpRequest requestBuilder = new HttpRequest();
            requestBuilder.addHeader("apiVersion", "4.4");
            requestBuilder.addHeader("sdkVersion", "5.0.19.8");
            requestBuilder.setUrl(url);
            requestBuilder.setMethod("GET");
            requestBuilder.setCallback(null);

            // With a null listener, RequestTask skips onFailure, so a send error is dropped once
            // retries run out.
            RequestTask task = new RequestTask(requestBuilder, null);
            TaskExecutor.getInstance().enqueue(task);
        }
    }


    public static final class TaskExecutor {

        public ThreadPoolExecutor executor;
        /**
         * Main hand-off queue; enqueue and the pool's rejection handler both put tasks here.
         */
        public LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
        /**
         * Holds retrying tasks until their executeAtMillis has passed.
         */
        public DelayQueue<RequestTask> delayQueue = new DelayQueue<>();
        public Runnable queueWorker = new Runnable() {
            public Runnable task = null;

            @Override
            public final void run() {
                // Loops forever on a pool thread, moving each task from taskQueue into the pool.
                while (true) {
                    try {
                        task = taskQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    executor.execute(task);
                }
            }
        };
        public Runnable delayWorker = new Runnable() {
            public RequestTask task = null;

            @Override
            public final void run() {

                while (true) {
                    try {
                        // take returns a task only once its getDelay reaches zero or below, so a
                        // retry starts about retryDelayMillis after the failure.
                        task = delayQueue.take();
                        executor.execute(task);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        public TaskExecutor() {
            // 3 core and up to 10 threads, extra threads stop after 15 idle seconds, and 4 slots
            // for waiting tasks; a task that finds all 10 threads busy and the 4 slots full is
            // rejected.
            this.executor = new ThreadPoolExecutor(
                    3, 10, 15, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(4), new RejectedExecutionHandler() {
                @Override
                public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    // Rejected tasks go back on taskQueue, so queueWorker offers them to the pool
                    // again instead of dropping them.
                    TaskExecutor.this.enqueue(r);
                }
            });
            // The two workers occupy two pool threads for the pool's whole life, leaving the rest
            // for requests.
            executor.execute(queueWorker);
            executor.execute(delayWorker);
        }

        /**
         * Created when the class is initialised, which also starts both workers.
         */
        public static TaskExecutor instance = new TaskExecutor();

        public static TaskExecutor getInstance() {
            return instance;
        }

        /**
         * Callers set executeAtMillis first; the task then waits in delayQueue until that time.
         */
        public final void scheduleDelayed(RequestTask task) {
            delayQueue.offer(task);
        }

        /**
         * Null is ignored; put would block only if the queue, unbounded by default, were full.
         */
        public final void enqueue(Runnable r) {
            if (null != r) {
                try {
                    taskQueue.put(r);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * send performs the request; RequestTask treats any exception it throws as a failed
         * attempt.
         */
        public interface RequestBuilder {
            RequestBuilder setUrl(String url);

            RequestBuilder setMethod(String method);

            RequestBuilder addHeader(String name, String value);

            RequestBuilder setBody(byte[] body);

            RequestBuilder setCallback(RequestListener requestListener);

            void send();
        }
    }

    public interface ResponseListener<T> {
        void onSuccess(ApiResponse<T> response);

        void onFailure();
    }

    /**
     * Adds nothing to ResponseListener.
     */
    public interface ResponseCallback<T> extends ResponseListener<T> {
    }

    /**
     * Runnable for the executor and Delayed for the retry queue; each run makes one send attempt.
     */
    public static final class RequestTask implements Runnable, Delayed {
        public TaskExecutor.RequestBuilder requestBuilder;
        /**
         * Left at 0, a send that throws goes straight to onFailure with no retry; with 2, the
         * request gets at most 3 attempts.
         */
        public int maxRetries = 0;
        public long executeAtMillis;
        public long retryDelayMillis = 1500L;
        public RequestListener responseCallback;
        public int retryCount = 0;

        public RequestTask(TaskExecutor.RequestBuilder requestBuilder, RequestListener responseCallback) {
            this.requestBuilder = requestBuilder;
            this.responseCallback = responseCallback;
        }

        @Override
        public final long getDelay(TimeUnit unit) {
            // Milliseconds left until executeAtMillis, in the caller's unit; set 1500 ms ahead it
            // reports 1500 ms, and zero or less once due.
            return unit.convert(executeAtMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);

        }

        @Override
        public final int compareTo(Delayed o) {
            return 0;
        }

        @Override
        public final void run() {
            try {
                requestBuilder.send();
            } catch (Exception e) {
                // Reschedules this same object, so retryCount carries across attempts.
                if (retryCount < maxRetries) {
                    this.executeAtMillis = System.currentTimeMillis() + this.retryDelayMillis;
                    TaskExecutor.getInstance().scheduleDelayed(this);
                    retryCount++;
                } else {
                    if (responseCallback != null) {
                        // 全部请求失败
                        responseCallback.onFailure();
                    }
                }
            }
        }
    }
}
