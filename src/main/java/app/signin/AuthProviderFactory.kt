/*
 * Builds a new sign-in provider object on each call. Variant 0 gives an Apple OAuth provider
 * builder bound to the "sign_in_firebase" app with email and name scopes. Any other variant gives
 * a fresh Facebook callback manager.
 */
package app.signin

import com.facebook.CallbackManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider

import com.google.firebase.FirebaseApp

class AuthProviderFactory(
    private val variant: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val c = FirebaseAuth.getInstance(FirebaseApp.getInstance("sign_in_firebase"))
                OAuthProvider.newBuilder("apple.com", c)
                    .setScopes(arrayListOf("email", "name"))
            }
            else -> CallbackManager.Factory.create()
        }
    }

    /**
     * Each shared instance creates a new object every time it is invoked.
     */
    companion object {
        @JvmField
        val appleProviderBuilder = AuthProviderFactory(0)

        @JvmField
        val callbackManager = AuthProviderFactory(1)
    }
}
