/*
 * Turns an HTTP response into callbacks that run on one Looper's thread, the main thread by
 * default. Worker threads call the final send methods, each posting a Message with a numeric code
 * to an internal Handler. The Handler passes each message back to dispatchMessage, so onStart,
 * onSuccess, onFailure, onFinish and onProgress run in posting order on the looper thread.
 * handleResponse reads the whole response body into memory before success or failure is sent.
 */
package news.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class ResponseHandler {
    /**
     * Forwards each message to its owner's dispatchMessage on the looper's thread.
     */
    public static class MessageHandler extends Handler {
        public final ResponseHandler owner;

        public MessageHandler(ResponseHandler owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message message) {
            owner.dispatchMessage(message);
        }

    }

    public Looper looper = null;
    public Handler handler;

    public ResponseHandler() {
        this((Looper) null);
    }

    public ResponseHandler(Looper looper) {
        // A null looper falls back to the main looper, so callbacks run on the UI thread unless a
        // looper is given.
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        this.handler = new MessageHandler(this, this.looper);
    }

    public void dispatchMessage(Message message) {
        // Codes match the send methods: 0 success, 1 failure, 2 start, 3 finish; unknown codes are
        // ignored.
        switch (message.what) {
            case 0:
                onSuccess((byte[]) message.obj);
                break;
            case 1:
                onFailure((Throwable) message.obj);
                break;
            case 2:
                onStart();
                break;
            case 3:
                onFinish();
                break;
            case 4: {
                // Code 4 has no send method here; its payload must be an Object[] of two Longs, so
                // {1024L, 4096L} calls onProgress(1024, 4096), and shorter arrays are dropped.
                Object[] progress = (Object[]) message.obj;
                if (progress != null && progress.length >= 2) {
                    onProgress((Long) progress[0], (Long) progress[1]);
                }
            }
            break;
        }
    }

    public final void sendFinish() {
        // sendMessage only queues the message, so each send method returns before the callback
        // runs.
        handler.sendMessage(obtainMessage(3, null));
    }

    public final void sendSuccess(byte[] buffer) {
        handler.sendMessage(obtainMessage(0, buffer));
    }

    public final void sendStart() {
        handler.sendMessage(obtainMessage(2, null));
    }

    public final void sendFailure(Throwable throwable) {
        handler.sendMessage(obtainMessage(1, throwable));
    }

    public void handleResponse(HttpURLConnection connection) throws IOException {
        // Reading the status code waits for the response; an IOException here reaches execute's
        // catch as a failure.
        int responseCode = connection.getResponseCode();
        // HttpURLConnection gives -1 when the length is unknown; readStream ignores this value.
        long contentLength = connection.getContentLength();

        // Only 200 to 299 count as success: 204 gives success with an empty body, while 304 or 404
        // give failure.
        if (responseCode >= 200 && responseCode < 300) {
            sendSuccess(readStream(connection.getInputStream(), contentLength));
        } else {
            // The error body is read and thrown away; the failure carries only text such as
            // "responseCode is 404".
            readStream(connection.getErrorStream(), contentLength);
            sendFailure(new Throwable("responseCode is " + responseCode));
        }
    }

    /**
     * Returns an empty array for a null stream, since getErrorStream can be null, and otherwise
     * reads 4 KB chunks until end of stream. The stream stays open here; execute disconnects the
     * connection afterward.
     */
    public byte[] readStream(InputStream inputStream, long totalSize) throws IOException {
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();


        byte[] buffer = new byte[4096];

        int count;
        while ((count = inputStream.read(buffer, 0, buffer.length)) != -1) {
            arrayOutputStream.write(buffer, 0, count);
        }

        arrayOutputStream.flush();
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns every byte
        // written.
        arrayOutputStream.close();


        return arrayOutputStream.toByteArray();
    }

    public Message obtainMessage(int responseMessage, Object response) {
        // Message.obtain takes a pooled message whose target is this handler, so sendMessage
        // delivers it to dispatchMessage.
        return Message.obtain(handler, responseMessage, response);
    }

    /**
     * Optional hooks; each does nothing unless overridden.
     */
    public void onProgress(long length, long max) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    /**
     * Receives the full raw body bytes on the looper thread.
     */
    public abstract void onSuccess(byte[] buffer);

    public abstract void onFailure(Throwable throwable);

}
