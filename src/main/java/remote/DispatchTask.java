/*
 * Packages a deferred action as a Runnable. The opcode selects the action in run, and target,
 * intArg and objArg carry its receiver and arguments, which are cast to whatever that opcode
 * expects. The actions include delivering ResultReceiver or activity results, forwarding a
 * custom-tabs navigation event, answering permission requests, updating a progress view, notifying
 * EmojiCompat init callbacks, completing a RecyclerView swipe, posting a notification or toast,
 * moving a bottom sheet, and writing a GL vec2 uniform. A wrong object type for the chosen opcode
 * fails only when run executes, with a ClassCastException.
 */
package remote;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.opengl.GLES20;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.h2_2;
import androidx.recyclerview.widget.j1_2;
import androidx.recyclerview.widget.m0_2;
import androidx.work.impl.foreground.SystemForegroundService;

import gl.FilterHolder;

import com.airbnb.epoxy.i0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.o0_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import customtabs.CallbackWrapper;

import dispatch.IntentDispatcher;

import effects.EffectUIController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import progress.AdjustProgressView;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemImageModel;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.TextLayerItemModel;

import app.messages.MessageStrings;

import app.painter.OnSuccessWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Runnable {
    /**
     * This is the only non-final field. Opcodes 0 to 11 each have their own case, and any other
     * value falls to the GL uniform branch.
     */
    public int opcode;
    public final Object target;
    public final int intArg;
    public final Object objArg;

    /**
     * Delegates with a null throwable. If intArg is not 1, each callback's onFailed therefore
     * receives null.
     */
    public DispatchTask(int intArg, ArrayList arrayList) {
        this(arrayList, intArg, null);
    }

    /**
     * A single callback is wrapped in a one-element list. A null callback throws a
     * NullPointerException with that message before any task exists.
     */
    public DispatchTask(EmojiCompat.InitCallback initCallback, int intArg) {
        this(Arrays.asList(Objects.requireNonNull(initCallback, "initCallback cannot be null")), intArg, null);
    }

    public DispatchTask(Object target, int intArg, Object objArg, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.intArg = intArg;
        this.objArg = objArg;
    }

    /**
     * Stores the same four fields as the previous constructor; only the parameter order differs.
     */
    public DispatchTask(Object objArg, Object target, int intArg, int opcode) {
        this.opcode = opcode;
        this.objArg = objArg;
        this.target = target;
        this.intArg = intArg;
    }

    public DispatchTask(Object target, Object objArg, int intArg, int opcode, int variant) {
        this.opcode = opcode;
        this.target = target;
        this.objArg = objArg;
        this.intArg = intArg;
    }

    /**
     * The list is copied, so later changes by the caller do not change which callbacks run. opcode
     * 6 hands the throwable kept in target to onFailed.
     */
    public DispatchTask(List list, int intArg, Throwable throwable) {
        this.opcode = 6;
        // The null check comes first so that the failure carries the init-callbacks message
        // instead of coming from the ArrayList copy.
        if (list == null) {
            throw new NullPointerException(MessageStrings.initCallbacksNullMessage);
        }
        this.objArg = new ArrayList(list);
        this.intArg = intArg;
        this.target = throwable;
    }

    // Each opcode selects one deferred action on the stored arguments.
    @Override
    public final void run() {
        int opcode = this.opcode;
        int intArg = this.intArg;
        Object target = this.target;
        Object objArg = this.objArg;
        switch (opcode) {
            // Passes the result code in intArg and the Bundle in objArg to the ResultReceiver.
            case 0:
                ((ResultReceiver) target).a(intArg, (Bundle) objArg);
                return;
            case 1:
                ActivityResultRegistry registry = (ActivityResultRegistry) target;
                Object result = ((ActivityResultContract.SynchronousResult) objArg).getValue();
                // intArg is the request code. An unknown code drops the result without any effect;
                // with no registered callback the result is kept until one registers.
                registry.dispatchResult(intArg, result);
                return;
            // Reports a failed IntentSender launch as result code 0 (RESULT_CANCELED), with the
            // SendIntentException attached under the contract's extra key. The registered callback
            // therefore sees the failure as a cancelled result that it can inspect.
            case 2:
                ((ActivityResultRegistry) target).dispatchResult(intArg, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) objArg));
                return;
            // Forwards intArg as the navigation event code, with its Bundle, to the wrapped
            // custom-tabs callback.
            case 3:
                ((CallbackWrapper) target).callback.onNavigationEvent(intArg, (Bundle) objArg);
                return;
            case 4:
                String[] permissions = (String[]) objArg;
                // Grant results are read from the package manager at run time, not gathered from
                // the user. For two permissions where only the first is held, the array is
                // {PERMISSION_GRANTED (0), PERMISSION_DENIED (-1)}. The activity must implement
                // OnRequestPermissionsResultCallback, or the cast throws.
                int[] grantResults = new int[permissions.length];
                PackageManager packageManager = ((Activity) target).getPackageManager();
                String packageName = ((Activity) target).getPackageName();
                for (int index = 0; index < permissions.length; index++) {
                    grantResults[index] = packageManager.checkPermission(permissions[index], packageName);
                }
                ((ActivityCompat.OnRequestPermissionsResultCallback) ((Activity) target)).onRequestPermissionsResult(intArg, permissions, grantResults);
                return;
            case 5:
                AdjustProgressView adjustProgressView = (AdjustProgressView) ((EffectUIController) objArg).progressView;
                // A controller without a progress view makes this case do nothing.
                if (adjustProgressView != null) {
                    adjustProgressView.setProgress(intArg);
                    return;
                }
                return;
            case 6:
                List callbacks = (List) objArg;
                int size = callbacks.size();
                // intArg 1 calls onInitialized on every callback, any other value calls onFailed
                // with the throwable in target. Callbacks run in list order.
                if (intArg != 1) {
                    for (int index = 0; index < size; index++) {
                        ((EmojiCompat.InitCallback) callbacks.get(index)).onFailed((Throwable) target);
                    }
                    break;
                } else {
                    for (int index = 0; index < size; index++) {
                        EmojiCompat.InitCallback initCallback = (EmojiCompat.InitCallback) callbacks.get(index);
                        initCallback.onInitialized();
                    }
                    break;
                }
            case 7:
                // The swipe is finished only while the RecyclerView is attached, the recover
                // animation's k flag is clear, and its view holder still has an adapter position
                // (-1 means none). If any of these fails, the task ends without reposting.
                m0_2 touchHelper = (m0_2) target;
                RecyclerView recyclerView = touchHelper.r;
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    h0_2 recoverAnimation = (h0_2) objArg;
                    if (!recoverAnimation.k) {
                        h2_2 viewHolder = recoverAnimation.e;
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            j1_2 itemAnimator = touchHelper.r.getItemAnimator();
                            // The task reposts itself and retries later while the item animator's
                            // f check is true or while any entry in touchHelper.p still has l
                            // false.
                            if (itemAnimator == null || !itemAnimator.f()) {
                                int animationCount = touchHelper.p.size();
                                for (int index = 0; index < animationCount; index++) {
                                    // Retry later while another recover animation is still running.
                                    if (!((h0_2) touchHelper.p.get(index)).l) {
                                        touchHelper.r.post(this);
                                        return;
                                    }
                                }
                                i0_2 swipeCallback = (i0_2) touchHelper.m;
                                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                                o0_2 epoxyHolder = (o0_2) viewHolder;
                                epoxyHolder.a();
                                com.airbnb.epoxy.h0_2 model = epoxyHolder.b;
                                epoxyHolder.getAdapterPosition();
                                // A model rejected by the swipe callback's h check is an error
                                // that names the model's class, rather than being ignored.
                                if (!swipeCallback.h(model)) {
                                    throw new IllegalStateException("A model was swiped that is not a valid target: " + model.getClass());
                                }
                                n0_2 typedCallback = (n0_2) swipeCallback;
                                // Only typedCallback.h equal to 1 acts. Image and text menu models
                                // hand their item to the success wrapper's callback, and all other
                                // models and h values return quietly.
                                switch (typedCallback.h) {
                                    case 1:
                                        OnSuccessWrapper onSuccessWrapper = (OnSuccessWrapper) typedCallback.i;
                                        if (model instanceof EditorMainMenuItemImageModel) {
                                            EditorMenuImageItem imageItem = ((EditorMainMenuItemImageModel) model).item;
                                            Intrinsics.checkNotNullExpressionValue(imageItem, "item(...)");
                                            onSuccessWrapper.callback.invoke(imageItem);
                                            return;
                                        } else if (model instanceof TextLayerItemModel) {
                                            EditorMenuTextItem textItem = ((TextLayerItemModel) model).item;
                                            Intrinsics.checkNotNullExpressionValue(textItem, "item(...)");
                                            onSuccessWrapper.callback.invoke(textItem);
                                            return;
                                        } else {
                                            return;
                                        }
                                    default:
                                        return;
                                }
                            }
                            touchHelper.r.post(this);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 8:
                ((IntentDispatcher) objArg).add(intArg, (Intent) target);
                return;
            case 9:
                ((SystemForegroundService) target).e.notify(intArg, (Notification) objArg);
                return;
            case 10:
                String message = (String) target;
                // intArg is passed straight through as the Toast duration, so it should be
                // Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
                Toast.makeText((Context) objArg, message, intArg).show();
                return;
            case 11:
                ((BottomSheetBehavior) target).F((View) objArg, intArg, false);
                return;
            default:
                // Any other opcode writes a two-component float uniform. intArg is the uniform
                // location, and the PointF supplies x and y. ensureInitialized runs before the
                // write, and the GL call applies to whichever context is current on the running
                // thread.
                FilterHolder filterHolder = (FilterHolder) target;
                filterHolder.ensureInitialized();
                float[] vector = new float[2];
                PointF point = (PointF) objArg;
                vector[0] = point.x;
                vector[1] = point.y;
                GLES20.glUniform2fv(intArg, 1, vector, 0);
                return;
        }
    }
}
