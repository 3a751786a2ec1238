package app.params

// The constructor argument is not used; the parameter list always starts out empty.
class DefinitionParameters(parameter: Any?) {

    /**
     * Typed as List, so this property gives no way to add values.
     */
    val values: List<Any> = ArrayList()

    constructor() : this(null)

    override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
