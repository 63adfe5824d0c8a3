/*
 * Bundles several unrelated helpers into one class that keeps two fields, an untyped payload
 * `recycled` and an integer `recyclableCount`, whose meanings are fixed by the constructor used.
 * The main uses are a fixed-size object pool (`acquire`/`release`), a sparse IntArray of settings
 * (`set`/`initialWindowSize`), a LongArray reader (`get`), a variable-length integer reader
 * (`readVarint`), a cached codec list (`a_4`/`u`), an alert-dialog builder (`createDialog`) and a
 * text hasher (`run`). Each method casts `recycled` to the type it expects. Calling a method on an
 * instance built for another role therefore throws ClassCastException.
 */
package app.pool

import C1.o_2
import L1.C_2
import M0.p_2
import android.content.Context
import android.content.DialogInterface
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Base64OutputStream
import android.util.JsonWriter
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.gms.internal.ads.Cv
import com.google.android.gms.internal.ads.Hv
import com.google.android.gms.internal.ads.Hy
import com.google.android.gms.internal.ads.SI
import com.google.android.gms.internal.ads.V_2
import com.google.android.gms.internal.ads.c0_2
import com.google.android.gms.internal.ads.g0_2
import com.google.android.gms.internal.ads.n6
import com.google.android.gms.internal.ads.o6
import com.google.android.gms.internal.ads.t4
import com.google.android.gms.internal.ads.tt
import com.google.android.gms.internal.ads.y4
import j1.y_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Locale
import java.util.PriorityQueue
import java.util.regex.Pattern

class ObjectPool : R0.f_2, Hy, C1.a_2, SI {

	/**
	 * Holds the payload chosen by the constructor: the pool array, an IntArray, a LongArray, an Hv
	 * scratch buffer, an n6 hasher, dialog params, a codec array or caller data.
	 */
	@JvmField
	var recycled: Any? = null

	/**
	 * Its meaning depends on the role: the stored-item count for the pool, a bitmask of set ids,
	 * the total bytes consumed by readVarint, the MediaCodecList kind, the dialog theme or the
	 * priority-queue capacity for run.
	 */
	@JvmField
	var recyclableCount: Int = 0

	/**
	 * Kind 8 gives the LongArray read by get, kind 15 the IntArray used by set and
	 * initialWindowSize, and any other kind the Hv scratch buffer used by readVarint.
	 */
	constructor(kind: Int, marker: Byte) {
		when (kind) {
			8 -> recycled = LongArray(32)
			15 -> recycled = IntArray(10)
			else -> recycled = Hv(8)
		}
	}

	/**
	 * Builds the MediaCodecList on the first call, with recyclableCount as its kind, and caches
	 * the codec array in recycled so that u reuses the same array.
	 */
	override fun a_4(): Int {
		if (recycled == null) {
			recycled = MediaCodecList(recyclableCount).codecInfos
		}
		return (recycled as Array<MediaCodecInfo>).size
	}

	override fun b(): Boolean = true

	override fun b0(error: Throwable) {
		p_2.A.g.i("BufferingUrlPinger.attributionReportingManager", error)
	}

	/**
	 * Only when task.d() is true are the Cv and the bytes from the t4/y4 chain passed to a C_2,
	 * whose b is set to recyclableCount before g() runs. Otherwise nothing is touched and false is
	 * returned.
	 */
	override fun c(task: o_2): Any {
		val result: Boolean
		if (task.d()) {
			val cv = task.b() as Cv
			val bytes = ((recycled as t4).c() as y4).d()
			val builder = C_2(cv, bytes)
			builder.b = recyclableCount
			builder.g()
			result = true
		} else {
			result = false
		}
		return result
	}

	/**
	 * mimeType is not consulted; the answer comes only from the capabilities object.
	 */
	override fun d(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
		return capabilities.isFeatureSupported(feature)
	}

	override fun e(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
		return capabilities.isFeatureRequired(feature)
	}

	/**
	 * Pops in LIFO order. With recyclableCount 3 it returns pool[2] and leaves the count at 2. The
	 * slot is nulled so the pool no longer references the handed-out object. An empty pool yields
	 * null.
	 */
	fun acquire(): Any? {
		var index = recyclableCount
		if (index > 0) {
			index--
			val pool = recycled as Array<Any?>
			val instance = pool[index] as Any
			pool[index] = null
			recyclableCount--
			return instance
		}
		return null
	}

