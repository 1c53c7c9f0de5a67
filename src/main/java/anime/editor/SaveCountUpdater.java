package anime.editor;

import dl.a0_2;

import hl.f_2;

import jl.i_2;

import ko.c2_2;

import ql.n_2;

import sh.m_2;

/**
 * Writes each emitted save count into the view model's state and leaves every other field as it
 * was.
 */
public final class SaveCountUpdater extends i_2 implements n_2 {
    public SaveCountUpdater(AnimeEditorViewModel viewModel, f_2 continued) {
        super(2, continued);
        this.viewModel = viewModel;
    }


    @Override
    public final f_2 create(Object value, f_2 continuation) {
        SaveCountUpdater countUpdater = new SaveCountUpdater(viewModel, continuation);
        countUpdater.count = value;
        return countUpdater;
    }


    @Override
    public final Object invoke(Object value, Object completion) {
        SaveCountUpdater countUpdater = (SaveCountUpdater) create((Integer) value, (f_2) completion);
        a0_2 unit = a0_2.a;
        countUpdater.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        il.a_2 coroutineSingletons = il.a_2.COROUTINE_SUSPENDED;
        m_2.v0(result);
        // The count may be null, which is stored as is, since availableSaveCount is nullable.
        Integer saveCount = (Integer) count;
        c2_2 state = viewModel.state;
        Object value;
        // The state is read again on every pass, so an update that is not accepted is rebuilt on
        // the newest state.
        do {
            value = state.getValue();
        } while (
                !state.i(
                value,
                AnimeResultUiModel.copy(
                        (AnimeResultUiModel) value, null, null, null, null, null,
                        false, false, null, false, false, false,null,
                        saveCount, 4095)));
        return a0_2.a;
    }


    public Object count;
    public final AnimeEditorViewModel viewModel;
}
