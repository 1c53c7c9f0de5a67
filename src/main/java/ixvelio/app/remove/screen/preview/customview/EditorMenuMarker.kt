package ixvelio.app.remove.screen.preview.customview

/** The screen that receives the editor preview menu's events (tools, filters, templates). */
interface EditorMenuMarker
