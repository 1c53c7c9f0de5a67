package ixvelio.app.remove.melvovan.screen.cutout.editor

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.RemoveBackgroundMainEditorBinding
import app.brush.BrushMode
import app.editor3.BaseToolActivity
import app.editor3.BaseViewModel
import app.remove.editor.ObserveNoticeTask
import app.remove.editor.ObserveUiStateTask
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The cut-out editor: a cut-out (the picture and its mask, extra "item") under the eraser's
 * brushes, erase or restore at the slider's size, undo and redo; Save hands the cut-out with the
 * refined mask back to the screen that opened it (extra "item" of the result).
 */
class MelvoVanRemoveBackgroundMainEditorActivity : BaseToolActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RemoveBackgroundMainEditorBinding.inflate(layoutInflater) }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val factory = viewModelFactory {
            initializer { MelvoVanRemoveBackgroundMainEditorViewModel(get(), get(), applicationContext, get()) }
        }
        ViewModelProvider(this, factory)[MelvoVanRemoveBackgroundMainEditorViewModel::class.java]
    }

    fun binding(): RemoveBackgroundMainEditorBinding = binding

    fun viewModel(): MelvoVanRemoveBackgroundMainEditorViewModel = viewModel

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val item = intent.getParcelableExtra<MelvoVanRemoveBackgroundItem>(KEY_ITEM) ?: return finish()
        viewModel.load(item)

        val editor = binding.editorView
        editor.setBrushSize(binding.slider.value)
        editor.setOnBrushChangeListener { undo, redo ->
            refreshHistoryState()
            viewModel.undoStack = undo
            viewModel.redoStack = redo
        }
        binding.slider.addOnChangeListener { _, value, _ -> editor.setBrushSize(value) }
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.remove_bg_erase))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.home_subtitle_restore))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) =
                viewModel.setBrushMode(if (tab.position == 0) BrushMode.ERASE else BrushMode.RESTORE)

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.back.setOnClickListener { finish() }
        // The editor view's redo() takes the last stroke back and undo() puts it again.
        binding.undo.setOnClickListener { editor.redo() }
        binding.redo.setOnClickListener { editor.undo() }
        binding.preview.setOnClickListener { editor.setOriginalVisible(!it.isSelected); it.isSelected = !it.isSelected }
        binding.saveButton.setOnClickListener { editor.withMaskResult { mask -> mask?.let(viewModel::save) } }
        refreshHistoryState()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { ObserveUiStateTask(this@MelvoVanRemoveBackgroundMainEditorActivity).run() }
                launch { ObserveNoticeTask(this@MelvoVanRemoveBackgroundMainEditorActivity).run() }
            }
        }
    }

    /** Undo and redo are on while the editor view has a stroke to take back or to put again. */
    fun refreshHistoryState() {
        val brush = binding.editorView.binding.brushImageView
        binding.undo.isEnabled = brush.strokeHistory.isNotEmpty()
        binding.redo.isEnabled = brush.undoStack.isNotEmpty()
    }

    /** Hands the edited cut-out back to the screen that opened this one. */
    fun submitResult(item: MelvoVanRemoveBackgroundItem) {
        setResult(RESULT_OK, Intent().putExtra(KEY_ITEM, item))
        finish()
    }

    companion object {
        /** The cut-out to edit, and the edited one in the result. */
        const val KEY_ITEM = "item"
    }
}
