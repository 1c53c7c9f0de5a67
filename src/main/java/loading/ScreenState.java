package loading;

/**
 * A state that a tool screen draws as a whole (BaseToolActivity.render): screens with such states
 * implement this on their own state classes.
 */
public interface ScreenState {
}
