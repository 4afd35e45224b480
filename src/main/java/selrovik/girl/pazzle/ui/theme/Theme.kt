/*
 * Wraps screen content in MaterialTheme with its default colours, typography and shapes.
 */
package selrovik.girl.pazzle.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun PuzzlesForGirlsTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
