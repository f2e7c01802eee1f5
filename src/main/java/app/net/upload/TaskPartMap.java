/*
 * Keeps, for each Task in insertion order, a map from an integer part index to a long value.
 */
package app.net.upload;

import com.peldevia.net.upload.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TaskPartMap {
    public final Map<Task, Map<Integer, Long>> partsByTask = new LinkedHashMap<>();
}
