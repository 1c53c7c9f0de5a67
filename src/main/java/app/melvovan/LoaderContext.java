/*
 * Bundles an Android Context with an ApiService into one immutable value that can be handed around
 * as a single argument.
 */
package app.melvovan;

import android.content.Context;

import api.integrity.ApiService;

public final class LoaderContext {
	public final Context context;
	public final ApiService factory;

	public LoaderContext(Context context, ApiService factory) {
		this.context = context;
		this.factory = factory;
	}
}
