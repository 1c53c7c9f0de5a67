package ixvelio.app.remove.screen.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

/**
 * Account Info Screen
 */
class AccountInfoActivity : ComponentActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContent {
			LocalizedContext {
				
				// Screen content
				AccountInfoScreen()
			}
		}
	}
	
	companion object {
		/** The id SettingItemClickListener matches to open this screen for a signed-in user. */
		@JvmField
		val CLASS_ID = 20

		/**
		 * Launches the screen with no extras, because the activity reads nothing from its intent.
		 */
		fun start(context: android.content.Context) {
			val intent = Intent(context, AccountInfoActivity::class.java)
			context.startActivity(intent)
		}
	}
}
