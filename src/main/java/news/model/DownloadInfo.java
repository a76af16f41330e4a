/*
 * Mutable record of one download's progress, sizes, state and file, each filled through a setter.
 */
package news.model;

import java.io.File;

public class DownloadInfo {

    public float progress;
    /**
     * Starts at -1 rather than 0 until setTotalSize runs; progress is stored as given, never
     * derived from the sizes.
     */
    public long totalSize = -1;
    public long downloadSize;
    public int state;
    public File file;

    public float getProgress() {
        return progress;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
