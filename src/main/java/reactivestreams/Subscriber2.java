/*
 * Callback interface for receiving a subscription, each item, an error, or completion.
 */
package reactivestreams;

public interface Subscriber2 {

	void onSubscribe(Subscription subscription);

	void onComplete();

	void onError(Throwable error);

	void onNext(Object item);
}
