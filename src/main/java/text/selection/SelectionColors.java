/*
 * Immutable pair of colors held as long values, one for the selection handle and one for the
 * selection background, with value-based equality, hash code and text form.
 */
package text.selection;

public final class SelectionColors {
    public final long handleColor;
    public final long backgroundColor;

    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionColors)) return false;
        SelectionColors other = (SelectionColors) obj;
        return h1.t_2.c(this.handleColor, other.handleColor)
                && h1.t_2.c(this.backgroundColor, other.backgroundColor);
    }

    @Override
    public int hashCode() {
        int multiplier = h1.t_2.i;
        // The handle hash is weighted by 31 before the background hash is added; for example
        // handle 1 and background 2 give 1 * 31 + 2 = 33, since Long.hashCode of a small positive
        // value is the value itself.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectionColors(");
        sb.append("selectionHandleColor=");
        t2.a_2.r(this.handleColor, sb, ", selectionBackgroundColor=");
        String backgroundColorString = h1.t_2.i(this.backgroundColor);
        sb.append(backgroundColorString);
        sb.append(')');
        return sb.toString();
    }
}
