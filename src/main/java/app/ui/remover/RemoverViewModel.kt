package app.ui.remover

import android.app.Application
import android.content.Context
import api.integrity.ApiService
import app.billing.ActionStack
import app.billing.BitmapSaver
import app.billing.ImageProcessingDeps
import app.billing.PreviewConfig
import app.remove.ui.RemoveObjectViewModel
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * The object remover's view model as the app's view model factory builds it (index 19): the
 * remove-object editor state of RemoveObjectViewModel, with the preview config built over the same
 * services and a fresh undo/redo stack for each screen.
 */
class RemoverViewModel(
    imageSource: ImageProcessingDeps,
    imageLoader: BitmapSaver,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    sessionStore: ApiService,
) : RemoveObjectViewModel(
    imageLoader,
    subscriptionRepository,
    context,
    sessionStore,
    imageSource,
    PreviewConfig(context.applicationContext as Application, sessionStore, imageLoader),
    ActionStack(),
)
