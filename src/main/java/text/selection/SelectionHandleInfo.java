/*
 * Immutable record of a selection handle: the handle object, a position packed into a long, an
 * anchor code and a visibility flag, with value-based equality, hash code and text form.
 */
package text.selection;

public final class SelectionHandleInfo {
    public final f0.v0_2 handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(f0.v0_2 handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SelectionHandleInfo)) return false;
        SelectionHandleInfo other = (SelectionHandleInfo) obj;
        // The handle is compared by reference, not with equals, while the position goes through
        // g1.c_2.b; all four parts must match.
        return this.handle == other.handle
                && g1.c_2.b(this.position, other.position)
                && this.anchor == other.anchor
                && this.visible == other.visible;
    }

    @Override
    public int hashCode() {
        // The handle hash times 31 seeds the chain, position and anchor are folded in by the
        // helpers with multiplier 31, and the visible hash is added last without a further
        // multiply.
        int result = this.handle.hashCode() * 31;
        int offsetConstant = g1.c_2.e;
        int positionHash = p1.a_2.e(this.position, result, 31);
        int anchorHash = t.k_2.c(this.anchor, positionHash, 31);
        return Boolean.hashCode(this.visible) + anchorHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SelectionHandleInfo(");
        sb.append("handle=");
        sb.append(this.handle);
        sb.append(", position=");
        String positionString = g1.c_2.i(this.position);
        sb.append(positionString);
        sb.append(", anchor=");
        String anchorString = d.b_2.C(this.anchor);
        sb.append(anchorString);
        sb.append(", visible=");
        return p1.a_2.l(sb, this.visible, ')');
    }
}
