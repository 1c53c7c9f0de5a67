/*
 * Holds one immutable snapshot of the text and wire removal steps: the selected service, a session
 * id, one BitmapUtils state per step, an optional loading message resource and an error flag. The
 * no-argument constructor gives the starting value, with both step states set to InitialState.
 * EditorViewModel compares against that value before starting detection and reinstalls it through
 * resetRemoveTextWireState. Updates go through copy, whose mask keeps chosen fields of the old
 * value, inside compareAndSet loops. Equality covers all six fields, so a copy equal to the
 * current value leaves the flow unchanged.
 */
package app.editor.preview;

import app.remove.ui.BitmapUtils;

import java.util.Objects;

public final class RemoveTextWireUiState {
    public final String selectedService;
    public final String eraseSessionId;
    public final BitmapUtils textEraseState;
    public final BitmapUtils wireEraseState;
    public final Integer loadingMessageRes;
    public final boolean hasError;

    public RemoveTextWireUiState(String selectedService, String eraseSessionId, BitmapUtils textEraseState,
            BitmapUtils wireEraseState, Integer loadingMessageRes, boolean hasError) {
        this.selectedService = selectedService;
        this.eraseSessionId = eraseSessionId;
        this.textEraseState = textEraseState;
        this.wireEraseState = wireEraseState;
        this.loadingMessageRes = loadingMessageRes;
        this.hasError = hasError;
    }

    public RemoveTextWireUiState() {
        this(null, null, InitialState.INSTANCE, InitialState.INSTANCE, null, false);
    }

    /** Each set bit of mask, in field order, keeps that field of state instead of the given value. */
    public static RemoveTextWireUiState copy(RemoveTextWireUiState state, String selectedService,
            String eraseSessionId, BitmapUtils textEraseState, BitmapUtils wireEraseState, Integer loadingMessageRes,
            boolean hasError, int mask) {
        // Bits run from 0x1 for selectedService to 0x20 for hasError. Example: mask 31 (0x1F)
        // keeps the first five fields and takes only hasError, while mask 62 (0x3E) takes only
        // selectedService.
        return new RemoveTextWireUiState(
                (mask & 0x1) != 0 ? state.selectedService : selectedService,
                (mask & 0x2) != 0 ? state.eraseSessionId : eraseSessionId,
                (mask & 0x4) != 0 ? state.textEraseState : textEraseState,
                (mask & 0x8) != 0 ? state.wireEraseState : wireEraseState,
                (mask & 0x10) != 0 ? state.loadingMessageRes : loadingMessageRes,
                (mask & 0x20) != 0 ? state.hasError : hasError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveTextWireUiState)) {
            return false;
        }
        RemoveTextWireUiState other = (RemoveTextWireUiState) obj;
        if (!Objects.equals(selectedService, other.selectedService)) {
            return false;
        }
        if (!Objects.equals(eraseSessionId, other.eraseSessionId)) {
            return false;
        }
        if (!Objects.equals(textEraseState, other.textEraseState)) {
            return false;
        }
        if (!Objects.equals(wireEraseState, other.wireEraseState)) {
            return false;
        }
        if (!Objects.equals(loadingMessageRes, other.loadingMessageRes)) {
            return false;
        }
        return hasError == other.hasError;
    }

    @Override
    public final int hashCode() {
        int result = (selectedService == null ? 0 : selectedService.hashCode()) * 31;
        result = (result + (eraseSessionId == null ? 0 : eraseSessionId.hashCode())) * 31;
        // textEraseState and wireEraseState are read without null checks, so both must be set. The
        // nullable fields above add 0 when null.
        result = (textEraseState.hashCode() + result) * 31;
        result = (wireEraseState.hashCode() + result) * 31;
        result = (result + (loadingMessageRes != null ? loadingMessageRes.hashCode() : 0)) * 31;
        return Boolean.hashCode(hasError) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("RemoveTextWireUiState(selectedService=").append(selectedService)
                .append(", eraseSessionId=").append(eraseSessionId).append(", textEraseState=")
                .append(textEraseState).append(", wireEraseState=").append(wireEraseState)
                .append(", loadingMessageRes=").append(loadingMessageRes).append(", hasError=").append(hasError)
                .append(")").toString();
    }
}
