/*
 * Builds form fields whose values are files, in three forms: a list of files, a single file keyed
 * by a plain name, and a single file bound to a mutable property. Both single-file builders create
 * a GenericBaseField and differ only in whether it is backed by a name or by a property.
 */
package epsilon

import java.io.File

import neat.Validator
import neat.Validators

import symphony.BaseField
import symphony.Fields
import symphony.ListField
import symphony.Visibilities
import symphony.Visibility
import symphony.internal.FieldBacker
import symphony.internal.GenericBaseField
import symphony.list
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

/**
 * Passes every argument straight to list, which binds the field to a read-only property.
 */
fun Fields<*>.files(
    name: KProperty0<List<File>>,
    label: String = name.name,
    visibility: Visibility = Visibilities.Visible,
    onChange: ((List<File>) -> Unit)? = null,
    factory: (Validators<List<File>>.() -> Validator<in List<File>>)? = null
): ListField<File> = list(name, label = label, visibility = visibility, onChange = onChange, factory = factory)

/**
 * The hint defaults to the label, which defaults to the name, so one argument fills all three.
 */
fun FileField(
    name: String,
    label: String = name,
    hint: String = label,
    visibility: Visibility = Visibilities.Visible,
    onChange: ((File) -> Unit)? = null,
    factory: (Validators<File>.() -> Validator<in File>)? = null
): BaseField<File> = GenericBaseField(FieldBacker.Name(name), null, label, visibility, hint, onChange, factory)

fun Fields<*>.file(
    name: KMutableProperty0<File>,
    label: String = name.name,
    hint: String = label,
    visibility: Visibility = Visibilities.Visible,
    onChange: ((File) -> Unit)? = null,
    factory: (Validators<File>.() -> Validator<in File>)? = null
): BaseField<File> = getOrCreate(name) {
    GenericBaseField(FieldBacker.Prop(name), null, label, visibility, hint, onChange, factory)
}
