/*
 * Holds options, entries and an option set, with no behavior of its own.
 */
package options;

import java.util.ArrayList;

public final class OptionsContext implements OptionsParser {

	public Options options;
	public ArrayList entries;
	public OptionSet optionSet;
}
