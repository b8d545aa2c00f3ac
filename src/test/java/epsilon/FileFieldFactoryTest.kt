/*
 * Exercises the file field builders through the Fields cache. The tests check that fields are
 * reused, that set writes through, that change callbacks fire, and that hints come through.
 */
package epsilon

import java.io.File
import neat.Validator
import symphony.Fields

class FileFieldFactoryTest : Fields<Unit>() {
    var cv = File("missing")
    val docs = listOf(File("a"))

    fun testFile() {
        val field = file(::cv) { Validator { if (it!!.exists()) null else "missing" } }
        // The second lookup must return the identical cached instance, and validation must fail
        // while the file does not exist.
        check(file(::cv) === field && field.validate() == "missing")
        field.set(File("pom.xml"))
        // Confirms that set wrote the new file back into cv, which makes validation pass.
        check(cv == File("pom.xml") && field.validate() == null)
    }

    fun testFileField() {
        var changed: File? = null
        val field = FileField("cv", onChange = { changed = it })
        field.set(cv)
        // The hint is expected to equal the name given, and the callback receives the set value.
        check(field.hint == "cv" && field.output == cv && changed == cv)
    }

    fun testFiles() {
        with(files(::docs, "Docs")) { check(output == docs && hint == "Docs") }
    }
}
