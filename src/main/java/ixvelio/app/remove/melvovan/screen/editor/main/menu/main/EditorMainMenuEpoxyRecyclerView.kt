/*
 * EpoxyRecyclerView subclass for the main menu that passes zero as default style attribute.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.EpoxyRecyclerView

class EditorMainMenuEpoxyRecyclerView(context: Context, attrs: AttributeSet?): EpoxyRecyclerView(context, attrs, 0)