	/**
	 * Builds the dialog from the g.c_2 params held in recycled, using recyclableCount as the
	 * theme. A custom title view takes the place of both the title text and the icon.
	 */
	fun createDialog(): g.f_2 {
		val params = recycled as g.c_2
		val context = params.a
		val theme = recyclableCount
		val wrapper = context as ContextThemeWrapper
		val dialog = g.f_2(wrapper, theme)
		val customTitleView = params.e
		val controller = dialog.j
		if (customTitleView != null) {
			controller.o = customTitleView
		} else {
			val title = params.d
			if (title != null) {
				controller.d = title
				val titleView = controller.m
				if (titleView != null) {
					titleView.setText(title)
				}
			}
			val icon = params.c
			if (icon != null) {
				controller.k = icon
				controller.j = 0
				val iconView = controller.l
				if (iconView != null) {
					iconView.visibility = View.VISIBLE
					controller.l.setImageDrawable(icon)
				}
			}
		}
		// The list view is inflated only when params.g is non-null. params.i picks the
		// single-choice item layout and also switches the list to single-choice mode.
		if (params.g != null) {
			val layout = controller.s
			val listView = params.b.inflate(layout, null) as RecycleListView
			val itemLayout = if (params.i) controller.t else controller.u
			var adapter: ListAdapter? = params.g
			if (adapter == null) {
				adapter = g.d_2(params.a, itemLayout, android.R.id.text1, null)
			}
			controller.p = adapter
			controller.q = params.j
			if (params.h != null) {
				listView.setOnItemClickListener(g.b_2(params, controller))
			}
			if (params.i) {
				listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
			}
			controller.e = listView
		}
		// Every dialog built here is cancelable and closes on outside touch, with any cancel and
		// dismiss listeners cleared. A key listener is attached only when params.f supplies one.
		dialog.setCancelable(true)
		dialog.setCanceledOnTouchOutside(true)
		dialog.setOnCancelListener(null)
		dialog.setOnDismissListener(null)
		val keyListener: DialogInterface.OnKeyListener? = params.f
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener)
		}
		return dialog
	}

	/**
	 * Bit 7 of recyclableCount is set only by set(7, value). For example, set(7, 1000) makes this
	 * return 1000, and without that call it returns 65535.
	 */
	fun initialWindowSize(): Int {
		return if ((recyclableCount and 0x80) != 0) (recycled as IntArray)[7] else 65535
	}

	@Throws(IOException::class)
	override fun i(writer: JsonWriter) {
		writer.name("params").beginObject()
		writer.name("firstline").beginObject()
		writer.name("code").value(recyclableCount.toLong())
		writer.endObject()
		R0.g_2.e(writer, recycled as Map<*, *>)
		writer.endObject()
	}

	/**
	 * Scans only the occupied slots, comparing by identity. Releasing the same instance twice
	 * throws IllegalStateException. When the array is full, the instance is simply not stored.
	 */
	fun release(instance: Any) {
		val count = recyclableCount
		var inPool = false
		val pool = recycled as Array<Any?>
		for (index in 0 until count) {
			if (pool[index] === instance) {
				inPool = true
				break
			}
		}
		check(!inPool) { "Already in the pool!" }
		val size = recyclableCount
		if (size < pool.size) {
			pool[size] = instance
			recyclableCount = size + 1
		}
	}

	/**
	 * Ids outside the array bounds are ignored. For example, set(3, 5) stores values[3] = 5 and
	 * ORs 1 shl 3 (8) into recyclableCount.
	 */
	fun set(id: Int, value: Int) {
		if (id >= 0) {
			val values = recycled as IntArray
			if (id < values.size) {
				recyclableCount = (1 shl id) or recyclableCount
				values[id] = value
			}
		}
	}

	/**
	 * Lowercases each string, joins and re-splits the lines, tokenizes each line with g0_2.F and
	 * adds hashes to a PriorityQueue of capacity recyclableCount. The entries are then serialized
	 * through the n6 in recycled into a Base64 stream. An empty string is returned when no lines
	 * remain or when closing the stream fails.
	 */
	fun run(first: ArrayList<*>): String {
		val builder = StringBuilder()
		val size = first.size
		for (index in 0 until size) {
			builder.append((first[index] as String).lowercase(Locale.US))
			builder.append('\n')
		}
		// Same splitting as String.split: trailing empty parts are dropped
		val lines = Pattern.compile("\n").split(builder.toString())
		// Because trailing empty parts are dropped, a list made only of empty strings yields zero
		// lines and returns "" here.
		if (lines.size != 0) {
			val stream = ByteArrayOutputStream(4096)
			val base64Stream = Base64OutputStream(stream, 10)
			val comparator = com.google.android.gms.internal.ads.h(5)
			val queue = PriorityQueue<o6>(recyclableCount, comparator)
			outer@ for (index in lines.indices) {
				val words = g0_2.F(lines[index], false)
				if (words.size != 0) {
					val wordCount = words.size
					val capacity = recyclableCount
					// A line of six or more words is hashed only as six-word windows, because the
					// inner loop leaves through continue@outer. Only lines of one to five words
					// reach the whole-line hash after the loop.
					if (wordCount >= 6) {
						// Rolling hash over every run of six words
						var hash = c0_2.P(6, words)
						c0_2.M(capacity, hash, c0_2.x(words, 0, 6), 6, queue)
						var position = 1
						while (true) {
							val total = words.size
							// With 8 words, windows start at positions 0, 1 and 2 and the loop
							// stops at position 3, which is total - 5.
							if (position >= total - 5) {
								continue@outer
							}
							val removed = g0_2.c(words[position - 1])
							val added = g0_2.c(words[position + 5])
							val shingle = c0_2.x(words, position, 6)
							val power = c0_2.c(5, 16785407L)
							// Removes the outgoing word's term, scaled by power, multiplies by the
							// base and then adds the incoming word at the next line. Adding the
							// modulus before the subtraction keeps the intermediate value
							// nonnegative, and both words are offset by the same 2147483647 used
							// when a word enters.
							val rolled = (hash + 1073807359L - (removed + 2147483647L) % 1073807359L * power % 1073807359L) %
								1073807359L * 16785407L % 1073807359L
							hash = ((added + 2147483647L) % 1073807359L + rolled) % 1073807359L
							c0_2.M(capacity, hash, shingle, total, queue)
							position++
						}
					}
					c0_2.M(capacity, c0_2.P(wordCount, words), c0_2.x(words, 0, wordCount), wordCount, queue)
				}
			}
			// A PriorityQueue iterator does not return entries in priority order, so the output
			// follows the heap's internal order.
			val iterator = queue.iterator()
			while (true) {
				if (iterator.hasNext()) {
					val entry = iterator.next()
					try {
						// A failed write is logged and the loop ends, so the entries after it are
						// skipped and the code goes straight to closing the streams.
						base64Stream.write((recycled as n6).v1(entry.b))
						continue
					} catch (e: IOException) {
						R0.h.e("Error while writing hash to byteStream", e)
					}
				}
				try {
					base64Stream.close()
				} catch (e: IOException) {
					R0.h.e("HashManager: Unable to convert to Base64.", e)
				}
				try {
					stream.close()
					return stream.toString()
				} catch (e: IOException) {
					R0.h.e("HashManager: Unable to convert to Base64.", e)
					return ""
				}
			}
		}
		return ""
	}

	/**
	 * The bound is recyclableCount, not the array length, so only indices below that count are
	 * readable.
	 */
	fun get(index: Int): Long {
		if (index < 0 || index >= recyclableCount) {
			throw IndexOutOfBoundsException(Y.a_2.g(index, recyclableCount, "Invalid index ", ", size is "))
		}
		return (recycled as LongArray)[index]
	}

	override fun n(result: Any?) {
		val value = result as String?
		val count = recyclableCount
		(recycled as tt).b(value, count)
	}

	// Reads a variable-length integer whose length is marked by the leading bits of the first byte
	fun readVarint(input: V_2): Long {
		val scratch = recycled as Hv
		val buffer = scratch.a
		var index = 0
		input.F(buffer, 0, 1, false)
		val first = scratch.a[0].toInt() and 0xff
		// A zero first byte carries no marker bit, so Long.MIN_VALUE is returned and
		// recyclableCount is not advanced.
		if (first != 0) {
			var mask = 128
			var extraBytes = 0
			var length: Int
			while (true) {
				length = extraBytes + 1
				if ((first and mask) != 0) {
					break
				}
				mask = mask shr 1
				extraBytes = length
			}
			var value = first and mask.inv()
			input.F(scratch.a, 1, extraBytes, false)
			// index is incremented before the read, so the extra bytes come from scratch positions
			// 1 through extraBytes and are appended big-endian.
			while (index < extraBytes) {
				index++
				value = (scratch.a[index].toInt() and 0xff) + (value shl 8)
			}
			// recyclableCount accumulates the bytes consumed across successive calls.
			recyclableCount += length
			return value.toLong()
		}
		return Long.MIN_VALUE
	}

	/**
	 * Shares the lazily built codec cache with a_4.
	 */
	override fun u(index: Int): MediaCodecInfo {
		if (recycled == null) {
			recycled = MediaCodecList(recyclableCount).codecInfos
		}
		return (recycled as Array<MediaCodecInfo>)[index]
	}

	/**
	 * Type 4 prepares the n6 hasher for run, with size as the queue capacity. Any other type
	 * allocates the pool array for acquire and release, which must be positive or
	 * IllegalArgumentException is thrown.
	 */
	constructor(size: Int, type: Int) {
		when (type) {
			4 -> {
				recycled = n6()
				recyclableCount = size
			}
			else -> {
				require(size > 0) { "The max pool size must be > 0" }
				recycled = arrayOfNulls<Any>(size)
			}
		}
	}

	constructor(value: Int, data: Any?) {
		recyclableCount = value
		recycled = data
	}

	/**
	 * The theme is resolved from 0 and then resolved again for the ContextThemeWrapper. The first
	 * result is the one kept for createDialog.
	 */
	constructor(context: Context) {
		val theme = g.f_2.i(context, 0)
		recycled = g.c_2(ContextThemeWrapper(context, g.f_2.i(context, theme)))
		recyclableCount = theme
	}

	constructor(source: g1.b_2?, value: Int) {
		y_2.d(source)
		recycled = source
		recyclableCount = value
	}

	constructor(serializable: Serializable?) {
		recyclableCount = 0
		recycled = serializable
	}

	constructor(data: Any?, value: Int) {
		recycled = data
		recyclableCount = value
	}

	constructor()
}
