/*
 * Robolectric tests that call library classes directly. ObjectPool is built with different
 * constructor arguments for each role. Some tests write internal fields by hand to put an object
 * into an exact state before the call under test.
 */
package app

import android.adservices.topics.TopicsManager
import android.content.ClipDescription
import android.view.ContentInfo
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Base64
import android.util.JsonWriter
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import app.pool.ObjectPool
import app.topics.TopicsFetcher
import app.topics.TopicsRequest
import app.ui.ActionRunner
import app.ui.ActivityResultListener
import app.ui.AdScreenReceiver
import com.google.android.gms.internal.ads.Cv
import com.google.android.gms.internal.ads.V_2
import com.google.android.gms.internal.ads.c0_2
import com.google.android.gms.internal.ads.g0_2
import com.google.android.gms.internal.ads.pv
import com.google.android.gms.internal.ads.t4
import com.google.android.gms.internal.ads.tt
import com.google.android.gms.internal.ads.tv
import com.google.android.gms.internal.ads.y4
import compat.CompositeBuilder
import inputcontent.ContentInfoWrapper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayInputStream
import java.io.StringWriter

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun poolHandsOutTheLastReleasedAndRefusesDuplicates() {
        // With capacity 2, c meets a full pool and is dropped. b, the last one kept, comes out
        // first, and releasing a while it is still pooled throws IllegalStateException.
        val pool = ObjectPool(2, 0)
        val (a, b, c) = listOf("a", "b", "c")
        pool.release(a)
        pool.release(b)
        pool.release(c)
        assertSame(b, pool.acquire())
        assertThrows(IllegalStateException::class.java) { pool.release(a) }
        assertSame(a, pool.acquire())
        // An emptied pool answers null, and a capacity of 0 is refused at construction.
        assertNull(pool.acquire())
        assertThrows(IllegalArgumentException::class.java) { ObjectPool(0, 0) }
    }

    @Test
    fun settingsListAndVarintReaderKeepTheirBounds() {
        // The window size defaults to 65535 and only id 7 changes it; id 10 leaves it alone.
        val settings = ObjectPool(15, 0.toByte())
        assertEquals(65535, settings.initialWindowSize())
        settings.set(10, 5)
        settings.set(7, 1234)
        assertEquals(1234, settings.initialWindowSize())

        // Size 2 bounds the list even though the array holds three values, so index 2 throws, with
        // both numbers in the message.
        val list = ObjectPool(2, longArrayOf(5, 6, 7))
        assertEquals(6, list.get(1))
        assertEquals("Invalid index 2, size is 2", assertThrows(IndexOutOfBoundsException::class.java) { list.get(2) }.message)

        val reader = ObjectPool(0, 0.toByte())
        // Three reads consume the four bytes, giving 1, then 0x102, then Long.MIN_VALUE for the
        // last byte; recyclableCount is 3 afterwards.
        val input = V_2(ByteArrayInputStream(byteArrayOf(0x81.toByte(), 0x41, 0x02, 0)))
        assertEquals(1, reader.readVarint(input))
        assertEquals(0x102, reader.readVarint(input))
        assertEquals(Long.MIN_VALUE, reader.readVarint(input))
        assertEquals(3, reader.recyclableCount)
    }

    @Test
    fun rollingHashEqualsHashingEachWindowAfresh() {
        val lines = arrayListOf("One two three four five six seven eight", "Short line")
        // The output is URL-safe Base64 with no line breaks. Each 4-byte group is read big-endian
        // and masked with 0xff, so a byte of -1 adds 255 rather than sign-extending.
        val encoded = Base64.decode(ObjectPool(100, 4).run(lines), Base64.URL_SAFE or Base64.NO_WRAP)
        val hashes = encoded.toList().chunked(4).map { b -> b.fold(0L) { acc, x -> acc shl 8 or (x.toLong() and 0xff) } }.toSet()
        val words = g0_2.F(lines[0].lowercase(), false)
        // Eight words give windows of six that start at 0, 1 and 2, and the two-word line gives
        // one hash of both words. Comparing sets ignores order and repeats.
        val expected = (0..2).map { c0_2.P(6, words.copyOfRange(it, it + 6)) } + c0_2.P(2, arrayOf("short", "line"))
        assertEquals(expected.toSet(), hashes)
    }

    @Test
    fun alertDialogShowsTitleAndListAndAnswersAClick() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val pool = ObjectPool(activity)
        var clicked = -1
        (pool.recycled as g.c_2).apply {
            d = "Pick"
            g = ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("x", "y"))
            h = android.content.DialogInterface.OnClickListener { _, which -> clicked = which }
        }
        val dialog = pool.createDialog()
        dialog.show()
        assertEquals("Pick", dialog.j.m.text)
        val list = dialog.j.e as ListView
        list.performItemClick(list, 1, 1)
        assertEquals(1, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun codecsJsonTaskAndCallbacksHandTheirResultsOn() {
        val codecs = ObjectPool(1, null as Any?)
        // MediaCodecList.ALL_CODECS is 1, so a_4 must count every codec the platform lists.
        assertEquals(android.media.MediaCodecList(1).codecInfos.size, codecs.a_4())

        val json = StringWriter()
        // The writer is already inside an object. i adds a params object whose firstline carries
        // 200, followed by the map's entries in the insertion order that mapOf keeps.
        JsonWriter(json).apply { beginObject(); ObjectPool(200, mapOf("a" to 1, "b" to "x")).i(this); endObject(); close() }
        assertEquals("""{"params":{"firstline":{"code":200},"a":1,"b":"x"}}""", json.toString())

        val bytes = byteArrayOf(1, 2)
        val logger = Cv()
        val task = ObjectPool(t4(y4(bytes)), 7)
        // A call with a logger gives true and a call with only an exception gives false. single()
        // shows that the failing call added no event, and that the one event holds the bytes and
        // 7.
        assertEquals(true, task.c(C1.o_2(logger, null)))
        assertEquals(false, task.c(C1.o_2(null, Exception())))
        assertArrayEquals(bytes, logger.events.single().a)
        assertEquals(7, logger.events.single().b)

        val sink = tt()
        // n passes its value and the constructor's 3 to the sink; b0 logs the exception under that
        // message, with the same throwable.
        ObjectPool(sink, 3).n("done")
        assertEquals("done" to 3, sink.value to sink.code)
        ObjectPool(sink, 3).b0(RuntimeException("boom"))
        assertTrue(ShadowLog.getLogs().any { it.msg == "BufferingUrlPinger.attributionReportingManager" && it.throwable?.message == "boom" })
    }

    private class Node : d2.S_2() {
        override fun o(cause: Throwable) {}
    }

    @Test
    fun aNodeDetachesItselfFromItsJob() {
        val job = d2.X_2()
        val single = Node().apply { h = job }
        // The node is written in as the job's single state, and dispose must replace it with
        // d2.s_2.h.
        d2.X_2.e_2.set(job, single)
        single.dispose()
        assertSame(d2.s_2.h, job.t())

        val list = d2.Y_2()
        val node = Node().apply { h = job }
        // Here the state is a list linked both ways to one node; after dispose, the list must
        // point back to itself.
        d2.X_2.e_2.set(job, list)
        h2.i_2.e.set(list, node)
        h2.i_2.e.set(node, list)
        node.dispose()
        assertSame(list, list.k())
        assertTrue(node.toString().startsWith("Node@"))
    }

    @Test
    fun topicsAreRequestedThroughTheManager() {
        val fetcher = object : TopicsFetcher(context.getSystemService(TopicsManager::class.java)) {}
        assertEquals("sdk", fetcher.buildRequest(TopicsRequest("sdk")).adsSdkName)
        // withTimeout caps the wait at 2000 ms, so a reply that never comes fails instead of
        // hanging, and runCatching keeps either failure for the message check.
        val outcome = runCatching { runBlocking { withTimeout(2000) { fetcher.getTopics(TopicsRequest("sdk")) } } }
        // Robolectric has no topics service: the manager's refusal comes back through the receiver.
        assertEquals("Service is not available.", outcome.exceptionOrNull()?.message)
    }

    @Test
    fun screenReceiverRegistersOnceAndCountsStateChanges() {
        val screen = AdScreenReceiver()
        // The second register must not add a second entry for the same reader.
        screen.register(context)
        screen.register(context)
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver === screen.reader })
        screen.unregister(context, screen.reader as android.content.BroadcastReceiver)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.broadcastReceiver === screen.reader })

        // Answers come from the LongArray and the two flags. Each result is given only once, since
        // the call straight after it returns null.
        val counts = AdScreenReceiver(2)
        assertNull(counts.consumeStateChanges())
        (counts.reader as LongArray)[0] = 3
        counts.initialized = true
        assertArrayEquals(intArrayOf(1, 0), counts.consumeStateChanges())
        assertNull(counts.consumeStateChanges())
        (counts.reader as LongArray)[0] = 0
        (counts.reader as LongArray)[1] = 5
        counts.initialized = true
        counts.cancellablePrecondition = false
        assertArrayEquals(intArrayOf(2, 1), counts.consumeStateChanges())

        val connection = AdScreenReceiver(context, Looper.getMainLooper(), pv("request"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(connection.cancellablePrecondition)
        assertFalse((connection.reader as tv).d() || (connection.reader as tv).b())
    }

    @Test
    fun committedContentReachesTheViewWithItsPermissionInfo() {
        var received: ContentInfo? = null
        val view = View(context)
        // Returning null tells the view that the listener consumed the whole payload.
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> received = payload; null }
        val info = InputContentInfo(Uri.parse("content://pics/1"), ClipDescription("pic", arrayOf("image/png")), Uri.parse("https://link"))
        // Flag 1 is InputConnection's read-URI permission grant. The extras must carry the
        // original InputContentInfo under the androidx key, while a TextView given flags 0 refuses
        // the content.
        assertTrue(ActivityResultListener(view).onCommitContent(CompositeBuilder(ContentInfoWrapper(info), 0), 1, null))
        assertEquals(Uri.parse("content://pics/1"), received!!.clip.getItemAt(0).uri)
        assertEquals(Uri.parse("https://link"), received!!.linkUri)
        assertSame(info, received!!.extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", InputContentInfo::class.java))
        assertFalse(ActivityResultListener(TextView(context)).onCommitContent(CompositeBuilder(ContentInfoWrapper(info), 0), 0, null))
    }

    @Test
    fun fragmentBackPopsTheStackElseFallsBackToTheDispatcher() {
        var fallbacks = 0
        // The callback added through manager.g.b counts the back presses that the stack does not
        // take.
        val manager = Q.E_2(b.BackDispatcher())
        manager.g.b(null, object : b.j_2(true) {
            override fun a() { fallbacks++ }
        })
        val back = ActionRunner(manager)
        manager.backStack.add("entry")
        // With one entry, back pops it and no fallback runs; with the stack empty, the second back
        // reaches the fallback.
        back.a()
        assertTrue(manager.backStack.isEmpty())
        assertEquals(0, fallbacks)
        back.a()
        assertEquals(1, fallbacks)
    }
}
