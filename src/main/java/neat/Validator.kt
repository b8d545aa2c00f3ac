/*
 * Declares a one-method validator contract that returns a message string, or null, for a possibly
 * null value.
 */
package neat

fun interface Validator<T> {
    fun validate(value: T?): String?
}

class Validators<T>
