/*
 * Turns completion callbacks from Retrofit calls and Play Services tasks into the resumption of
 * one cancellable coroutine continuation. The int kind given at construction picks, in every
 * callback, how the outcome becomes a value or a failure: unwrapping the body, passing the raw
 * Response, extracting a TaskResult value, or reducing the outcome to a success flag. Each
 * callback path resumes or cancels the continuation at most once per invocation.
 */
package tasks;

import retrofit2.HttpException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.KotlinNullPointerException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Response;

import java.lang.reflect.Method;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import taskresults.TaskResult;

public final class ResultCallback implements OnCompleteListener, Callback {
    /**
     * Chooses the branch in every callback; onComplete tells 0, 1, 2 and other values apart, while
     * the Retrofit callbacks tell only 0, 1 and other values apart.
     */
    public final int kind;
    public final CancellableContinuation continuation;

    public ResultCallback(CancellableContinuationImpl cancellableContinuationImpl, int i) {
        this.kind = i;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // All branches do the same thing: after the non-null checks the throwable is wrapped as a
        // failure result, so the suspended caller sees it thrown.
        switch (this.kind) {
            case 0:
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(th, "t");
                this.continuation.resumeWith(ResultKt.createFailure(th));
                return;
            case 1:
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(th, "t");
                this.continuation.resumeWith(ResultKt.createFailure(th));
                return;
            default:
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(th, "t");
                this.continuation.resumeWith(ResultKt.createFailure(th));
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response responseWrapper) {
        switch (this.kind) {
            // Kind 0 unwraps the body and treats a null body on a successful response as an error,
            // unlike kind 1.
            case 0:
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(responseWrapper, "response");
                // isSuccessful on the raw OkHttp response means a status code in 200..299; any
                // other status resumes with an HttpException that carries the response.
                if (responseWrapper.raw().isSuccessful()) {
                    Object body = responseWrapper.body();
                    if (body == null) {
                        // A null body is only allowed when the invoked method is known
                        Object tag = call.request().tag(Invocation.class);
                        // Without an Invocation tag there is no method to name, so this throws out
                        // of onResponse instead of resuming the continuation.
                        if (tag == null) {
                            KotlinNullPointerException exception = new KotlinNullPointerException();
                            throw exception;
                        }
                        Method method = ((Invocation) tag).method();
                        Intrinsics.checkNotNull(method, "method");
                        Class<?> declaringClass = method.getDeclaringClass();
                        Intrinsics.checkNotNull(declaringClass, "method.declaringClass");
                        // For example, a method load declared on p.Api gives "Response from
                        // p.Api.load was null but response body type was declared as non-null",
                        // because getName returns the fully qualified class name.
                        String message = "Response from " + declaringClass.getName() + "." + method.getName()
                                + " was null but response body type was declared as non-null";
                        this.continuation.resumeWith(ResultKt.createFailure(new KotlinNullPointerException(message)));
                    } else {
                        this.continuation.resumeWith(body);
                    }
                } else {
                    this.continuation.resumeWith(ResultKt.createFailure(new HttpException(responseWrapper)));
                }
                return;
            // Kind 1 passes the body through even when it is null, so the caller must accept a
            // nullable value.
            case 1:
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(responseWrapper, "response");
                if (responseWrapper.raw().isSuccessful()) {
                    this.continuation.resumeWith(responseWrapper.body());
                    return;
                } else {
                    this.continuation.resumeWith(ResultKt.createFailure(new HttpException(responseWrapper)));
                    return;
                }
            // The whole Response is handed over without checking its status, which leaves error
            // handling to the caller.
            default:
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(responseWrapper, "response");
                this.continuation.resumeWith(responseWrapper);
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        boolean successful;
        Object result;
        CancellableContinuation cancellableContinuation = this.continuation;
        switch (this.kind) {
            // The exception is checked before isCanceled, so a task that has an exception resumes
            // with that failure; cancelling with null gives no specific cause.
            case 0:
                Exception exception = task.getException();
                if (exception != null) {
                    cancellableContinuation.resumeWith(ResultKt.createFailure(exception));
                    return;
                } else if (task.isCanceled()) {
                    cancellableContinuation.cancel((Throwable) null);
                    return;
                } else {
                    cancellableContinuation.resumeWith(task.getResult());
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(task, "task");
                // Resumes only while the continuation is still active; otherwise the outcome is
                // dropped.
                if (cancellableContinuation.isActive()) {
                    if (task.isSuccessful()) {
                        // The task result must be a TaskResult here; a failed task resumes with
                        // null instead of its exception.
                        result = ((TaskResult) task.getResult()).value;
                    } else {
                        result = null;
                    }
                    cancellableContinuation.resumeWith(result);
                    return;
                }
                return;
            // Same isActive check as kind 1, but only whether the task succeeded is reported, as a
            // Boolean.
            case 2:
                Intrinsics.checkNotNullParameter(task, "task");
                if (cancellableContinuation.isActive()) {
                    if (task.isSuccessful()) {
                        successful = true;
                    } else {
                        successful = false;
                    }
                    cancellableContinuation.resumeWith(Boolean.valueOf(successful));
                    return;
                }
                return;
            // Like kind 2 but without the isActive check before resuming.
            default:
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    successful = true;
                } else {
                    successful = false;
                }
                cancellableContinuation.resumeWith(Boolean.valueOf(successful));
                return;
        }
    }
}
