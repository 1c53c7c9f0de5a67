/*
 * Suspend lambda that takes a discount percent and updates the tier dialog's discount label.
 * create copies the percent onto a fresh instance. invoke builds that instance and runs its body
 * directly, and the body never suspends, so the label is updated before invoke returns Unit.
 */
package app.popup;

import android.widget.TextView;

import binding.DialogContainer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class DiscountLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public int percent;

    public DiscountLabelUpdater(TierSelectDialog screen, Continuation continuation) {
        super(2, continuation);
        this.screen = screen;
    }

    public final TierSelectDialog screen;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DiscountLabelUpdater updater = new DiscountLabelUpdater(screen, continuation);
        // The percent goes onto the new instance, not onto this one, so repeated calls don't
        // overwrite one another's value.
        updater.percent = ((Number) value).intValue();

        return updater;
    }


    @Override
    public final Object invoke(Object i, Object completion) {
        int intValue = ((Number) i).intValue();
        Continuation continuation = (Continuation) completion;
        DiscountLabelUpdater updater = (DiscountLabelUpdater) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        // The body always returns Unit without suspending, so discarding its result loses nothing.
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown before any view is touched.
        ResultKt.throwOnFailure(value);
        int discount = percent;
        int defaultValue = TierSelectDialog.DEFAULT_VALUE;

        // The binding comes from the dialog's lazy, so it is created on first use.
        TextView textView = ((DialogContainer) screen.bindingLazy.getValue()).discountLabel;
        Intrinsics.checkNotNull(textView);
        // Example: 15 shows the label with the text -15%; 0 or a negative value hides it, though
        // the text is still set, e.g. -0%.
        textView.setVisibility(discount > 0 ? 0 : 8);
        textView.setText("-" + discount + "%");
        return Unit.INSTANCE;
    }
}
