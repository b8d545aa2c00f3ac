/*
 * Implements a field whose value either lives only in the field or is mirrored into a mutable
 * property, as chosen by the backer. Setting a value updates the output, writes it through for
 * property backers, and then notifies onChange. Validation rebuilds the validator from the factory
 * on each call.
 */
package symphony.internal

import neat.Validator
import neat.Validators
import symphony.BaseField
import symphony.Visibility
import kotlin.reflect.KMutableProperty0

/**
 * Name only carries a name; Prop gives read and write access to a live property.
 */
sealed interface FieldBacker<T> {
    class Name<T>(val name: String) : FieldBacker<T>
    class Prop<T>(val property: KMutableProperty0<T>) : FieldBacker<T>
}

class GenericBaseField<T>(
    private val backer: FieldBacker<T>,
    value: T?,
    override val label: String,
    override val visibility: Visibility,
    override val hint: String,
    private val onChange: ((T) -> Unit)?,
    private val factory: (Validators<T>.() -> Validator<in T>)?
) : BaseField<T> {
    /**
     * With a Prop backer the property's current value wins, and the value argument is ignored.
     */
    override var output = if (backer is FieldBacker.Prop) backer.property.get() else value
        private set

    override fun set(value: T) {
        output = value
        // Write-through happens before onChange, so the listener sees the property already
        // updated.
        if (backer is FieldBacker.Prop) backer.property.set(value)
        onChange?.invoke(value)
    }

    /**
     * With no factory this yields null, which is the same result as passing validation.
     */
    override fun validate() = factory?.invoke(Validators())?.validate(output)
}
