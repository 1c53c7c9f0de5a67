package app.data;

import androidx.work.i_2;

import runtime.Intrinsics;

public final class WorkProgress {

    public final String workSpecId;
    public final i_2 progress;

    /**
     * Both the spec id and the progress must be non-null.
     */
    public WorkProgress(String workSpecId, i_2 progress) {
        Intrinsics.checkNotNullParameter(workSpecId,"workSpecId");
        Intrinsics.checkNotNullParameter(progress,"progress");

        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
