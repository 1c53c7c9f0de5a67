package xt

/** A category of a picker's category strip; items name it by id. */
interface PickerCategory {
    val id: String
}

/** An item of a picker grid, grouped under its category's id. */
interface PickerItem {
    val category: String?
}
