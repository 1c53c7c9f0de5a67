/*
 * Interface a subscriber uses to cancel or to request a number of items.
 */
package reactivestreams;

public interface Subscription {

	void cancel();

	void request(long amount);
}
