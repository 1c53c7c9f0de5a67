/*
 * Holds a working selection over a text field and computes where the cursor lands for character,
 * word and line moves. The selection is a packed long; getCurrentOffset reads its low 32 bits and
 * converts them with offsetMapping.b before any layout call, and offsets returned from the layout
 * are converted back with offsetMapping.a. Layout-based lookups return null when no layout result
 * was given. Vertical moves cache a horizontal position in the shared EditorViewModel's cursorX,
 * and every horizontal or word move clears it, so a run of vertical moves keeps the first column.
 */
package text.selection;

public abstract class TextFieldSelectionState {
    public final c2.f_2 text;
    /**
     * Never changed, so extendSelectionToOriginal can always read its high half.
     */
    public final long originalSelection;
    public final c2.b0_2 layoutResult;
    public final i2.s_2 offsetMapping;
    public final EditorViewModel state;
    public long selection;
    /**
     * Set to the same object as text, so the two lengths match.
     */
    public final c2.f_2 visualText;

    public TextFieldSelectionState(c2.f_2 annotatedString, long originalSelection, c2.b0_2 textLayoutResult, i2.s_2 offsetMapping, EditorViewModel editorViewModel) {
        this.text = annotatedString;
        this.originalSelection = originalSelection;
        this.layoutResult = textLayoutResult;
        this.offsetMapping = offsetMapping;
        this.state = editorViewModel;
        this.selection = originalSelection;
        this.visualText = annotatedString;
    }

    public final Integer getPrecedingCharacterOffset() {
        c2.b0_2 textLayoutResult = this.layoutResult;
        return textLayoutResult != null ? this.offsetMapping.a(textLayoutResult.f(textLayoutResult.g(this.offsetMapping.b(c2.c0_2.d(this.selection))), true)) : null;
    }

    public final Integer getFollowingCharacterOffset() {
        c2.b0_2 textLayoutResult = this.layoutResult;
        return textLayoutResult != null ? this.offsetMapping.a(textLayoutResult.k(textLayoutResult.g(this.offsetMapping.b(c2.c0_2.e(this.selection))))) : null;
    }

    public final Integer getNextWordEnd() {
        c2.f_2 annotatedString = this.text;
        c2.b0_2 textLayoutResult = this.layoutResult;
        if (textLayoutResult != null) {
            // Advance until a word boundary ends past the current offset
            for (int offset = getCurrentOffset(); offset < annotatedString.a.length(); offset++) {
                long wordBoundary = textLayoutResult.o(Math.min(offset, this.visualText.a.length() - 1));
                int textRangeConstant = c2.c0_2.c;
                if (((int) (wordBoundary & 0xFFFFFFFFL)) > offset) {
                    return Integer.valueOf(this.offsetMapping.a((int) (wordBoundary & 0xFFFFFFFFL)));
                }
            }
            // Reached when no later boundary exists, including when the loop never runs because
            // the offset is at or past the length, such as on empty text.
            return Integer.valueOf(annotatedString.a.length());
        }
        return null;
    }

    public final Integer getPreviousWordStart() {
        c2.b0_2 textLayoutResult = this.layoutResult;
        if (textLayoutResult != null) {
            // Step back until a word boundary starts before the current offset
            for (int offset = getCurrentOffset(); offset > 0; offset--) {
                long wordBoundary = textLayoutResult.o(Math.min(offset, this.visualText.a.length() - 1));
                int textRangeConstant = c2.c0_2.c;
                if (((int) (wordBoundary >> 32)) < offset) {
                    return Integer.valueOf(this.offsetMapping.a((int) (wordBoundary >> 32)));
                }
            }
            // Returned when no earlier boundary is found, including when the current offset is
            // already 0.
            return 0;
        }
        return null;
    }

    public final boolean isLtr() {
        c2.b0_2 textLayoutResult = this.layoutResult;
        n2.h_2 direction = textLayoutResult != null ? textLayoutResult.n(getCurrentOffset()) : null;
        // Without a layout the direction is null, which is not Rtl, so the text counts as left to
        // right.
        return direction != n2.h_2.Rtl;
    }

