package app.gl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class EglConfigAttributes implements PanelBinding {
	public final PlanLoader owner;

	public final PlanLoader specOwner;

	public final int[] attribs;

	public final int[] valueBuffer;

	public final int redSize;

	public final int greenSize;

	public final int blueSize;

	public final int alphaSize;

	public final int depthSize;

	public final int stencilSize;

	public EglConfigAttributes(PlanLoader owner, int alphaSize, int depthSize) {
		this.owner = owner;
		final int r = 8;
		final int g = 8;
		final int b = 8;
		// Colour is fixed at 8 bits per channel, and stencil is always 0.
		int[] attribList = new int[] { EGL10.EGL_RED_SIZE, r, EGL10.EGL_GREEN_SIZE, g, EGL10.EGL_BLUE_SIZE, b, EGL10.EGL_ALPHA_SIZE, alphaSize, EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_NONE };
		this.specOwner = owner;
		// An OpenGL ES 2 context needs a config that is renderable with ES 2.
		if (owner.eglContextClientVersion == 2) {
			// The copy leaves out the trailing EGL_NONE, so the 13 entries become 15: the
			// renderable-type pair, then a new EGL_NONE.
			int[] adjustedAttribList = new int[attribList.length + 2];
			System.arraycopy(attribList, 0, adjustedAttribList, 0, attribList.length - 1);
			adjustedAttribList[adjustedAttribList.length - 3] = EGL14.EGL_RENDERABLE_TYPE;
			adjustedAttribList[adjustedAttribList.length - 2] = EGL14.EGL_OPENGL_ES2_BIT;
			adjustedAttribList[adjustedAttribList.length - 1] = EGL10.EGL_NONE;
			attribList = adjustedAttribList;
		}
		this.attribs = attribList;
		this.valueBuffer = new int[1];
		this.redSize = r;
		this.greenSize = g;
		this.blueSize = b;
		this.alphaSize = alphaSize;
		this.depthSize = depthSize;
		this.stencilSize = 0;
	}

	public final int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int configAttribute) {
		// A failed query returns 0, which reads the same as an attribute of size 0.
		return egl.eglGetConfigAttrib(display, config, configAttribute, this.valueBuffer) ? this.valueBuffer[0] : 0;
	}
}
