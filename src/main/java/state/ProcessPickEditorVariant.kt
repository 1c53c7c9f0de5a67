package state

/** The picked image is ready for the second editor entry ("editor" variant of the tool list). */
object ProcessPickEditorVariant : ProcessPickState() {
    override fun toString(): String = "ProcessPickEditorVariant"
}
