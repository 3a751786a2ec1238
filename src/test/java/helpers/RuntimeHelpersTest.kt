/*
 * Checks small runtime helpers on their own: a file walk that lists entries before their
 * directory, a cached class name, a logger that keeps only errors, and exception suppression. It
 * also covers a factory that refuses until a global flag is set, and collection helpers that keep
 * insertion order and let later duplicate keys win.
 */
package helpers

import android.util.Log
import app.collections.IndexingIterable
import app.collections.mapOf
import app.collections.plus
import app.collections.toMapFromList
import app.params.DefinitionParameters
import errors.suppress.SuppressedExceptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.logger.Level
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import reflect.names.ClassNameCache.Companion.className
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RuntimeHelpersTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * A minimal class reference whose only real content is the Java class, which is all the name
     * cache reads here.
     */
    private class Ref(override val jClass: Class<*>) : reflect.ClassReference<Any> {
        override val annotations: List<Annotation> = emptyList()
        override val members: Collection<kotlin.reflect.KCallable<*>> = emptyList()
        override fun isInstance(value: Any) = jClass.isInstance(value)
    }

    @Test
    fun fileWalkYieldsEntriesBeforeTheirDirectoryDownTheTree() {
        val root = tmp.newFolder("root")
        val sub = File(root, "sub").apply { mkdir() }
        val deep = File(sub, "deep").apply { mkdir() }
        val file = File(deep, "a.mp4").apply { writeText("x") }
        // The walk goes deepest first: a.mp4, then deep, sub and root. A plain file yields only
        // itself, and a missing path yields nothing.
        assertEquals(listOf(file, deep, sub, root), filewalk.FileTreeWalk(root).toList())
        assertEquals(listOf(file), filewalk.FileTreeWalk(file).toList())
        assertEquals(emptyList<File>(), filewalk.FileTreeWalk(File(root, "missing")).toList())
    }

    @Test
    fun classNameCacheReturnsTheSameNameTwice() {
        val ref = Ref(String::class.java)
        val first = ref.className
        assertEquals("java.lang.String", first)
        // assertSame shows that the second lookup returns the cached string object, not just an
        // equal one.
        assertSame(first, ref.className)
    }

    @Test
    fun koinLoggerWritesOnlyErrorsUnderKoinTag() {
        ShadowLog.clear()
        val logger = logging.KoinLogger()
        logger.log(Level.INFO, "quiet")
        logger.log(Level.ERROR, "loud")
        val logs = ShadowLog.getLogsForTag("[Koin]")
        // The INFO message is dropped, and the ERROR message is logged at Android's error level
        // under the [Koin] tag.
        assertEquals(listOf("loud"), logs.map { it.msg })
        assertEquals(Log.ERROR, logs[0].type)
    }

    @Test
    fun suppressAddsTheSecondException() {
        val main = IllegalStateException("main")
        val other = RuntimeException("other")
        SuppressedExceptions().suppress(main, other)
        assertSame(other, main.suppressed.single())
    }

    @Test
    fun adSessionFactoryRefusesBeforeActivation() {
        try {
            ja.b.b(ja.c_2(), ja.d_2())
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("Method called before OM SDK activation", e.message)
        }
        // The flag is global, so the finally block clears it again even if the assertion fails.
        jvminternal.j_2.f.a = true
        try {
            assertTrue(ja.b.b(ja.c_2(), ja.d_2()) is ja.b)
        } finally {
            jvminternal.j_2.f.a = false
        }
    }

    @Test
    fun collectionHelpersKeepOrderAndLaterDuplicatesWin() {
        val indexed = IndexingIterable { listOf("a", "b").iterator() }
        assertEquals(listOf(0 to "a", 1 to "b"), indexed.map { it.index to it.value })
        // Mapping twice gives the same pairs because each pass gets a fresh iterator from the
        // lambda.
        assertEquals(listOf(0 to "a", 1 to "b"), indexed.map { it.index to it.value })
        assertEquals(listOf("k2", "k1"), mapOf("k2" to 1, "k1" to 2).keys.toList())
        // The later pair for k wins, so k maps to 2.
        assertEquals(mapOf("k" to 2, "j" to 3), arrayListOf("k" to 1, "j" to 3, "k" to 2).toMapFromList())
        // plus keeps the set's order and skips the 1 already present, giving 3, 1, then 2.
        assertEquals(listOf(3, 1, 2), (setOf(3, 1) plus listOf(1, 2)).toList())
        // The constructor argument does not appear in the string form.
        assertEquals("DefinitionParameters[]", DefinitionParameters("ignored").toString())
    }
}
