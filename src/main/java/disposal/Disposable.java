package disposal;

/** Something bound to a view that can be released. */
public interface Disposable {
    void dispose();
}
