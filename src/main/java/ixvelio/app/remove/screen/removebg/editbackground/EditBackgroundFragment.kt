package ixvelio.app.remove.screen.removebg.editbackground

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.FragmentEditBackgroundBinding
import di.DependencyInitializer
import extensions.launchOnViewLifecycle
import kotlinx.coroutines.launch
import app.editor.ui.SliderTouchListener
import app.editor.ui.SliderValueChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import ixvelio.app.remove.customview.layer.SnapLayerImageView

class EditBackgroundFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView. The !! accesses below rely on being
     * called inside that window.
     */
    var binding: FragmentEditBackgroundBinding? = null
    val viewModel: EditBackgroundViewModel by viewModel()
    val navArgs: EditBackgroundFragmentArgs by navArgs()
    val injectedDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 20))
    val backgroundSelectionController = BackgroundSelectionController()

    /**
     * Both launchers are registered while the fragment is constructed, before it is created, which
     * registerForActivityResult requires.
     */
    val pickSourceLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PickerResultCallback(this, 0)
        )

    val pickResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PickerResultCallback(this, 1)
        )

    val oUiStateContinuation by lazy(EditBackgroundAction(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        val editFilePath = navArgs.editFilePath
        // This runs in onCreate on viewModelScope, so the edit file loads once per fragment
        // instance rather than once per view. It also keeps loading across view recreation.
        viewModel.viewModelScope.launch(block = LoadEditFileJob(viewModel, editFilePath))
        Firebase.analytics.logEvent(
            "REMOVEBG_EDITBG_LAUNCH",
            Bundle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEditBackgroundBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.back.setOnClickListener(EditBackgroundClickHandler(this, 0))
        binding!!.save.setOnClick(EditBackgroundAction(this, 1))

        // The listener is set before the controller is attached, so the first built models already
        // have a click target.
        backgroundSelectionController.callbacks = UploadClickHandler(this)
        binding!!.rvBackground.apply {
            layoutManager = ScrollCenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            setController(backgroundSelectionController)
        }

        binding!!.slider.addOnChangeListener(SliderValueChangeListener(this, 6))
        binding!!.slider.addOnSliderTouchListener(SliderTouchListener(this, 4))
        binding!!.preview.setOnTouchListener(com.google.android.material.textfield.h_2(this, 10))
        binding!!.undo.setOnClickListener {
            viewModel.undo()
        }
        binding!!.redo.setOnClickListener {
            viewModel.redo()
        }
        // This sets the button state before any state collector has emitted.
        updateUndoRedoButtons()
        val objectLayerView: SnapLayerImageView = binding!!.vSnapPad.objectLayerView
        objectLayerView.listener = LayerTransformListener(
            this,
            objectLayerView
        )
        binding!!.vSnapPad.backgroundTransformListener =
            EditBackgroundCallback(this, 1)
        binding!!.magicCutBanner.setOnClickListener(EditBackgroundClickHandler(this, 1))
        binding!!.blockView.setOnClickListener(EditBackgroundClickHandler(this, 2))

        launchOnViewLifecycle(UiStateCollector(this))
        launchOnViewLifecycle(UiEventCollector(this))
        launchOnViewLifecycle(UiErrorCollector(this))
    }

    /**
     * Touches binding, so call it only while the view exists.
     */
    fun updateUndoRedoButtons() {
        // Undo needs at least two entries on the undo stack. Redo needs any entry on its stack.
        binding!!.undo.isEnabled = viewModel.undoStack.size > 1
        binding!!.redo.isEnabled = viewModel.redoStack.isNotEmpty()
    }
}
