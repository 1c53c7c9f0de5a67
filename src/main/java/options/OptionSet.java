/*
 * Holds a list of options and answers whether one is present, matching a normalized name against
 * each option's short or long name.
 */
package options;

import app.core2.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class OptionSet implements Serializable {
	
	public ArrayList options;
	
	public LinkedList pending;

	public final boolean containsOption(final String name) {
		final ArrayList options = this.options;
		final String key = ColorUtils.normalizeKey(name);

		Option item = null;

		for (Iterator i = options.iterator(); i.hasNext(); ) {
			final Option op = (Option) i.next();
			if (key.equals(op.shortName) || key.equals(op.longName)) {
				item = op;
				break;
			}
		}

		// If nothing matches, item stays null, and this returns false unless the list itself holds
		// a null entry. A matched element is always found again by contains.
		return options.contains(item);
	}
}
