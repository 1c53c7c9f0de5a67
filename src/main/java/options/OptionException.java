/*
 * Abstract checked exception at the base of option errors; it holds only a message.
 */
package options;

public abstract class OptionException extends Exception {

	public OptionException(final String message) {
		super(message);
	}
}
