package selection;

/**
 * What the enhance screen's before/after slider shows: the whole picture (ImageItem) or one of
 * the faces found in it (FaceId).
 */
public abstract class SelectionTarget {
    protected SelectionTarget() {
    }
}
