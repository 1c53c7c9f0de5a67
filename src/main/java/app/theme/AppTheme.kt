package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's Material 3 theme for its Compose screens: blue accents on white (or dark) surfaces. */
@Composable
fun AppTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val colors = if (darkTheme) {
        darkColorScheme(primary = Color(0xFF82B1FF), secondary = Color(0xFFFFD54F))
    } else {
        lightColorScheme(primary = Color(0xFF2979FF), secondary = Color(0xFFFFB300), background = Color.White, surface = Color.White)
    }
    MaterialTheme(colorScheme = colors, content = content)
}
