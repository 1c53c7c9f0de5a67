package app.gl;

public final class DepthEglConfigAttributes extends EglConfigAttributes {
	public final PlanLoader parent;

	public DepthEglConfigAttributes(PlanLoader owner, boolean withDepth) {
		// Alpha is always 0. Depth is 16 bits when requested and 0 otherwise.
		super(owner, 0, withDepth ? 16 : 0);
		this.parent = owner;
	}
}
