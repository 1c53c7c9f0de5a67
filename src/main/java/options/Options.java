/*
 * Registers options in maps keyed by short and long name and answers lookups by normalized name
 * against both maps.
 */
package options;

import app.core2.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class Options implements Serializable {

	public HashMap aliases;
	public ArrayList entries;
	public HashMap longOptions;
	public HashMap shortOptions;

	/**
	 * An option with no short name is keyed by its long name in shortOptions as well, and a later
	 * option with the same key replaces the earlier one in each map.
	 */
	public final void add(final Option option) {
		String key = option.shortName;
		if (key == null) {
			key = option.longName;
		}
		if (option.longName != null) {
			longOptions.put(option.longName, option);
		}
		shortOptions.put(key, option);
	}

	public final boolean contains(final String name) {
		final String key = ColorUtils.normalizeKey(name);
		// A name counts as known if it is a key in either map, so a short name and a long name
		// both work.
		return shortOptions.containsKey(key) || longOptions.containsKey(key);
	}

	@Override
	public final String toString() {
		return new StringBuffer()
				.append("[ Options: [ short ")
				.append(shortOptions.toString())
				.append(" ] [ long ")
				.append(longOptions)
				.append(" ]")
				.toString();
	}
}
