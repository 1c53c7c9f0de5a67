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

    // The enhance screen's actions under the names its collector reads them by.
    /** A request started: the screen is blocked. */
    public static final ImageActions loading = choiceA;
    /** A request ended: the screen is free again. */
    public static final ImageActions loaded = choiceB;
    /** The server failed the request. */
    public static final ImageActions apiError = choiceC;
    /** There was no connection. */
    public static final ImageActions networkError = choiceD;
    /** Nothing on the screen changes. */
    public static final ImageActions noUiChange = choiceE;
    public static final ImageActions noUiChangeAlt = choiceF;
    /** A face model was picked for a picture without faces. */
    public static final ImageActions noFacesDetected = choiceG;
    /** The picture is read again from the start. */
    public static final ImageActions reload = choiceH;
}
