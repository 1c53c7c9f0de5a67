package ixvelio.app.remove.screen.skywizard;

/**
 * Forwards each loading flag to the background selection controller.
 */
public final class SkyWizardLoadingUpdater extends jl.i_2 implements ql.n_2 {
    public boolean loading;
    public final SkyWizardActivity activity;

    public SkyWizardLoadingUpdater(SkyWizardActivity skyWizardActivity, hl.f_2 continuation2) {
        super(2, continuation2);
        this.activity = skyWizardActivity;
    }

    @Override
    public final hl.f_2 create(Object obj, hl.f_2 continuation2) {
        SkyWizardLoadingUpdater skyWizardLoadingUpdater = new SkyWizardLoadingUpdater(this.activity, continuation2);
        // The Boolean is unboxed here, so a null value throws.
        skyWizardLoadingUpdater.loading = ((Boolean) obj).booleanValue();
        return skyWizardLoadingUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkyWizardLoadingUpdater) create(Boolean.valueOf((Boolean) obj), (hl.f_2) obj2)).invokeSuspend(dl.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sh.m_2.v0(obj);
        this.activity.backgroundSelectionController.setLoading(this.loading);
        return dl.a0_2.a;
    }
}
