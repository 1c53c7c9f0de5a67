package edit;

/**
 * Kind of an edit applied to a layer of the layer editor, recorded with the edit in its history.
 */
public enum EditType {
    ADD,
    REMOVE,
    TRANSFORM,
    ADJUST,
    AUTO_LIGHT,
    REMOVE_BACKGROUND,
    REPLACE,
    TEXT,
    COLOR,
    OPACITY,
    REORDER,
    RESIZE,
    OUTLINE,
    SHADOW,
    LOCK,
    VISIBILITY,
    RESET
}
