/*
 * A FilenameFilter that asks each EnhanceVideoTask, by bare file name, whether it contains the
 * file. The name is rejected at the first task that answers yes. The directory argument is not
 * consulted.
 */
package app.billing;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class TaskFileFilter implements FilenameFilter {
    public final List<EnhanceVideoTask> tasks;

    public TaskFileFilter(List<EnhanceVideoTask> tasks) {
        this.tasks = tasks;
    }

    // Accepts only files that no task refers to
    @Override
    public final boolean accept(File dir, String filename) {
        List<EnhanceVideoTask> videoTaskList = this.tasks;
        // An empty task list accepts every name. The loop below would give the same answer, so
        // this only returns early.
        if (videoTaskList instanceof Collection && videoTaskList.isEmpty()) {
            return true;
        }
        Iterator<EnhanceVideoTask> it = videoTaskList.iterator();
        while (it.hasNext()) {
            if (((EnhanceVideoTask) it.next()).containFile(filename)) {
                return false;
            }
        }
        return true;
    }
}
