/*
 * Mutable record of a download's progress, state, display text and file. No method derives one
 * field from another; each setter just stores its value, and numbers start at zero.
 */
package news.model;

import java.io.File;

public class DownloadStatus {

    public float progress;
    public int state;
    public String text;
    public File file;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public int getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setText(String text) {
        this.text = text;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
