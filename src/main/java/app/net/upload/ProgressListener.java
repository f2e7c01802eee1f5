/*
 * Callback receiving a task, a part index, a transferred byte count and the file length.
 */
package app.net.upload;

import com.peldevia.net.upload.Task;

public interface ProgressListener {
    void onProgress(Task task, int partIndex, long transferredCount, long fileLength);
}
