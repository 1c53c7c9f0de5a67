/*
 * Builds one of the app's view models or helper objects from a Koin scope, choosing which by an
 * integer index fixed when the factory is created. Each ViewModelFactory is a two-argument
 * function (Scope, ParametersHolder) -> Any, so it can serve as a Koin definition body. The
 * companion holds one shared instance per index from 0 through 29. Every branch takes its
 * constructor arguments from the same scope. The Android Context comes from androidContext, which
 * must have been set when Koin started.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import app.collection.CollectionViewModel
import app.editor.BackgroundGenerator
import app.editor.compose.ComposeViewModel
import app.editor3.BaseViewModel
import app.home.LimitedDealViewModel
import app.insertlayer.InsertLayerViewModel
import app.popup.MonthlyPlanViewModel
import app.remove.editor.RemoveBgEditorViewModel
import app.remove.process.RemoveBackgroundViewModel
import app.screens.SliderBinding
import app.suggest.SuggestEnhanceViewModel
import app.velvaVel.SaveResultViewModel
import app.velvaVel.VelvaVelDeps
import app.velvaVel.VelvaVelEditorViewModel
import app.ui.remover.RemoverViewModel
import api.integrity.ApiService
import app.billing.BitmapSaver
import app.billing.ImageMediaStore
import editor.EditorViewModel
import kotlin.jvm.internal.Lambda
import loader.LoaderViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import restoration.RestorationViewModel
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.photoeditor.filter.EditorFilterViewModel
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel
import ixvelio.app.remove.screen.removebg.crop.CropViewModel
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.GraphicItemsViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockViewModel
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListViewModel2

/**
 * index picks the branch in invoke and is never reassigned, so a given instance always builds the
 * same type. Lambda<Any>(2) records an arity of two, matching Function2.
 */
class ViewModelFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any>, Lambda<Any>(2) {
	/**
	 * Creates a new object on every call, so whether there is a single instance is up to how Koin
	 * registers the definition. Each bare scope.get() resolves by the parameter type Kotlin infers
	 * from the constructor slot it fills. Swapping two arguments of different types therefore
	 * changes which dependency is requested, not just their order. Koin throws if a requested type
	 * has no definition in the scope.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder): Any {
		// Indices 0 through 28 each have their own branch. Any other value, including 29 and
		// negatives, falls to the else branch.
		when (index) {
		  0 -> return RemoveBgEditorViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  1 -> return RemoveBackgroundViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  2 -> return EditBackgroundViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  3 -> return CropViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  4 -> return EditorViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  5 -> return EditorFilterViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  6 -> return SkyWizardViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  7 -> return RestorationViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  8 -> return ProfilePhotoViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  9 -> return BaseViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  10 -> return MonthlyPlanViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  // The only branch that takes nothing from the scope, so it does not need androidContext
		  // to have been set.
		  11 -> return ComposeViewModel()
		  // Takes just the Context and one scoped dependency, two arguments in all.
		  12 -> return VelvaVelDeps(scope.androidContext(), scope.get())
		  13 -> return VelvaVelEditorViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  14 -> return SaveResultViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get())
		  15 -> {
			// Dependencies are resolved in this order, not in the constructor's parameter order
			val savedStateHandle: SavedStateHandle = scope.get()
			val appRepository: BitmapSaver = scope.get()
			val subscriptionRepository: SubscriptionRepository = scope.get()
			val context = scope.androidContext()
			val appSettings: ApiService = scope.get()
			// The lookups feed the constructor as context, savedStateHandle, appSettings,
			// appRepository, subscriptionRepository. So the Context is requested fourth but passed
			// first, and the SavedStateHandle is requested first but passed second.
			return SuggestEnhanceViewModel(context, savedStateHandle, appSettings, appRepository, subscriptionRepository)
		  }
		  // Written with its full package name. Four scoped dependencies come before the Context
		  // and one after it, six arguments in all.
		  16 -> return app.ui.background.BackgroundViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		  17 -> return TemplateListViewModel2(scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		  18 -> return LoaderViewModel(scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		  19 -> return RemoverViewModel(scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		  // Seven arguments, the most of any branch. The explicit SavedStateHandle type argument
		  // fixes the first lookup to that type.
		  20 -> return LimitedDealViewModel(scope.get<SavedStateHandle>(), scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get())
		  // Written with its package because a different RemoveBackgroundViewModel, from
		  // app.remove.process, is imported and built at index 1.
		  21 -> return app.editor.RemoveBackgroundViewModel(scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		  22 -> return InsertLayerViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  23 -> return GraphicItemsViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  24 -> return CollectionViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  25 -> return StockViewModel(scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		  26 -> return BackgroundGenerationViewModel(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  27 -> return BackgroundGenerator(scope.get(), scope.get(), scope.androidContext(), scope.get())
		  28 -> {
			// Dependencies are resolved in this order, not in the constructor's parameter order
			val galleryRepository: ImageMediaStore = scope.get()
			val appRepository: BitmapSaver = scope.get()
			val subscriptionRepository: SubscriptionRepository = scope.get()
			val context = scope.androidContext()
			val appSettings: ApiService = scope.get()
			// As at index 15, the Context is resolved fourth but passed first. The ImageMediaStore
			// is resolved first and goes into the fourth slot.
			return GalleryViewModel(context, appSettings, appRepository, galleryRepository, subscriptionRepository)
		  }
		  else -> return SliderBinding(scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get())
		}
	}
	
	
	/**
	 * Thirty prebuilt instances, one per index from 0 to 29, each named after its index. For
	 * example, zero builds RemoveBgEditorViewModel and twentyEight builds GalleryViewModel.
	 */
	companion object {
		@JvmField
		val zero: ViewModelFactory = ViewModelFactory(0)
		
		@JvmField
		val one: ViewModelFactory = ViewModelFactory(1)
		
		@JvmField
		val two: ViewModelFactory = ViewModelFactory(2)
		
		@JvmField
		val three: ViewModelFactory = ViewModelFactory(3)
		
		@JvmField
		val four: ViewModelFactory = ViewModelFactory(4)
		
		@JvmField
		val five: ViewModelFactory = ViewModelFactory(5)
		
		@JvmField
		val six: ViewModelFactory = ViewModelFactory(6)
		
		@JvmField
		val seven: ViewModelFactory = ViewModelFactory(7)
		
		@JvmField
		val eight: ViewModelFactory = ViewModelFactory(8)
		
		@JvmField
		val nine: ViewModelFactory = ViewModelFactory(9)
		
		@JvmField
		val ten: ViewModelFactory = ViewModelFactory(10)
		
		@JvmField
		val eleven: ViewModelFactory = ViewModelFactory(11)
		
		@JvmField
		val twelve: ViewModelFactory = ViewModelFactory(12)
		
		@JvmField
		val thirteen: ViewModelFactory = ViewModelFactory(13)
		
		@JvmField
		val fourteen: ViewModelFactory = ViewModelFactory(14)
		
		@JvmField
		val fifteen: ViewModelFactory = ViewModelFactory(15)
		
		@JvmField
		val sixteen: ViewModelFactory = ViewModelFactory(16)
		
		@JvmField
		val seventeen: ViewModelFactory = ViewModelFactory(17)
		
		@JvmField
		val eighteen: ViewModelFactory = ViewModelFactory(18)
		
		@JvmField
		val nineteen: ViewModelFactory = ViewModelFactory(19)
		
		@JvmField
		val twenty: ViewModelFactory = ViewModelFactory(20)
		
		@JvmField
		val twentyOne: ViewModelFactory = ViewModelFactory(21)
		
		@JvmField
		val twentyTwo: ViewModelFactory = ViewModelFactory(22)
		
		@JvmField
		val twentyThree: ViewModelFactory = ViewModelFactory(23)
		
		@JvmField
		val twentyFour: ViewModelFactory = ViewModelFactory(24)
		
		@JvmField
		val twentyFive: ViewModelFactory = ViewModelFactory(25)
		
		@JvmField
		val twentySix: ViewModelFactory = ViewModelFactory(26)
		
		@JvmField
		val twentySeven: ViewModelFactory = ViewModelFactory(27)
		
		@JvmField
		val twentyEight: ViewModelFactory = ViewModelFactory(28)
		
		/**
		 * Index 29 has no branch of its own in invoke, so it reaches the else and builds
		 * SliderBinding.
		 */
		@JvmField
		val twentyNine: ViewModelFactory = ViewModelFactory(29)
	}
}
