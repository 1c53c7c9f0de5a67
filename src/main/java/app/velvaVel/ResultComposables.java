package app.velvaVel;

import app.compose.ComposableLambda;

public abstract class ResultComposables {
    /**
     * Uses the secondary variants of the contents that EditorComposables uses.
     */
    public static final ComposableLambda topBarLambda = new ComposableLambda(1741116087, CloseIconContent.secondary, false);
    public static final ComposableLambda bottomBarLambda = new ComposableLambda(71454422, TryNowButtonContent.secondary, false);
}
