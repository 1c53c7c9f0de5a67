package ixvelio.app.remove.screen.skywizard;

/**
 * Writes each new save count into viewModel.uiState and keeps every other field.
 */
public final class SkyWizardSaveCountUpdater extends jl.i_2 implements ql.n_2 {
    public Object count;
    public final SkyWizardViewModel viewModel;

    public SkyWizardSaveCountUpdater(SkyWizardViewModel skyWizardViewModel, hl.f_2 continuation2) {
        super(2, continuation2);
        this.viewModel = skyWizardViewModel;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation2) {
        SkyWizardSaveCountUpdater skyWizardSaveCountUpdater = new SkyWizardSaveCountUpdater(this.viewModel, continuation2);
        skyWizardSaveCountUpdater.count = obj;
        return skyWizardSaveCountUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardSaveCountUpdater) create((Integer) obj, (hl.f_2) obj2)).invokeSuspend(dl.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sh.m_2.v0(obj);
        Integer num = (Integer) this.count;
        ko.c2_2 mutableStateFlow = this.viewModel.uiState;
        Object value;
        SkyWizardUiModel skyWizardUiModel;
        // Retry until the state flow accepts the copy with the new save count.
        do {
            value = mutableStateFlow.getValue();
            skyWizardUiModel = (SkyWizardUiModel) value;
        } while (!mutableStateFlow.i(value, SkyWizardUiModel.copy$default(skyWizardUiModel, null, null, null, 0, null, 0.0f, 0.0f, null, null, false, num, null, 3071)));
        return dl.a0_2.a;
    }
}
