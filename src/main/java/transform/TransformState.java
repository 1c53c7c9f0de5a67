package transform;

/**
 * One step of a move, turn and pinch gesture: how far the view moved, turned and scaled since the
 * last step, about which pivot. ByteStringUtils.applyTransform applies it to a view.
 */
public final class TransformState {
    public float deltaX;
    public float deltaY;
    public float deltaAngle;
    public float deltaScale = 1f;
    public float pivotX;
    public float pivotY;
}
