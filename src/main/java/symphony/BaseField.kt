/*
 * Defines the contract for a labelled, hinted field that holds an output value, can be set and can
 * validate itself; list fields alias it.
 */
package symphony

interface Visibility

enum class Visibilities : Visibility { Visible, Hidden }

interface BaseField<T> {
    val label: String
    val hint: String
    val visibility: Visibility
    val output: T?
    fun set(value: T)
    fun validate(): String?
}

typealias ListField<T> = BaseField<List<T>>
