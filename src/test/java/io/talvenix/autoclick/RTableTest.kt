/*
 * Checks by reflection that each static int field of every nested class of R resolves, through the
 * application's Resources, to the package, type and entry that its class and field names spell.
 * Mismatches are collected and reported together rather than failing at the first one.
 */
package io.talvenix.autoclick

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every id of the given R class names the same resource in the compiled table. */
@RunWith(RobolectricTestRunner::class)
class RTableTest {
    @Test
    fun everyGivenIdHoldsInTheCompiledTable() {
        val resources = RuntimeEnvironment.getApplication().resources
        val wrong = mutableListOf<String>()
        var count = 0
        for (type in R::class.java.declaredClasses) {
            for (field in type.declaredFields) {
                val id = field.getInt(null)
                val expected = "io.talvenix.autoclick:${type.simpleName}/${field.name}"
                val actual = try {
                    // R field names lose the dots of resource names.
                    resources.getResourcePackageName(id) + ":" + resources.getResourceTypeName(id) + "/" +
                        resources.getResourceEntryName(id).replace('.', '_')
                } catch (e: Exception) {
                    "none"
                }
                // Each mismatch line shows the expected name, the id in hex, and what the table
                // returned, or "none" when a lookup threw.
                if (actual != expected) wrong += "$expected = 0x${Integer.toHexString(id)} -> $actual"
                count++
            }
        }
        // The joined list is the failure message, so every bad id prints in one run.
        assertEquals(wrong.joinToString("\n"), 0, wrong.size)
        // Guards against an empty pass: if reflection found few or no fields, the empty wrong list
        // alone would succeed.
        assert(count > 200)
    }
}
