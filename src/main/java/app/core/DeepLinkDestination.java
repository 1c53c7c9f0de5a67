/*
 * Pairs a destination id with the argument Bundle that buildDeepLink attaches to every id in that
 * destination's path.
 */
package app.core;

import android.os.Bundle;

public final class DeepLinkDestination {
	public final int destinationId;
	public final Bundle arguments;
	public DeepLinkDestination(int destinationId, Bundle bundle) {
		this.destinationId = destinationId;
		this.arguments = bundle;
	}
}
