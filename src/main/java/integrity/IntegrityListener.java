package integrity;

/** Marks a holder that lives as long as the request it belongs to; it declares no callbacks. */
public interface IntegrityListener {
}