    public final int getVerticalOffset(c2.b0_2 textLayoutResult, int lineDelta) {
        int currentOffset = getCurrentOffset();
        EditorViewModel editorViewModel = this.state;
        // Set only when empty, so repeated vertical moves keep the column of the first one.
        if (editorViewModel.cursorX == null) {
            editorViewModel.cursorX = textLayoutResult.c(currentOffset).a;
        }
        int lineForOffset = textLayoutResult.g(currentOffset);
        int targetLine = lineForOffset + lineDelta;
        if (targetLine < 0) {
            return 0;
        }
        if (targetLine >= textLayoutResult.b.f) {
            return this.visualText.a.length();
        }
        float lineBottom = textLayoutResult.e(targetLine) - 1;
        Number cursorX = editorViewModel.cursorX;
        float floatValue = cursorX.floatValue();
        // When the cached column lies at or past j on that line for left to right text, or at or
        // before i for right to left text, the result comes from f instead of a hit test.
        if ((isLtr() && floatValue >= textLayoutResult.j(targetLine)) || (!isLtr() && floatValue <= textLayoutResult.i(targetLine))) {
            return textLayoutResult.f(targetLine, true);
        }
        int lineForVerticalPosition = textLayoutResult.m(com.bumptech.glide.e_2.I(cursorX.floatValue(), lineBottom));
        return this.offsetMapping.a(lineForVerticalPosition);
    }

    public final void moveCursorToNextWord() {
        EditorViewModel editorViewModel = this.state;
        editorViewModel.cursorX = null;
        c2.f_2 annotatedString = this.visualText;
        if (annotatedString.a.length() > 0) {
            String str = annotatedString.a;
            int nextWordEnd = ho.f0_2.l(c2.c0_2.d(this.selection), str);
            // If the step returns the start position itself and that is not the text end, it
            // retries one further on so the cursor still moves; for example landing back on 4
            // retries from 5.
            if (nextWordEnd == c2.c0_2.d(this.selection) && nextWordEnd != str.length()) {
                nextWordEnd = ho.f0_2.l(nextWordEnd + 1, str);
            }
            setSelection(nextWordEnd, nextWordEnd);
        }
    }

    public final void moveCursorToPreviousWord() {
        this.state.cursorX = null;
        c2.f_2 annotatedString = this.visualText;
        if (annotatedString.a.length() > 0) {
            String str = annotatedString.a;
            int previousWordStart = ho.f0_2.m(c2.c0_2.e(this.selection), str);
            // Mirrors the forward case, retrying one position back unless already at 0.
            if (previousWordStart == c2.c0_2.e(this.selection) && previousWordStart != 0) {
                previousWordStart = ho.f0_2.m(previousWordStart - 1, str);
            }
            setSelection(previousWordStart, previousWordStart);
        }
    }

    public final void moveCursorLeft() {
        this.state.cursorX = null;
        if (this.visualText.a.length() > 0) {
            Integer precedingCharacterOffset = getPrecedingCharacterOffset();
            // With no layout the lookup gives null and the selection stays as it was.
            if (precedingCharacterOffset != null) {
                int intValue = precedingCharacterOffset.intValue();
                setSelection(intValue, intValue);
                return;
            }
            return;
        }
    }

    public final void moveCursorRight() {
        this.state.cursorX = null;
        if (this.visualText.a.length() > 0) {
            Integer followingCharacterOffset = getFollowingCharacterOffset();
            if (followingCharacterOffset != null) {
                int intValue = followingCharacterOffset.intValue();
                setSelection(intValue, intValue);
                return;
            }
            return;
        }
    }

    public final void extendSelectionToOriginal() {
        if (this.visualText.a.length() > 0) {
            int textRangeConstant = c2.c0_2.c;
            long originalRange = this.originalSelection;
            long newSelection = this.selection;
            // Combines the high half of the original selection with the low half of the current
            // one; for example high 2 and low 7 pass Q(2, 7).
            this.selection = com.bumptech.glide.d_2.Q((int) (originalRange >> 32), (int) (newSelection & 0xFFFFFFFFL));
        }
    }

    public final void setSelection(int start, int end) {
        this.selection = com.bumptech.glide.d_2.Q(start, end);
    }

    public final int getCurrentOffset() {
        int textRangeConstant = c2.c0_2.c;
        return this.offsetMapping.b((int) (this.selection & 0xFFFFFFFFL));
    }
}
