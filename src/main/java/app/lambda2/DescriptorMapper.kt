package app.lambda2

/** Wraps names longer than one character as "L<name>;"; single-character names are returned unchanged. */
class DescriptorMapper : (String) -> String {
    /**
     * "String" becomes "LString;", "I" stays "I", and an empty name passes unchanged.
     */
    override fun invoke(name: String): String =
        if (name.length > 1) "L" + name + ';' else name

    companion object {
        val instance = DescriptorMapper()
    }
}
