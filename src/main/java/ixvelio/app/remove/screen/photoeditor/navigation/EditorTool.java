package ixvelio.app.remove.screen.photoeditor.navigation;

import ixvelio.app.remove.R;

/**
 * The tools of the photo editor, in the order of the bottom navigation. The ordinal matters: the
 * editor restores a tool's menu state by it (0 filter, 2 adjust, 3 and 4 the graphic tools).
 */
public enum EditorTool {
    FILTER(R.string.editor_tool_filter, R.drawable.ic_editor_tool_filter),
    CROP(R.string.editor_tool_crop, R.drawable.ic_editor_tool_crop),
    ADJUST(R.string.editor_tool_adjust, R.drawable.ic_editor_tool_adjust),
    STICKER(R.string.editor_tool_sticker, R.drawable.ic_editor_tool_sticker),
    TEXT(R.string.editor_tool_text, R.drawable.ic_editor_tool_text);

    /** String resource of the tool's name. */
    public final int title;
    /** Drawable resource of the tool's icon. */
    public final int iconRes;

    EditorTool(int title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
