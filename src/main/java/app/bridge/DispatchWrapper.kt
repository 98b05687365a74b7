/*
 * Packs many unrelated helper roles into one class, chosen by the integer kind that each
 * constructor sets, with two untyped slots, target and extra, holding that role's objects. Every
 * method casts those slots to the types its own role expects, so a method only works on an
 * instance built by the matching constructor or factory. The roles include a Play Billing event
 * logger over a datatransport, Retrofit and OkHttp callback forwarders, a Gson body converter, a
 * locked WorkManager token registry, a grouped pool keyed by PoolKey, a child-view bounds search,
 * a floating button size source and an HTTP/2 frame logger. Others release disk-cache write locks,
 * hold a cross-process file lock, send Messenger requests and remove movable content references.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.bridge

import android.content.Context
import android.os.Binder
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.collection.ArrayMap
import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.collection.MultiValueMap
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.SolverVariable
import androidx.core.app.BundleCompat
import androidx.glance.appwidget.protobuf.P0_2
import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import billing.BillingTransport
import binding.Binding
import bounds.BoundsCallback
import bounds.BoundsState
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzfv
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzks
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.Preconditions
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.internal.FidListener
import com.google.firebase.installations.internal.FidListenerHandle
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import common.CallbackTask
import common.TokenDefaults
import common.TokenRegistry
import diskcache.WriteLockEntry
import emoji.ChangeWatcherEditableFactory
import emoji.EditTextEmojiWatcher
import fab.FabSize
import fab.SizeSource
import frames.SettingParam
import http.ExecutorCall
import http.HttpCall
import http.HttpUtils
import io.grpc.okhttp.internal.framed.ErrorCode
import io.grpc.okhttp.internal.framed.Settings
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString
import pool.PoolEntry
import pool.PoolKey
import range.Endpoint
import registry.Registrant
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import state.StateMatcher
import strings.Concat
import text.Builders
import util.LockPool
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.EnumMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The class implements every role's interface at once; each override assumes kind, target and
 * extra were set up for the role that interface belongs to.
 */
