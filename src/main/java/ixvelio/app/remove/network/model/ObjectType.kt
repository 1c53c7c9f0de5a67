package ixvelio.app.remove.network.model

/**
 * Two object kinds. The constants are lowercase, so their names are exactly "person" and "other".
 */
enum class ObjectType {
    person, other
}
