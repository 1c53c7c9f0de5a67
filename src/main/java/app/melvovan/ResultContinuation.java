/*
 * Holds the suspension state of TemplateImageCache.uploadImage as a Kotlin continuation. When
 * resumed, it stores the result and re-enters uploadImage, passing itself in place of a real
 * argument.
 */
package app.melvovan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
	public TemplateImageCache next;
	public String name;
	public Object result;
	public int resumeFlags;
	public final TemplateImageCache owner;

	public ResultContinuation(TemplateImageCache imageCache, Continuation continuation) {
		super(continuation);
		this.owner = imageCache;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit is ORed into resumeFlags before re-entering, so any flags already set are
		// kept.
		this.resumeFlags |= Integer.MIN_VALUE;
		return this.owner.uploadImage(null, this);
	}
}
