package app.velvaVel;

import app.compose.ComposableLambda;

public abstract class EditorComposables {
    /**
     * Created once at class load and shared by every composition that uses it.
     */
    public static final ComposableLambda editorLambda = new ComposableLambda(272677535, CloseIconContent.primary, false);
    public static final ComposableLambda resultLambda = new ComposableLambda(-214500866, TryNowButtonContent.primary, false);
}
