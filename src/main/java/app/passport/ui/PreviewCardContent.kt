/*
 * Builds a preview card inside a column. A full-width surface with rounded top corners in the
 * given container color holds the template preview. Two padded option text lines follow it, then
 * bottom spacing.
 */
package app.passport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.OptionText
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content. The receiver
 * itself is not used, and isSelected and template pass straight through to TemplatePreview.
 */
@Composable
internal fun ColumnScope.PreviewCardContent(
    containerColor: Color,
    isSelected: Boolean,
    template: PassportTemplate,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = containerColor,
        ) {
            TemplatePreview(isSelected, template)
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth()) {
            OptionText(stringResource(R.string.preview_image))
            Spacer(Modifier.height(8.dp))
            OptionText(stringResource(R.string.low_quality_print))
        }
        Spacer(Modifier.height(16.dp))
    }
}
