package ixvelio.app.remove.screen.preview.customview;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;

/**
 * Runs an editor action when an event arrives on the observed stream (kind 9: the event that the
 * rewarded ad was watched). The initial empty value (null) runs nothing.
 */
public final class ActionObserver implements Observer<Object> {
    public final int kind;
    public final Function0<?> action;
    public final LifecycleOwner owner;

    public ActionObserver(int kind, Function0<?> action, LifecycleOwner owner) {
        this.kind = kind;
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object event) {
        if (event != null) {
            action.invoke();
        }
    }
}
