package app.base.binding.form

/**
 * A field of a form: it checks its own input and gives its key and value.
 */
interface FormField {
    fun validate(): Boolean

    /**
     * The map itself may be null, so callers must handle null as well as an empty map.
     */
    fun getFormValues(): Map<String, Any?>?
}
