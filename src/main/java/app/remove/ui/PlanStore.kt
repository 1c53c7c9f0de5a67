package app.remove.ui

/**
 * The plan badge shown on the editor's toolbar: FREE for the standard tools, PRO when a premium
 * tool (the super erase switch) is on.
 */
enum class PlanStore {
    FREE,
    PRO,
}
