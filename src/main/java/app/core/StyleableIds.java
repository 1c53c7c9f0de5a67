/*
 * Holds three constant int arrays of attribute ids: one with five entries and two with a single
 * entry each.
 */
package app.core;

public abstract class StyleableIds {
	public static final int[] baseAttrs= new int[]{
		16842755, 2130968578, 2130969019, 2130969020, 2130969863
	};
	public static final int[] tintAttrs= new int[]{2130969566};
	public static final int[] shapeAttrs= new int[]{2130969199};
}
