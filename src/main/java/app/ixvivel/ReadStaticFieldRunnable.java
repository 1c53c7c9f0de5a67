package app.ixvivel;

import ixvelio.app.remove.screen.preview.customview.TemplateMenuView;
import ixvelio.app.remove.screen.preview.lut.IxviVelMenuView;

public final class ReadStaticFieldRunnable implements Runnable {

    public final int kind;

    public ReadStaticFieldRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only reads a static field of the chosen menu view class.
        switch (this.kind) {
            // Kind 0 reads IxviVelMenuView.stable; any other kind reads
            // TemplateMenuView.STABLE_FLAG. Both values are discarded.
            case 0:
                int menuValue = IxviVelMenuView.stable;
                break;
            default:
                int templateValue = TemplateMenuView.STABLE_FLAG;
                break;
        }
    }

}
