package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import filter.FilterHolder

/**
 * An adjustment from [min] to [max] that starts at [defaultValue]; the value and the default are
 * the same when the item is made.
 */
fun FilterItem(
    name: String,
    filterHolder: FilterHolder,
    type: AdjustType,
    min: Float,
    max: Float = 100f,
    defaultValue: Float = 0f,
): FilterItem = FilterItem.create(name, filterHolder, type, min, max, defaultValue)
