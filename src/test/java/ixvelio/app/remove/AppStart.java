package ixvelio.app.remove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Starts the app as Android does (the manifest's launcher) and follows the activities it opens. */
final class AppStart {
    private AppStart() {
    }

    /** The activity the manifest names for MAIN/LAUNCHER, set up through the real application. */
    static Activity launch() throws ClassNotFoundException {
        return launch(null);
    }

    /** The launcher entry whose own label is `label` (null: the app's own entry, which has none of its own). */
    static Activity launch(String label) throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        for (ResolveInfo entry : found) {
            int own = entry.activityInfo.labelRes;
            if (!java.util.Objects.equals(label, own == 0 ? null : RuntimeEnvironment.getApplication().getString(own))) continue;
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, main.setClassName(entry.activityInfo.packageName, type.getName()))
                    .setup().get();
        }
        throw new AssertionError("no launcher entry labelled " + label + " in the manifest");
    }

    /** Starts the app from the launcher and goes on to home as the user does (see home(reached)). */
    static Activity home() throws Exception {
        return home(screen -> { });
    }

    /**
     * Starts the app from the launcher and goes on to home as the user does: on a first launch through
     * the onboarding's pages (tapped through) and the plans it offers after them (closed). Each screen is
     * handed to `reached` as it opens, home last.
     */
    static Activity home(Consumer<Activity> reached) throws Exception {
        Activity shown = launch();
        reached.accept(shown);
        shown = awaitNextActivity(shown, 20_000);
        reached.accept(shown);
        if (shown instanceof OnboardingActivity) {
            Button next = findView(shown.getWindow().getDecorView(), Button.class, view -> true);
            while (!shown.isFinishing()) next.performClick();
            shown = awaitNextActivity(shown, 10_000);
            reached.accept(shown);
            if (shown instanceof PremiumPlanActivity) {
                shown.findViewById(R.id.premium_close).performClick();
                shown = awaitNextActivity(shown, 10_000);
                reached.accept(shown);
            }
        }
        return shown;
    }

    /** Runs the main looper (and lets background work finish) until `from` starts an activity; sets that one up. */
    static Activity awaitNextActivity(Activity from, long timeoutMillis) throws Exception {
        Intent[] next = new Intent[1];
        // intents that name no screen of the app (a permission request, a chooser) are passed over
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null, timeoutMillis,
                from.getClass().getSimpleName() + " opened no activity");
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        idleUntil(condition, timeoutMillis, "condition not met");
    }

    private static void idleUntil(BooleanSupplier condition, long timeoutMillis, String failure) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError(failure + " in " + timeoutMillis + " ms");
    }

    /** The texts that Compose shows in the activity's window. */
    static List<String> composeTexts(Activity activity) {
        return composeTexts(activity.getWindow().getDecorView());
    }

    /** The texts that Compose shows under root (a dialog's window, say). */
    static List<String> composeTexts(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof ViewRootForTest) {
                collectNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
            }
        }
        return texts;
    }

    /** The first view under root (root included) of the type that passes the test, or null. */
    static <T extends View> T findView(View root, Class<T> type, Predicate<T> test) {
        for (View view : views(root)) {
            if (type.isInstance(view) && test.test(type.cast(view))) return type.cast(view);
        }
        return null;
    }

    /** The item view of the first model in an Epoxy list that passes the test, once the list has laid it out (scrolled to). */
    static View epoxyItem(RecyclerView list, Predicate<EpoxyModel<?>> test) throws InterruptedException {
        View[] item = new View[1];
        idleUntil(() -> {
            if (list.getAdapter() == null) return false;
            List<EpoxyModel<?>> models = ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
            for (int i = 0; i < models.size(); i++) {
                if (test.test(models.get(i))) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    item[0] = holder == null ? null : holder.itemView;
                    // A model further down than the list shows is scrolled to, as the user would.
                    if (holder == null) list.scrollToPosition(i);
                    return item[0] != null;
                }
            }
            return false;
        }, 10_000);
        return item[0];
    }

    /** Root and every view under it, depth first. */
    private static List<View> views(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) views.addAll(views(group.getChildAt(i)));
        }
        return views;
    }

    private static void collectNode(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString s : text) texts.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collectNode(child, texts);
    }

    /** Taps what shows text (or has it as content description or test tag), as the user taps it on screen. */
    @SuppressWarnings("unchecked")
    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps what shows text under root (a dialog's window, say). */
    @SuppressWarnings("unchecked")
    static void clickText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        SemanticsNode node = findClickable(root, text);
        if (node == null) throw new AssertionError("nothing to tap shows " + text + " in " + composeTexts(root));
        AccessibilityAction<Function0<Boolean>> onClick =
                (AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        onClick.getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SemanticsNode findClickable(View root, String text) {
        for (View view : views(root)) {
            if (!(view instanceof ViewRootForTest)) continue;
            SemanticsNode found = findClickable(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), text);
            if (found != null) return found;
        }
        return null;
    }

    private static SemanticsNode findClickable(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            List<String> descriptions = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
            if (texts != null) for (AnnotatedString s : texts) if (s.getText().equals(text)) return node;
            if (descriptions != null && descriptions.contains(text)) return node;
            if (text.equals(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getTestTag(), () -> null))) return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = findClickable(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Scrolls the first scrollable Compose list in the activity's window by dy pixels, as a swipe does. */
    @SuppressWarnings("unchecked")
    static void scroll(Activity activity, float dy) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (!(view instanceof ViewRootForTest)) continue;
            SemanticsNode list = scrollable(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
            if (list == null) continue;
            ((AccessibilityAction<Function2<Float, Float, Boolean>>) list.getConfig().get(SemanticsActions.INSTANCE.getScrollBy()))
                    .getAction().invoke(0f, dy);
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        throw new AssertionError("nothing scrolls in " + activity);
    }

    private static SemanticsNode scrollable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollBy())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = scrollable(child);
            if (found != null) return found;
        }
        return null;
    }

    /** Draws the activity's window to target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    static File picture(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Two fingers put on layer, side by side d apart around its centre (the right one first), then
     * spread to 2d and turned a quarter anticlockwise, and held there for one more move: the layer
     * should be scaled twice and turned -90 degrees. The touches go through its parent. Returns the
     * down time.
     */
    static long pinch(View layer, float d) {
        View parent = (View) layer.getParent();
        float x = layer.getLeft() + layer.getPivotX() + layer.getTranslationX();
        float y = layer.getTop() + layer.getPivotY() + layer.getTranslationY();
        long down = SystemClock.uptimeMillis();
        touch(parent, down, MotionEvent.ACTION_DOWN, 0, x + d / 2, y);
        touch(parent, down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, x + d / 2, y, x - d / 2, y);
        for (int i = 0; i < 2; i++) touch(parent, down, MotionEvent.ACTION_MOVE, 0, x, y - d, x, y + d);
        return down;
    }

    /** One touch event to view, its pointers (ids from firstId on) at the given x, y pairs. */
    static void touch(View view, long down, int action, int firstId, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = firstId + i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
