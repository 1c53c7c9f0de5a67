package app.gl;

import javax.microedition.khronos.opengles.GL10;

public final class GlInitState {

    public boolean initStarted;

    public boolean initialized;

    public boolean multipleContextsAllowed;

    public BitmapUtils owner;

    /**
     * The body runs once per instance, and later calls return without querying GL.
     */
    public final synchronized void initialize(GL10 gl) {
        if (!this.initialized) {
            if (!this.initStarted) {
                this.initStarted = true;
            }
            // 7937 is GL_RENDERER
            this.multipleContextsAllowed = !gl.glGetString(7937).startsWith("Q3Dimension MSM7500 ");
            notifyAll();
            this.initialized = true;
        } 
    }

    public final synchronized void release(BitmapUtils renderer) {
        // The renderer is marked done in any case, but ownership is cleared only if it still holds
        // it.
        renderer.initialized = true;
        if (this.owner == renderer) {
            this.owner = null;
        }
        notifyAll();
    }
}
