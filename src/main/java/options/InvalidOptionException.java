/*
 * A concrete OptionException that carries only a message.
 */
package options;

public final class InvalidOptionException extends OptionException {

	public InvalidOptionException(final String message) {
		super(message);
	}
}
