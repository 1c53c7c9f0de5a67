package api.integrity;

/** A state of the API layer's token handling; NoOpSubscriber's EMPTY and SECOND are two of them. */
public interface TokenState {
}
