package restoration;

import dl.a0_2;

import ko.c2_2;

/**
 * Runs for each emitted save count, which arrives in L$0 and may be null.
 */
public final class SaveCountUpdateCoroutine extends jl.i_2 implements ql.n_2 {

    public Object L$0;
    public final RestorationViewModel owner;

    public SaveCountUpdateCoroutine(RestorationViewModel restorationViewModel, hl.f_2 continuation) {
        this.owner = restorationViewModel;
        super(2, continuation);
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation) {
        SaveCountUpdateCoroutine saveCountUpdateCoroutine = new SaveCountUpdateCoroutine(this.owner, continuation);
        saveCountUpdateCoroutine.L$0 = obj;
        return saveCountUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveCountUpdateCoroutine saveCountUpdateCoroutine = (SaveCountUpdateCoroutine) create((Integer) obj, (hl.f_2) obj2);
        a0_2 unit = a0_2.a;
        saveCountUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        il.a_2 coroutineSuspended = il.a_2.COROUTINE_SUSPENDED;
        sh.m_2.v0(obj);
        Integer saveCount = (Integer) this.L$0;
        // Atomically store the new available save count in the UI state
        c2_2 uiState = this.owner.uiState;
        Object value;
        // Re-reads and rebuilds until i accepts the pair. Mask 8191 (0x1FFF) keeps every field
        // except availableSaveCount.
        do {
            value = uiState.getValue();
        } while (!uiState.i(value, RestorationUiModel.copy$default((RestorationUiModel) value, null, null, null, null, false, null, null, null, saveCount, 8191)));
        return a0_2.a;
    }
}
