/*
 * Reacts to values pushed from the editor's view model, with kind choosing how the untyped value
 * is read: a save result, an editor state update, a counter, an editor event, a map of filter URIs
 * or a sticker bitmap. Each branch casts the value and applies it to the activity's views. The
 * state branch compares against activity.lastState, so updates must arrive in order, and it stores
 * the new state only at the end. A wrong value type makes the non-null casts throw.
 */
package editor

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

import callbacks.DelegatingAction
import editortools.isImmersive
import events.CompletedEvent
import events.EditorEvent
import events.ErrorEvent
import extensions.openSaveResult
import extensions.showErrorDialog
import graphicview.StickerView
import logging.AppLogger
import app.lifecycle.AppPrefs
import toolanimation.ToolMenuAnimationListener
import toolanimation.ToolMenuHeightUpdateListener
import toolmenu.getToolMenuHeight
import utils.isTrue
import viewutils.fitToAspectRatio

class EditorStateHandler(
    val activity: EditorActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val saveState = value as EditorSaveGalleryUiModel
                // The popup flag is cleared below through saveResultFlow, so a repeated emission
                // of the same result does not open the save screen twice.
                if (saveState.shouldShowSaveImagePopup) {
                    activity.openSaveResult(saveState.saveImageResult)
                    // The saved counter in AppPrefs grows by one only when trackSaveCount is true.
                    if (activity.trackSaveCount.isTrue()) {
                        AppPrefs.savedCount = AppPrefs.savedCount + 1
                    }
                    activity.viewModel.saveResultFlow.update { EditorSaveGalleryUiModel(it.saveImageResult, false) }
                }
            }

            1 -> {
                // A null update, or one with needUpdateUI false, leaves the screen and lastState
                // untouched.
                val update = value as EditorStateUpdate?
                if (update != null && update.needUpdateUI) {
                    val state = update.editorState
                    val tool = state.tool
                    // Immersive tools hide the back button, action view and bottom navigation and
                    // show the toolbar; the divider follows the opposite rule.
                    val isImmersiveTool = tool.isImmersive

                    activity.binding.back.isInvisible = isImmersiveTool
                    // Surface mode is switched off for every tool but FILTER; the ordinal 0 branch
                    // below may switch it on again.
                    if (tool != EditorTool.FILTER) {
                        activity.applyBackgroundSurfaceMode(false)
                    }
                    activity.binding.viewAction.isInvisible = isImmersiveTool
                    activity.binding.toolbar.isVisible = isImmersiveTool
                    activity.binding.mainBottomNavigation.isInvisible = isImmersiveTool
                    activity.binding.bottomNavigationDivider.isVisible = !isImmersiveTool
                    activity.binding.mainBottomNavigation.setTool(tool)
                    activity.mainView.setTool(tool)

                    // Built once and run either at once or at the end of the height animation.
                    val menuTool = ColorSelectionAction(0, activity, tool)

                    // A menu with no height yet has nothing to animate from, so the new tool's
                    // menu is applied without touching its height.
                    if (activity.toolMenuView.height <= 0) {
                        menuTool()
                    } else {
                        // Animation runs only between two non-immersive tools; if either side is
                        // immersive the height jumps straight to the target.
                        val shouldAnimate = !isImmersiveTool && !activity.toolMenuView.currentTool?.isImmersive.isTrue()

                        if (shouldAnimate) {
                            // Animate the tool menu from its current height to the new tool's height.
                            val toolMenu = activity.toolMenuView
                            val space = activity.binding.space
                            val targetHeight = getToolMenuHeight(tool, activity)
                            val onEnd = DelegatingAction(19, menuTool)
                            val spaceHeight = space.height
                            // Example: a 300 px menu above a 40 px space gives startHeight 300 and
                            // totalHeight 340, and the animator counts from 300 to the new tool's
                            // height over 199 ms.
                            val totalHeight = toolMenu.height + spaceHeight
                            val startHeight = toolMenu.height
                            val animator = ValueAnimator.ofInt(startHeight, targetHeight)
                            animator.addUpdateListener(ToolMenuHeightUpdateListener(toolMenu, space, startHeight, totalHeight))
                            animator.duration = 199L
                            animator.addListener(ToolMenuAnimationListener(onEnd, space, spaceHeight))
                            animator.start()
                        } else {
                            menuTool()
                            activity.toolMenuView.updateLayoutParams<ViewGroup.LayoutParams> {
                                height = getToolMenuHeight(tool, activity)
                            }
                        }
                    }

                    val toolState = state.state

                    // Restore the menu state of the tool, chosen by the tool's ordinal.
                    when (state.tool.ordinal) {
                        0 -> {
                            // Safe casts: a state of another type becomes null and is passed on,
                            // so the menu receives null instead of failing.
                            val filterState = toolState as? EditorFilterState
                            activity.toolMenuView.menuFilter.selectFilter(filterState?.filterState)
                            val selectedFilter = activity.binding.toolMenu.menuFilter.filter
                                ?: EditorFilterDefaults.defaultNoFilter
                            val filterHolder = selectedFilter.filterHolder
                            // The earlier filter job is cancelled before the new one starts, and
                            // the field keeps only the latest job.
                            activity.filterStateCoroutine?.cancel()
                            activity.filterStateCoroutine = activity.lifecycleScope
                                .launch(block = ApplyFilterTask(activity, filterHolder))
                            val uriFilter = selectedFilter.uri
                            // Surface mode turns on only for a selected filter that has a URI and
                            // is a background filter; the slider follows its category index only
                            // when there is a URI.
                            activity.applyBackgroundSurfaceMode(uriFilter != null && selectedFilter.isBackgroundFilter)
                            if (uriFilter != null) {
                                activity.binding.slider.setValue(selectedFilter.categoryUriIndex)
                            }
                        }

                        2 -> {
                            val adjustState = toolState as? EditorAdjustState
                            activity.toolMenuView.menuAdjust.setAdjustParams(adjustState?.state)
                        }

                        3, 4 -> {
                            val graphicState = toolState as? EditorGraphicState
                            val view = activity.mainView
                            val snapshot = graphicState?.item
                            val graphicView = view.graphicView
                            graphicView.hideBoundaries()
                            // A null snapshot gives an empty id list, so every child is removed.
                            val viewIds = snapshot?.viewIds ?: emptyList()
                            val staleViews = graphicView.graphicContainer.children.toList()
                                .filter { !viewIds.contains(it.id) }
                            for (child in staleViews) {
                                graphicView.graphicContainer.removeView(child)
                            }
                            // Computed after the removals, against the pruned container. Example:
                            // children with ids 1, 2, 3 and snapshot ids 2, 4 remove 1 and 3, then
                            // add the graphicViews entry with id 4 if one exists; ids with no
                            // matching view are skipped.
                            val missingIds = viewIds.filter { id ->
                                !graphicView.graphicContainer.children.toList().map { it.id }.contains(id)
                            }
                            for (id in missingIds) {
                                val child = graphicView.graphicViews.firstOrNull { it.id == id }
                                if (child != null) {
                                    graphicView.graphicContainer.addView(child)
                                }
                            }
                        }
                    }

                    val imageUri = state.uri
                    // Both URI checks compare with lastState, which is null on the first update; a
                    // first state with a null URI then counts as unchanged and loads nothing.
                    if (imageUri != null && imageUri != activity.lastState?.uri) {
                        activity.mainView.setImageUri(imageUri)
                        activity.loadThumbnail(activity.binding.snapPhotoEditorView, imageUri)
                    }

                    // Runs whenever the URI differs, also when it becomes null. A failed scale is
                    // logged and a null bitmap is set on the main view, with no thumbnail.
                    if (state.uri != activity.lastState?.uri) {
                        val viewModel = activity.viewModel
                        val heightPixels = activity.resources.displayMetrics.heightPixels
                        val imageBitmap = try {
                            viewModel.bitmapScaler.scale(viewModel.sourceBitmap, heightPixels)
                        } catch (e: Exception) {
                            AppLogger.instance.error(e)
                            null
                        }
                        activity.mainView.setImageBitmap(imageBitmap)
                        if (imageBitmap != null) {
                            activity.loadThumbnailBitmap(activity.binding.snapPhotoEditorView, imageBitmap)
                        }
                    }

                    // Filter previews are rebuilt only on the filter tool after a URI change, from
                    // the source scaled to one filter option's width; a failed scale starts no
                    // previews.
                    if (state.tool == EditorTool.FILTER && activity.lastState?.uri != state.uri) {
                        val optionSize = activity.resources.getDimensionPixelSize(R.dimen.editor_filter_option_width)
                        val viewModel = activity.viewModel
                        val uriFilterBitmap = try {
                            viewModel.bitmapScaler.scale(viewModel.sourceBitmap, optionSize)
                        } catch (e: Exception) {
                            AppLogger.instance.error(e)
                            null
                        }
                        if (uriFilterBitmap != null) {
                            activity.lifecycleScope
                                .launch(block = EditorFilterThumbnailCoroutine(activity, uriFilterBitmap, null) as suspend CoroutineScope.() -> Unit)
                        }
                    }

                    activity.resetMainViewInsets()

                    // Stored last because every comparison above must see the previous state.
                    activity.lastState = state
                }
            }

            2 -> {
                val count = value as Int?
                activity.binding.counterView.setCounter(count)
                activity.onCounterUpdated()
            }

            3 -> {
                val event = value as EditorEvent
                // Errors are matched by type and completion by equality with CompletedEvent; any
                // other event is ignored.
                if (event is ErrorEvent) {
                    activity.showErrorDialog()
                } else if (event == CompletedEvent) {
                    activity.handleCompletedEvent()
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val filterUris = value as Map<String, Uri>?
                if (!filterUris.isNullOrEmpty()) {
                    activity.binding.toolMenu.menuFilter.setFilterUris(filterUris)
                    if (activity.binding.imgOriginal.visibility == View.VISIBLE) {
                        activity.setOriginalShown(false)
                    }
                }
            }

            else -> {
                val bitmap = value as Bitmap
                val graphicView = activity.mainView.graphicView
                val context = graphicView.context
                val stickerView = StickerView(context)
                val itemSize = graphicView.itemSize
                val params = FrameLayout.LayoutParams(itemSize, itemSize)
                params.gravity = Gravity.CENTER
                stickerView.layoutParams = params
                // A fresh view id; the graphics branch above restores children by id.
                stickerView.id = View.generateViewId()
                graphicView.addGraphic(stickerView)
                stickerView.bitmap = bitmap
                stickerView.objectView.setImageBitmap(bitmap)
                // The initial scale maps the bitmap width onto the square item: itemSize 300 and a
                // 600 px wide bitmap give 0.5.
                stickerView.setInitialBitmapScale(itemSize.toFloat() / bitmap.width)
                val margin = stickerView.objectView.marginStart
                // Example: itemSize 300, margin 20 and a 600 by 300 bitmap give ratio 2.0 and an
                // outer size of 340; the inner view is fitted to 300 with no margin.
                val ratio = bitmap.width.toFloat() / bitmap.height
                val outerSize = margin * 2 + itemSize
                stickerView.fitToAspectRatio(ratio, outerSize, outerSize, margin.toFloat())
                stickerView.objectView.fitToAspectRatio(bitmap.width.toFloat() / bitmap.height, itemSize, itemSize, 0f)
                activity.resetMainViewInsets()
            }
        }
    }
}
