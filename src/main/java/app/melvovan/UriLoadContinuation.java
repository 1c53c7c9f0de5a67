/*
 * Holds the suspension state of TemplateImageCache.ensureCachedUri, including the uri, key,
 * position and retry count kept between suspensions. When resumed, it stores the result and
 * re-enters ensureCachedUri with null arguments and itself as the continuation.
 */
package app.melvovan;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UriLoadContinuation extends ContinuationImpl {
	public final TemplateImageCache owner;
	public TemplateImageCache next;
	public Uri uri;
	public String key;
	public int position;
	public Object result;
	public int retryCount;
	public int resumeFlags;

	public UriLoadContinuation(TemplateImageCache imageCache, Continuation continuation) {
		super(continuation);
		this.owner = imageCache;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit is added to resumeFlags rather than replacing it, so the other bits survive
		// the resume.
		this.resumeFlags |= Integer.MIN_VALUE;
		return this.owner.ensureCachedUri(null, null, this);
	}
}
