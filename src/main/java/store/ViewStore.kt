package store

/**
 * The store the template home names when its views are bound (selfHolder().bind()). The tree holds
 * nothing that reads it, so binding keeps nothing.
 */
object ViewStore {
    fun bind() = Unit
}
