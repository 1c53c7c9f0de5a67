package qa.HNk

/**
 * Holder of a string constant the code reads (ResultClickListener). Its text is not in the tree,
 * so it stays empty.
 */
class ctjjLx {
    companion object {
        @JvmField var OupyQxSkMtKA = ""
    }
}
