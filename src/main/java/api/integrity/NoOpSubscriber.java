/*
 * Two separate TokenState instances, EMPTY and SECOND, created once in the static initializer.
 */
package api.integrity;

public final class NoOpSubscriber implements TokenState {

	public static final NoOpSubscriber SECOND;

	public static final NoOpSubscriber EMPTY;

	static {
		NoOpSubscriber instance = new NoOpSubscriber();
		EMPTY = instance;

		instance = new NoOpSubscriber();
		SECOND = instance;
	}
}
