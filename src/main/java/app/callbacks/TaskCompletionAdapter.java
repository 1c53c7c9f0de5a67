/*
 * Copies outcomes into a TaskCompletionSource held by the adapter. As a Continuation, it moves a
 * finished Play services Task's result or exception into the source. As an RxJava Function, it
 * sets a Throwable as the source's exception and returns Unit.
 */
package app.callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import io.reactivex.functions.Function;
import kotlin.Unit;

/**
 * The kind picks try-set or set behaviour in then; apply never reads it.
 */
public final class TaskCompletionAdapter implements Continuation, Function {

    public final int kind;
    public final TaskCompletionSource completionSource;

    public TaskCompletionAdapter(int kind, TaskCompletionSource completionSource) {
        this.kind = kind;
        this.completionSource = completionSource;
    }

    @Override
    // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int kind = this.kind;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        switch (kind) {
            // Kind 0 and the default use trySet methods, which return false instead of throwing
            // when the source is already complete. Kind 1 uses set methods, which throw
            // IllegalStateException in that case, so the source must still be open.
            case 0:
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                // A task that neither succeeded nor holds an exception, such as a cancelled one,
                // leaves the source untouched.
                if (task.getException() == null) {
                    return null;
                }
                taskCompletionSource.trySetException(task.getException());
                return null;
            case 1:
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                }
                if (task.getException() == null) {
                    return null;
                }
                taskCompletionSource.setException(task.getException());
                return null;
            default:
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                    return null;
                }
                if (task.getException() == null) {
                    return null;
                }
                taskCompletionSource.trySetException(task.getException());
                return null;
        }
    }

    @Override
    public final Object apply(Object exception) {
        Throwable throwable = (Throwable) exception;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // Exceptions pass through as they are; other throwables such as Errors are wrapped in a
        // RuntimeException, because setException only accepts Exception. Either call throws if the
        // source is already complete.
        if (throwable instanceof Exception) {
            taskCompletionSource.setException((Exception) throwable);
            return Unit.INSTANCE;
        }
        taskCompletionSource.setException(new RuntimeException(throwable));
        return Unit.INSTANCE;
    }
}
