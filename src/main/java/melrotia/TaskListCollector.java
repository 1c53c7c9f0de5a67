package melrotia;

import java.util.Iterator;
import java.util.List;

import ho.s1_2;

import ko.c2_2;
import ko.i_2;

import hl.f_2;
import dl.a0_2;
import fo.l_2;
import uj.k0;
import uj.q1_2;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

/**
 * One collector for two flows. When kind is 0 it reconciles the task list; any other kind
 * reschedules polling.
 */
public final class TaskListCollector implements i_2 {
    public final int kind;
    public final EnhanceVideoViewModel viewModel;

    public TaskListCollector(EnhanceVideoViewModel enhanceVideoViewModel, int kind) {
        this.kind = kind;
        this.viewModel = enhanceVideoViewModel;
    }

    public final Object emit(Object obj, f_2 continuation) {
        a0_2 unit = a0_2.a;
        int kind = this.kind;
        EnhanceVideoViewModel enhanceVideoViewModel = viewModel;
        switch (kind) {
            case 0:
                // Find the task matching the current task id, if that id is set.
                Iterator it2 = ((Iterable) (List) obj).iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        EnhanceVideoTask enhanceVideoTask = (EnhanceVideoTask) next;
                        if (q1_2.f(enhanceVideoTask.getTaskId(), enhanceVideoViewModel.getCurrentTaskId()) && !l_2.B0(enhanceVideoViewModel.getCurrentTaskId())) {
                            obj = next;
                            break;
                        }
                    } else {
                        // When no task matches, obj becomes null and the list emission changes
                        // nothing.
                        obj = null;
                        break;
                    }
                }
                EnhanceVideoTask enhanceVideoTask2 = (EnhanceVideoTask) obj;
                if (enhanceVideoTask2 != null) {
                    // With zero recorded progress and a task that is not processing, the task is
                    // stored directly. Otherwise a progress animation job is started.
                    if (((EnhanceVideoTask) enhanceVideoViewModel.taskState.getValue()).getProgress() == 0 && !enhanceVideoTask2.isProcessing()) {
                        c2_2 mutableStateFlow = enhanceVideoViewModel.taskState;
                        Object value;
                        while (!mutableStateFlow.i(value = mutableStateFlow.getValue(), enhanceVideoTask2)) {
                        }
                    } else {
                        // The previous uploadJob, if any, is handled before the field is replaced,
                        // so the field refers only to the newest job.
                        s1_2 activeJob2 = enhanceVideoViewModel.uploadJob;
                        if (activeJob2 != null) {
                            activeJob2.c(null);
                        }
                        enhanceVideoViewModel.uploadJob = k0.W(com.facebook.appevents.k_2.x(enhanceVideoViewModel), null, 0, new VideoProgressAnimator(enhanceVideoViewModel, enhanceVideoTask2, null), 3);
                    }
                }
                break;
            default:
                // Every other kind ignores the emitted value.
                EnhanceVideoViewModel.schedulePolling(enhanceVideoViewModel);
        }
        return unit;
    }
}