class DispatchWrapper : StartStopTokens, CallAdapter<Any?, Any?>, Callback<Any?>, okhttp3.Callback,
    Converter<ResponseBody, Any?>, FabSize, Registrant, Binding, FidListenerHandle {

    /**
     * Fixed at construction; toString branches on it (18 and 25), and the kind-only constructor
     * uses it to pick which objects to create.
     */
    @JvmField
    val kind: Int

    /**
     * The role's main object, such as a delegate, callback, logger, list head or map.
     */
    @JvmField
    var target: Any? = null

    /**
     * The role's companion object, such as a lock monitor, transport, log level, reusable
     * BoundsState or key index.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Used directly by acquireCrossProcessLock (kind 20, channel in target, lock in extra) and by
     * ofError (kind 28, null target, message in extra).
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    // Same as the three-argument form, with the two values given in the other order.
    constructor(kind: Int, extra: Any?, target: Any?, @Suppress("UNUSED_PARAMETER") marker: Boolean) {
        this.kind = kind
        this.extra = extra
        this.target = target
    }

    /**
     * Kind 14 billing logger. target holds the log context that every message is built from, and
     * extra holds the transport the messages are sent through.
     */
    constructor(context: Context, logContext: zzku) {
        this.kind = 14
        val transport = BillingTransport(2)
        try {
            TransportRuntime.initialize(context)
            transport.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
                .getTransport("PLAY_BILLING_LIBRARY", zzlk::class.java, Encoding.of("proto"), zzfv::zzh)
        } catch (e: Throwable) {
            // Any Throwable during setup is swallowed, so building the logger never fails; the
            // transport is only marked disabled.
            transport.disabled = true
        }
        this.extra = transport
        this.target = logContext
    }

    /**
     * Kind 8: stores the thread that ran the constructor in extra.
     */
    constructor(target: Any?) {
        this.kind = 8
        this.target = target
        this.extra = Thread.currentThread()
    }

    /**
     * Kind 27 frame logger: the level is fixed at FINE and the logger is named after cls;
     * isLoggable and every log method read these two slots.
     */
    constructor(cls: Class<*>) {
        this.kind = 27
        val level = Level.FINE
        val logger = Logger.getLogger(cls.name)
        this.extra = Preconditions.checkNotNull(level, "level")
        this.target = Preconditions.checkNotNull(logger, "logger")
    }

    /**
     * Kind 25: only extra is set here; target is left null.
     */
    constructor(row: PriorityGoalRow) {
        this.kind = 25
        this.extra = row
    }

    constructor(executor: ExecutorService) {
        this.kind = 23
        this.extra = ArrayMap<Any, Any>()
        this.target = executor
    }

    /**
     * Kind 1: the fresh Any() in extra serves only as the monitor for the four TokenRegistry
     * overrides, so calls through this wrapper run one at a time and outside code cannot take the
     * same lock.
     */
    constructor(delegate: TokenRegistry) {
        this.kind = 1
        this.target = delegate
        this.extra = Any()
    }

    /**
     * Kind 29: a single BoundsState is created here and reused by every findChildView and
     * isViewEligible call; its flags start at 0.
     */
    constructor(callback: BoundsCallback) {
        this.kind = 29
        this.target = callback
        val state = BoundsState()
        state.flags = 0
        this.extra = state
    }

    /**
     * Kind 26: attaches an emoji watcher to the EditText and installs one process-wide editable
     * factory shared by every such wrapper.
     */
    constructor(editText: EditText, expectInitializedEmojiCompat: Boolean) {
        this.kind = 26
        this.target = editText
        val watcher = EditTextEmojiWatcher(editText, expectInitializedEmojiCompat)
        this.extra = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked initialisation: the outer check skips the lock once the factory exists,
        // and the inner check under instanceLock stops two racing threads from each creating one.
        if (ChangeWatcherEditableFactory.instance == null) {
            synchronized(ChangeWatcherEditableFactory.instanceLock) {
                if (ChangeWatcherEditableFactory.instance == null) {
                    val factory = ChangeWatcherEditableFactory()
                    try {
                        // Loads the platform's DynamicLayout ChangeWatcher class without
                        // initialising it; if loading fails, the error is ignored and the factory
                        // is still installed.
                        ChangeWatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            ChangeWatcherEditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    ChangeWatcherEditableFactory.instance = factory
                }
            }
        }
        // From here on, new Editables for this EditText come from the shared factory.
        editText.setEditableFactory(ChangeWatcherEditableFactory.instance)
    }

    /**
     * Fills both slots according to kind; kinds without a branch, and kind 24's empty branch,
     * still store the given kind.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                target = LinkedHashMap<Any, Any>()
                extra = LinkedHashMap<Any, Any>()
            }
            17 -> {
                target = HashMap<Any, Any>()
                extra = HashMap<Any, Any>()
            }
            18 -> {
                // Head node of a circular doubly linked list; get, put, removeLast and toString
                // all treat arriving back at this node as the end of the list.
                target = PoolEntry(null)
                extra = HashMap<Any, Any>()
            }
            19 -> {
                target = HashMap<Any, Any>()
                // release() gives write-lock entries back to this pool once no thread is
                // interested in them; target maps safe keys to those entries.
                extra = LockPool(18)
            }
            22 -> {
                target = MultiValueMap<Any, Any>().map
                extra = MultiValueMap<Any, Any>().map
            }
            24 -> {
            }
            else -> {
                // Any kind with no branch above, for example 0, gets two trackers built with the
                // same true argument.
                target = VelocityTracker1D(true)
                extra = VelocityTracker1D(true)
            }
        }
    }

    /**
     * Kind 3 range: checkArgument throws IllegalArgumentException unless start.value <= end.value;
     * for example 5..5 is accepted and 6..5 is rejected.
     */
    constructor(start: Endpoint, end: Endpoint) {
        this.kind = 3
        androidx.core.util.Preconditions.checkArgument(start.value <= end.value)
        this.target = start
        this.extra = end
    }

    /**
     * Rebuilds the stored log context with code set, replaces target so that later messages carry
     * the code as well, then sends failure. A null failure still updates the context but sends
     * nothing, and any Throwable is logged under "BillingLogger" instead of being thrown.
     */
    fun logFailureWithCode(failure: zzjz?, code: Int) {
        try {
            val builder = (target as zzku).zzn() as zzks
            builder.zza(code)
            target = builder.zzf() as zzku
            logFailure(failure)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null success is ignored. Otherwise one message is built from the current context in target
     * plus the success payload and sent through the transport in extra.
     */
    fun logSuccess(success: zzkd?) {
        if (success == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(target as zzku)
            builder.zzm(success)
            (extra as BillingTransport).send(builder.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * Same pattern as logSuccess but without a null check; any Throwable from building or sending
     * is logged and swallowed.
     */
    fun logEvent(event: zzlq?) {
        try {
            val transport = extra as BillingTransport
            val builder = zzlk.zzc()
            builder.zzo(target as zzku)
            builder.zzp(event)
            transport.send(builder.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * A null failure is ignored; otherwise it is sent alongside the current context, with errors
     * logged and not thrown.
     */
    fun logFailure(failure: zzjz?) {
        if (failure == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(target as zzku)
            builder.zza(failure)
            (extra as BillingTransport).send(builder.zzf() as zzlk)
        } catch (e: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * With no executor in extra the call is returned unchanged; otherwise it is wrapped in an
     * ExecutorCall bound to that executor.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val executor = extra as Executor? ?: return call
        return ExecutorCall(executor, call)
    }

    override fun responseType(): Type {
        return target as Type
    }

    /**
     * Returns a field read straight from the button held in extra, as does getPaddingStart.
     */
    override fun getPaddingEnd(): Int {
        return (extra as ExtendedFloatingActionButton).H
    }

    override fun getPaddingStart(): Int {
        return (extra as ExtendedFloatingActionButton).G
    }

    /**
     * This and the next three calls hold the monitor in extra while delegating; a null extra makes
     * the !! throw NullPointerException before the registry is reached.
     */
    override fun contains(id: WorkGenerationalId): Boolean {
        synchronized(extra!!) {
            return (target as TokenRegistry).contains(id)
        }
    }

    override fun remove(id: WorkGenerationalId): StartStopToken? {
        synchronized(extra!!) {
            return (target as TokenRegistry).remove(id)
        }
    }

    override fun remove(workSpecId: String): List<StartStopToken> {
        synchronized(extra!!) {
            return (target as TokenRegistry).remove(workSpecId)
        }
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken {
        synchronized(extra!!) {
            return (target as TokenRegistry).tokenFor(id)
        }
    }

    /**
     * No lock is taken here; the work is handed to TokenDefaults together with this wrapper.
     */
    override fun remove(spec: WorkSpec): StartStopToken? {
        return TokenDefaults.remove(this, spec)
    }

    override fun tokenFor(spec: WorkSpec): StartStopToken {
        return TokenDefaults.tokenFor(this, spec)
    }

    /**
     * Reads exactly one JSON value with the adapter in extra. If anything other than the end of
     * the document follows, it throws JsonIOException, so a body holding only {"a":1} plus
     * whitespace passes. The finally block closes the body even when reading throws.
     */
    override fun convert(value: ResponseBody): Any? {
        val reader = value.charStream()
        val jsonReader = (target as Gson).newJsonReader(reader)
        try {
            val result = (extra as TypeAdapter<*>).read(jsonReader)
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            value.close()
        }
    }

    /**
     * Walks indices from fromIndex toward toIndex, excluding toIndex, stepping +1 or -1. The first
     * child that matches preferredFlags is returned at once, while a child that matches
     * acceptableFlags is remembered, with later ones overwriting earlier ones. For example,
     * walking 0 to 3 with children 0 and 2 acceptable and none preferred returns child 2. If
     * fromIndex equals toIndex the loop never runs and the result is null.
     */
    fun findChildView(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = target as BoundsCallback
        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableMatch: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.getChildAt(index)
            val childStart = callback.getChildStart(child)
            val childEnd = callback.getChildEnd(child)
            val state = extra as BoundsState
            state.parentStart = parentStart
            state.parentEnd = parentEnd
            state.childStart = childStart
            state.childEnd = childEnd
            // A flags value of 0 skips that test entirely, so passing 0 for both makes the method
            // return null.
            if (preferredFlags != 0) {
                state.flags = preferredFlags
                if (state.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                state.flags = acceptableFlags
                if (state.matches()) {
                    acceptableMatch = child
                }
            }
            index += step
        }
        return acceptableMatch
    }

    /**
     * Runs the same bounds test as findChildView for a single view, using a fixed flag combination
     * instead of caller-supplied flags.
     */
    fun isViewEligible(view: View): Boolean {
        val callback = target as BoundsCallback
        val parentStart = callback.getParentStart()
        val parentEnd = callback.getParentEnd()
        val childStart = callback.getChildStart(view)
        val childEnd = callback.getChildEnd(view)
        val state = extra as BoundsState
        state.parentStart = parentStart
        state.parentEnd = parentEnd
        state.childStart = childStart
        state.childEnd = childEnd
        state.flags = 24579
        return state.matches()
    }

    /**
     * Looks up or creates the entry for key, moves it to the front of the list even when it holds
     * no values, and pops its most recently added value. For example, values [a, b] return b and
     * leave [a]; with no values the result is null.
     */
    fun get(key: PoolKey): Any? {
        val entries = extra as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entries[key] = entry
        } else {
            // The map already holds an equal key object inside the entry, so the caller's
            // duplicate key is recycled instead of being kept.
            key.recycle()
        }
        // move the entry to the head of the list
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        val head = target as PoolEntry
        // Splices the entry in between head and the former first entry; entry.next has to be
        // assigned before entry.next.prev is updated, or the back link would land on the wrong
        // node.
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = values?.size ?: 0
        if (size > 0) {
            return entry.values.removeAt(size - 1)
        }
        return null
    }

    /**
     * New keys are appended at the tail, just before head, where removeLast looks first until a
     * get moves the entry forward. The same value put twice is stored twice.
     */
    fun put(key: PoolKey, value: Any?) {
        val entries = extra as HashMap<PoolKey, PoolEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = PoolEntry(key)
            entry.prev = entry
            // append the new entry at the tail of the list
            val head = target as PoolEntry
            // Takes the old tail from head.prev before head.prev is overwritten, then links old
            // tail, entry and head in both directions.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.recycle()
        }
        // The values list is created lazily on the first put for an entry.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Scans from the tail back toward head and returns the last value of the first entry that
     * yields one. Entries found empty along the way are unlinked, dropped from the key map and
     * have their keys recycled. The result is null once the scan reaches head.
     */
    fun removeLast(): Any? {
        val head = target as PoolEntry
        var last = head.prev
        while (true) {
            if (last == head) {
                return null
            }
            var removed: Any? = null
            val values = last.values
            val size = values?.size ?: 0
            if (size > 0) {
                removed = last.values.removeAt(size - 1)
            }
            // A removal that yields null is handled the same way as an empty entry.
            if (removed != null) {
                return removed
            }
            // the entry is empty: unlink it and drop its key
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val key = last.key
            (extra as HashMap<PoolKey, PoolEntry>).remove(key)
            key.recycle()
            // The unlink above changed only the neighbours' links, so last.prev still leads to the
            // next entry toward head.
            last = last.prev
        }
    }

    fun isLoggable(): Boolean {
        return (target as Logger).isLoggable(extra as Level)
    }

    /**
     * When the button's O value is -1, the height fills the parent minus the parent's vertical
     * padding and the button's vertical margins. For example, a 200 px parent with 8 px padding on
     * each side and 4 px margins on each side gives 200 - 8 - 16 = 176. With no View parent, or a
     * parent whose height is WRAP_CONTENT (-2), the measured height is used instead.
     */
    override fun getHeight(): Int {
        val fab = extra as ExtendedFloatingActionButton
        val extendedHeight = fab.O
        val view = (target as SizeSource).view
        if (extendedHeight == -1) {
            if (fab.parent !is View) {
                return view.measuredHeight
            }
            val parent = fab.parent as View
            val layoutParams = parent.layoutParams
            if (layoutParams != null && layoutParams.height == -2) {
                return view.measuredHeight
            }
            val paddingTop = parent.paddingTop
            val verticalPadding = parent.paddingBottom + paddingTop
            val fabParams = fab.layoutParams
            val verticalMargin = if (fabParams is ViewGroup.MarginLayoutParams) {
                fabParams.topMargin + fabParams.bottomMargin
            } else {
                0
            }
            return parent.height - verticalMargin - verticalPadding
        }
        // Any other value except 0 and WRAP_CONTENT (-2) is taken as the height itself; 0 and -2
        // fall back to the measured height.
        if (extendedHeight != 0 && extendedHeight != -2) {
            return extendedHeight
        }
        return view.measuredHeight
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val extendedHeight = (extra as ExtendedFloatingActionButton).O
        // The width is always MATCH_PARENT (-1); a height value of 0 becomes WRAP_CONTENT (-2),
        // and any other value is passed through unchanged.
        return ViewGroup.LayoutParams(-1, if (extendedHeight == 0) -2 else extendedHeight)
    }

    /**
     * Same rule as the fill-parent branch of getHeight, applied horizontally: a 300 px parent with
     * 10 px padding on each side and 6 px margins on each side gives 300 - 12 - 20 = 268. It falls
     * back to the size source's width when there is no View parent or the parent's width is
     * WRAP_CONTENT.
     */
    override fun getWidth(): Int {
        val fab: View = extra as ExtendedFloatingActionButton
        val hasViewParent = fab.parent is View
        val source = target as SizeSource
        if (!hasViewParent) {
            return source.getWidth()
        }
        val parent = fab.parent as View
        val layoutParams = parent.layoutParams
        if (layoutParams != null && layoutParams.width == -2) {
            return source.getWidth()
        }
        val paddingLeft = parent.paddingLeft
        val horizontalPadding = parent.paddingRight + paddingLeft
        val fabParams = fab.layoutParams
        val horizontalMargin = if (fabParams is ViewGroup.MarginLayoutParams) {
            fabParams.leftMargin + fabParams.rightMargin
        } else {
            0
        }
        return parent.width - horizontalMargin - horizontalPadding
    }

    /**
     * Every frame logger builds its message only after isLoggable passes, so nothing is formatted
     * when FINE logging is off.
     */
    fun logData(direction: Int, streamId: Int, buffer: Buffer, length: Int, endStream: Boolean) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " DATA: streamId=" + streamId + " endStream=" + endStream +
                " length=" + length + " bytes=" + hexSnippet(buffer)
            (target as Logger).log(extra as Level, message)
        }
    }

    /**
     * The debug bytes are copied into a fresh Buffer only so that hexSnippet can format them.
     */
    fun logGoAway(direction: Int, lastStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" +
                errorCode + " length=" + debugData.size + " bytes=" + hexSnippet(Buffer().write(debugData))
            (target as Logger).log(extra as Level, message)
        }
    }

    fun logHeaders(endStream: Boolean, direction: Int, streamId: Int, headers: List<*>?) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " HEADERS: streamId=" + streamId + " headers=" + headers +
                " endStream=" + endStream
            (target as Logger).log(extra as Level, message)
        }
    }

    fun logPing(direction: Int, data: Long) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " PING: ack=false bytes=" + data
            (target as Logger).log(extra as Level, message)
        }
    }

    fun logPingAck(direction: Int, data: Long) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " PING: ack=true bytes=" + data
            (target as Logger).log(extra as Level, message)
        }
    }

    fun logPushPromise(direction: Int, streamId: Int, promisedStreamId: Int, headers: List<*>?) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " PUSH_PROMISE: streamId=" + streamId +
                " promisedStreamId=" + promisedStreamId + " headers=" + headers
            (target as Logger).log(extra as Level, message)
        }
    }

    fun logRstStream(direction: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode
            (target as Logger).log(extra as Level, message)
        }
    }

    /**
     * Only parameters whose bit is set in settings appear, and EnumMap prints them in SettingParam
     * declaration order.
     */
    fun logSettings(direction: Int, settings: Settings) {
        if (isLoggable()) {
            val builder = StringBuilder().append(P0_2.w(direction)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingParam, Int>(SettingParam::class.java)
            for (param in SettingParam.values()) {
                if (settings.isSet(param.bit)) {
                    map[param] = settings.get(param.bit)
                }
            }
            val message = builder.append(map.toString()).toString()
            (target as Logger).log(extra as Level, message)
        }
    }

    fun logWindowsUpdate(direction: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLoggable()) {
            val message = P0_2.w(direction) + " WINDOW_UPDATE: streamId=" + streamId +
                " windowSizeIncrement=" + windowSizeIncrement
            (target as Logger).log(extra as Level, message)
        }
    }

    /**
     * Neither this method nor onResponse calls the target callback directly; each wraps the
     * outcome in a CallbackTask and runs it on the ExecutorCall's callback executor.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val executorCall = extra as ExecutorCall
        val task = CallbackTask(this, target as Callback<*>, t, 3)
        executorCall.callbackExecutor.execute(task)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val executorCall = extra as ExecutorCall
        val task = CallbackTask(this, target as Callback<*>, response, 2)
        executorCall.callbackExecutor.execute(task)
    }

    /**
     * The failure goes to the Retrofit callback, with the HttpCall in extra passed as the call.
     * Anything the callback throws goes to HttpUtils.throwIfFatal and, if that returns, is printed
     * and never reaches OkHttp.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        try {
            (target as Callback<Any?>).onFailure(extra as HttpCall<Any?>, e)
        } catch (t: Throwable) {
            HttpUtils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val callback = target as Callback<Any?>
        val httpCall = extra as HttpCall<Any?>
        val parsed: Response<Any?>
        try {
            // Parsing happens first; if it throws, onFailure is called and the method returns, so
            // onResponse never runs for that response.
            parsed = httpCall.parseResponse(response)
        } catch (e: Throwable) {
            HttpUtils.throwIfFatal(e)
            try {
                callback.onFailure(httpCall, e)
            } catch (t: Throwable) {
                HttpUtils.throwIfFatal(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(httpCall, parsed)
        } catch (t: Throwable) {
            HttpUtils.throwIfFatal(t)
            t.printStackTrace()
        }
    }

    /**
     * Under this object's monitor, lowers the entry's count of interested threads. When the count
     * reaches 0, the entry is removed from the map and offered back to the pool; for example, a
     * count of 2 becomes 1 and the entry stays. An unknown key fails checkNotNull, and a count
     * below 1 throws IllegalStateException.
     */
    fun release(safeKey: String) {
        val writeLock = synchronized(this) {
            val locks = target as HashMap<String, WriteLockEntry>
            val lockEntry = com.bumptech.glide.util.Preconditions.checkNotNull(locks[safeKey])
            val interestedThreads = lockEntry.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lockEntry.interestedThreads
                )
            }
            lockEntry.interestedThreads = interestedThreads - 1
            if (lockEntry.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as WriteLockEntry
                if (removed != lockEntry) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lockEntry +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                (extra as LockPool).offer(removed)
            }
            lockEntry
        }
        // The lock itself is unlocked after the monitor is released, so this object's monitor is
        // not held during the unlock.
        writeLock.lock.unlock()
    }

    /**
     * Expects the kind 20 layout: the lock in extra and the channel in target. If release throws
     * an IOException, the close is skipped and the error is only logged.
     */
    fun releaseCrossProcessLock() {
        try {
            (extra as FileLock).release()
            (target as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun toString(): String {
        when (kind) {
            18 -> {
                // Lists entries from head to tail as {key:count}. For example, two entries give
                // "GroupedLinkedMap( {k1:2}, {k2:0} )"; the trailing ", " is deleted only when at
                // least one entry was printed.
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = target as PoolEntry
                var current = head.next
                var hadEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hadEntries = true
                }
                if (hadEntries) {
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            25 -> {
                val variable = target as SolverVariable?
                var text = "[ "
                if (variable != null) {
                    // Appends the first nine elements of the variable's j array, each followed by
                    // a space, and then the variable's own string after "] ".
                    for (index in 0 until 9) {
                        text = Builders.from(text).append((target as SolverVariable).j[index]).append(" ").toString()
                    }
                }
                return Concat.builderOf(text, "] ").append(target as SolverVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    override fun unregister() {
        // Removes the listener in target from the installations object's k collection while
        // holding that object's monitor.
        synchronized(extra as FirebaseInstallations) {
            (extra as FirebaseInstallations).k.remove(target as FidListener)
        }
    }

    @Throws(RemoteException::class)
    fun removeSubscription(mediaId: String?, callbackToken: Binder?, callbacksMessenger: Messenger?) {
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        BundleCompat.putBinder(data, "data_callback_token", callbackToken)
        // Sends the bundle of media id and callback token with request code 4.
        sendRequest(4, data, callbacksMessenger)
    }

    @Throws(RemoteException::class)
    fun sendRequest(what: Int, data: Bundle?, replyTo: Messenger?) {
        // Message.obtain may hand back a recycled Message, so every field the receiver reads is
        // set here; arg1 is always 1.
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.data = data
        message.replyTo = replyTo
        (target as Messenger).send(message)
    }

    /**
     * The reference maps in extra either to one MovableContent or to a list of them. For each
     * content, values matching the reference are removed from the multimap in target; if there is
     * no mapping, nothing happens. The entry in extra itself is left in place.
     */
    fun removeStateReference(reference: MovableContentStateReference) {
        val value = (extra as MutableScatterMap<Any, Any>)[reference]
        if (value != null) {
            val isList = value is MutableObjectList<*>
            val contentReferences = target as MutableScatterMap<MovableContent<Any?>, Any>
            if (isList) {
                val list = value as ObjectList<*>
                val size = list.size
                for (index in 0 until size) {
                    val content = list[index] as MovableContent<Any?>
                    MultiValueMap(contentReferences).removeValueIf(
                        content,
                        StateMatcher(reference, 11) as (Any) -> Boolean
                    )
                }
            } else {
                MultiValueMap(contentReferences).removeValueIf(
                    value as MovableContent<Any?>,
                    StateMatcher(reference, 11) as (Any) -> Boolean
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): DispatchWrapper? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return DispatchWrapper(20, channel, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are handled here; any
                // other exception is rethrown as is, without the cleanup below.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Cleanup is best effort: lock is still null if opening the channel failed, and
                // errors from releasing or closing are ignored before null is returned.
                try {
                    lock?.release()
                } catch (ignored: IOException) {
                }
                try {
                    channel?.close()
                } catch (ignored: IOException) {
                }
                return null
            }
        }

        @JvmStatic
        fun ofError(error: String?): DispatchWrapper {
            // Kind 28: a null error makes checkNotNull throw NullPointerException with the message
            // "error".
            return DispatchWrapper(28, null, Preconditions.checkNotNull(error, "error"))
        }

        @JvmStatic
        fun hexSnippet(buffer: Buffer): String {
            // Buffers of up to 64 bytes are printed in full as hex. A longer one prints only its
            // first 64 bytes plus "...", so a 100-byte buffer gives 128 hex characters and "...".
            // The buffer's contents are not consumed.
            if (buffer.size <= 64L) {
                return buffer.snapshot().hex()
            }
            return buffer.snapshot(minOf(buffer.size, 64L).toInt()).hex() + "..."
        }
    }
}
