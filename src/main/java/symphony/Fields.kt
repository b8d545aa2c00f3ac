/*
 * Keeps one field per property reference and builds list fields on demand. The first call for a
 * property runs its builder and stores the result. Later calls with the same property return the
 * stored field, and their builder is ignored.
 */
package symphony

import neat.Validator
import neat.Validators
import symphony.internal.FieldBacker
import symphony.internal.GenericBaseField
import kotlin.reflect.KProperty0

open class Fields<O> {
    /**
     * Entries are keyed by the property reference object, not by its value.
     */
    private val fields = mutableMapOf<KProperty0<*>, BaseField<*>>()

    /**
     * The cast assumes that each key was stored by a builder producing a field for that same
     * property type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getOrCreate(property: KProperty0<T>, builder: () -> BaseField<T>) =
        fields.getOrPut(property, builder) as BaseField<T>
}

fun <T> Fields<*>.list(
    name: KProperty0<List<T>>,
    label: String,
    visibility: Visibility,
    onChange: ((List<T>) -> Unit)?,
    factory: (Validators<List<T>>.() -> Validator<in List<T>>)?
): ListField<T> = getOrCreate(name) {
    // The label is passed as both label and hint. The Name backer means later sets do not write
    // back to the property.
    GenericBaseField(FieldBacker.Name(name.name), name.get(), label, visibility, label, onChange, factory)
}
