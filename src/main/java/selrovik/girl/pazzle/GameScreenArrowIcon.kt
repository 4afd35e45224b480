/*
 * Draws the arrow drawable as a square icon inside a Row, at half the available width, with no
 * content description, so accessibility services skip it.
 */
package selrovik.girl.pazzle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun RowScope.GameScreenArrowIcon() {
    Icon(
        modifier = Modifier
            .fillMaxWidth(0.5f)
            .aspectRatio(1f),
        painter = painterResource(id = R.drawable.arrow),
        contentDescription = null,
    )
}
