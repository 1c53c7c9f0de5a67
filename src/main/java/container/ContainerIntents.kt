package container

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.common.ByteStringUtils

/** The intents of the fragment screens that ContainerFragmentActivity shows. */
object ContainerIntents {
    /** Shows screen (a fragment class) with bundle as its arguments: ByteStringUtils.createContainerIntent. */
    fun newIntent(context: Context, screen: Class<*>, bundle: Bundle): Intent =
        ByteStringUtils.createContainerIntent(context, screen, bundle)
}
