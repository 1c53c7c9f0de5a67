package transform

/**
 * The stored placement of a layer of an edited picture (the cut-out subject or the background
 * photo): what an editor's state and its undo history keep of it. [TransformInfo] is the one kind
 * there is: rotation, scale and translation of the layer's view.
 */
abstract class ObjectInfo
