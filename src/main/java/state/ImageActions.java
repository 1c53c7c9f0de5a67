package state;

/**
 * Does not override equals, so the eight constants are distinguished only by reference identity.
 */
final public class ImageActions implements ImageAction {

    public static final ImageActions choiceA = new ImageActions();

    public static final ImageActions choiceB = new ImageActions();

    public static final ImageActions choiceC = new ImageActions();

    public static final ImageActions choiceD = new ImageActions();

    public static final ImageActions choiceE = new ImageActions();

    public static final ImageActions choiceF = new ImageActions();

    public static final ImageActions choiceG = new ImageActions();

    public static final ImageActions choiceH = new ImageActions();
}
