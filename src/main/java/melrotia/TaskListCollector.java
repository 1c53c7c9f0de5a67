/*
 * Receives flow values on behalf of EnhanceVideoViewModel, with kind choosing the behaviour. For
 * kind 0, each emission is a task list. The task whose id matches the view model's non-blank
 * current task id is either written straight into taskState or handed to a newly launched
 * VideoProgressAnimator, which replaces any previous uploadJob. Any other kind ignores the value
 * and asks the view model to schedule polling; emit never suspends.
 */
package melrotia;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

public final class TaskListCollector implements FlowCollector {
    /**
     * 0 selects the task-list handling in emit; every other value selects polling.
     */
    public final int kind;
    public final EnhanceVideoViewModel viewModel;

    public TaskListCollector(EnhanceVideoViewModel enhanceVideoViewModel, int kind) {
        this.kind = kind;
        this.viewModel = enhanceVideoViewModel;
    }

    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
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
                        // A blank current id never matches, so an empty id finds no task even if
                        // some task's id is also empty.
                        if (Intrinsics.areEqual(enhanceVideoTask.getTaskId(), enhanceVideoViewModel.getCurrentTaskId()) && !StringsKt.isBlank(enhanceVideoViewModel.getCurrentTaskId())) {
                            obj = next;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
                EnhanceVideoTask enhanceVideoTask2 = (EnhanceVideoTask) obj;
                if (enhanceVideoTask2 != null) {
                    // The task is stored directly only when the held task shows progress 0 and the
                    // new one is not processing; in every other case the progress animator takes
                    // over. Example: held progress 0 and new task not processing, so taskState
                    // takes the new task at once.
                    if (((EnhanceVideoTask) enhanceVideoViewModel.taskState.getValue()).getProgress() == 0 && !enhanceVideoTask2.isProcessing()) {
                        MutableStateFlow mutableStateFlow = enhanceVideoViewModel.taskState;
                        Object value;
                        // Retries compareAndSet until no concurrent update slips in between the
                        // read and the write.
                        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), enhanceVideoTask2)) {
                        }
                    } else {
                        Job activeJob2 = enhanceVideoViewModel.uploadJob;
                        if (activeJob2 != null) {
                            // The previous animator is asked to stop before its replacement is
                            // launched and stored in uploadJob.
                            activeJob2.cancel(null);
                        }
                        enhanceVideoViewModel.uploadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(enhanceVideoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoProgressAnimator(enhanceVideoViewModel, enhanceVideoTask2, null));
                    }
                }
                break;
            default:
                EnhanceVideoViewModel.schedulePolling(enhanceVideoViewModel);
        }
        return unit;
    }
}
