/*
 * Gathers many unrelated roles into one class, and each constructor picks one by setting kind and
 * giving index, state and holder their meaning for it. Roles include XOR-decoding bytes with an
 * 8-byte block from a J1.g_2, seeking transport-stream data by PCR timestamps, building and
 * tracking requests keyed by CSeq, forwarding banner ad events, running a HandlerThread,
 * SparseArray lookups, JSON path text and parsing colour resources. Most methods cast state or
 * holder to the type their role stores, so calling them on another role throws ClassCastException.
 * start must run before d, and registerRequest stores the request resendRequest rebuilds.
 */
package K

import L0.M
import O0.H_2
import O0.K_2
import O0.v_2
import P4.G0
import P4.N_2
import P4.q0_2
import P4.t0_2
import Q0.A_2
import Q0.p_2
import Q0.w_2
import R7.o_2
import ads_mobile_sdk.ws3
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseArray
import android.util.Xml
import c.K5_2
import c.q3_2
import c.t2_2
import com.google.android.gms.internal.consent_sdk.zzct
import com.google.android.gms.internal.consent_sdk.zzdb
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import e1.n_2
import e1.z_2
import java.io.EOFException
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import org.xmlpull.v1.XmlPullParserException
import r1.s_2

class d_2 :
    BannerAdEventCallback,
    AdLoadCallback<BannerAd>,
    U5.i_2,
    r1.k_2,
    t2_2 {
    /**
     * Role tag set by each constructor; toString prints a JSON path for 3, and only the byte
     * constructor takes it as a parameter.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on the role: block number, argument to M0.h_2.P, ad id, request counter,
     * thread priority, SparseArray cursor, JSON stack top or default colour.
     */
    @JvmField
    var index: Int = 0

    @JvmField
    var state: Any? = null

    @JvmField
    var holder: Any? = null

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }

    /**
     * Returns a new instance around the same J1.g_2, so the copy gets its own empty block and
     * starting index instead of sharing this one's cached block.
     */
    override fun a(): t2_2 = d_2(holder as J1.g_2)

    /**
     * Decodes one byte: the block number is position shifted right by a count from q3_2.a, the
     * 8-byte block is refetched from the J1.g_2 only when that number differs from index, and the
     * source byte is XORed with block[position % 8].
     */
    override fun a(
        source: ws3,
        position: Int,
    ): Byte {
        val block = state as ByteArray
        val low = position ushr (
            q3_2.a(
                143154913.inv() and 0x3b285280 or 0x1a31be66,
                0x8885ee1 and 0x61084082 or 0x4846107f,
                -122082883,
                1967905751
            ) xor (2033018190 % 70061690)
        )
        // refills the 8-byte key block when the block index changes
        if (low != index) {
            (holder as J1.g_2).a(low, block)
            // Remembering the block number lets later positions with the same number reuse the
            // cached bytes without calling the cipher.
            index = low
        }
        // Shifting left then right by 24 sign-extends the low 8 bits, so toByte yields the same
        // byte the XOR produced.
        return ((source.a(position).toInt() xor block[position % 8].toInt()) shl 24 shr 24).toByte()
    }

    /**
     * Decodes the half-open range from until end into a new ws3 one byte at a time through the
     * single-byte a, so block refills follow the range in order. The bounds must satisfy 0 <= from
     * <= end <= size or IndexOutOfBoundsException is thrown; from == end yields an empty ws3.
     */
    override fun a(
        source: ws3,
        from: Int,
        end: Int,
    ): ws3 {
        val length = source.a.size
        if (from >= 0 && from <= end && end <= length) {
            val count = end - from
            val result = ByteArray(count)
            var offset = 0
            for (pos in from until end) {
                result[offset++] = a(source, pos)
            }
            // The bytes are copied into a fresh array, so the returned ws3 does not get the
            // working result array.
            val bytes = ws3(
                if (count == 0) {
                    ByteArray(0)
                } else {
                    ByteArray(count).also { outBytes ->
                        System.arraycopy(result, 0, outBytes, 0, count)
                    }
                }
            )
            return bytes
        }
        throw IndexOutOfBoundsException()
    }

    /**
     * Quits the HandlerThread made by start and clears both fields; if start never ran or b
     * already ran, state is null and nothing happens.
     */
    override fun b() {
        val handlerThread = state as HandlerThread?
        if (handlerThread != null) {
            handlerThread.quit()
            state = null
            holder = null
        }
    }

    @Throws(
        A_2::class,
        Q0.a_2::class,
        Q0.d_2::class,
        p_2::class,
        Q0.s_2::class,
        w_2::class,
        EOFException::class,
        InterruptedIOException::class
    )
    /**
     * Scans forward from the input's current position for a packet whose PCR, mapped through the
     * H_2 in state, brackets targetTimestamp. It reads at most 112800 bytes (600 packets of 188)
     * or whatever remains, e.g. 50000 when only 50000 are left, then walks packet by packet; each
     * result carries a type code, a timestamp and an absolute byte position.
     */
    override fun c(
        input: s_2,
        targetTimestamp: Long,
    ): r1.j_2 {
        val position = input.position
        val bytesToSearch = Math.min(112800L, input.length - position).toInt()
        val buffer = holder as v_2
        buffer.J(bytesToSearch)
        input.b(0, bytesToSearch, buffer.a)
        val limit = buffer.c_4
        var lastPacketEnd = -1L
        var lastPcrPosition = -1L
        // -9223372036854775807 marks that no PCR timestamp has been seen yet; the same value back
        // from P is taken as a packet without a PCR.
        var lastTimestamp = -9223372036854775807L
        // Stops once less than one whole 188-byte packet remains unread.
        while (buffer.a() >= 188) {
            val data = buffer.a
            var packetStart = buffer.b
            // 0x47 is the transport stream sync byte
            while (packetStart < limit && data[packetStart] != 71.toByte()) {
                packetStart++
            }
            val packetEnd = packetStart + 188
            // A packet whose 188 bytes would run past limit ends the scan unread.
            if (packetEnd > limit) {
                break
            }
            val pcr = M0.h_2.P(buffer, packetStart, index)
            if (pcr != -9223372036854775807L) {
                val timestamp = (state as H_2).b(pcr)
                // Overshoot: with no earlier PCR, type -1 reports this timestamp at the scan
                // start; otherwise type 0 points at the previous PCR packet.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return r1.j_2(-1, timestamp, position)
                    }
                    return r1.j_2(0, -9223372036854775807L, position + lastPcrPosition)
                }
                // Close enough: a PCR up to 100000 below the target returns type 0 at this packet,
                // e.g. target 5000000 and timestamp 4950000 give 5050000 > 5000000.
                if (100000L + timestamp > targetTimestamp) {
                    return r1.j_2(0, -9223372036854775807L, position + packetStart)
                }
                lastTimestamp = timestamp
                lastPcrPosition = packetStart.toLong()
            }
            // Moves past every packet, with or without a PCR, and records its end for the fallback
            // result.
            buffer.M(packetEnd)
            lastPacketEnd = packetEnd.toLong()
        }
        // Every PCR found was below the target: type -2 reports the last one with the position
        // just after the last whole packet scanned.
        if (lastTimestamp != -9223372036854775807L) {
            return r1.j_2(-2, lastTimestamp, position + lastPacketEnd)
        }
        // No PCR at all in the scanned bytes yields the shared r1.j_2.d result.
        return r1.j_2.d
    }

    /**
     * Reports the click for the ad id in index to the A5.d_2 manager.
     */
    override fun onAdClicked() {
        (state as A5.d_2).D(index)
    }

    /**
     * Runs task.b on the Handler that start created; before start, holder is not a Handler and the
     * cast throws.
     */
    override fun d(task: U5.f_2) {
        (holder as Handler).post(task.b)
    }

    /**
     * Treats the device as a debug device when zzdb.zza(true) is true or the state list holds the
     * value zzct.zza derives from the stored context, and wraps that flag with this object in a
     * new N4.a_2.
     */
    fun checkConsent(): N4.a_2 {
        val isDebugDevice =
            zzdb.zza(true) || (state as ArrayList<*>).contains(zzct.zza(holder as Context))
        val settings: N4.a_2 = N4.a_2(isDebugDevice, this)
        return settings
    }

    /**
     * Returns the value for the largest key at or below i, moving the cursor in index from where
     * the last lookup left it. E.g. keys 0, 10, 20 with the cursor at 0 and i = 15: the second
     * loop steps to slot 1 since 15 >= 10, stops since 15 < 20, and returns the value at key 10.
     * An i below the first key returns the first value.
     */
    fun valueAtOrBefore(i: Int): Any? {
        @Suppress("UNCHECKED_CAST")
        val sparseArray = state as SparseArray<Any?>
        // -1 from the constructor means no lookup yet, so the cursor starts at the first slot.
        if (index == -1) {
            index = 0
        }
        while (index > 0 && i < sparseArray.keyAt(index)) {
            index--
        }
        while (index < sparseArray.size() - 1 && i >= sparseArray.keyAt(index + 1)) {
            index++
        }
        return sparseArray.valueAt(index)
    }

    /**
     * Points the v_2 search buffer at the zero-length array K_2.b.
     */
    override fun i() {
        val buffer = holder as v_2
        val emptyByteArray = K_2.b
        buffer.K(emptyByteArray.size, emptyByteArray)
    }

    /**
     * Builds a request for uri: the builder gets the client's e, the method and the counter in
     * index (post-increment, so each call uses up one number), then an Authorization header if the
     * client has an auth factory, then every entry of map as a header.
     */
    fun buildRequest(
        i: Int,
        method: String,
        map: Map<*, *>,
        uri: Uri,
    ): e1.A_2 {
        val sessionFactory = holder as e1.m
        val builder = U5.h_2(sessionFactory.e, method, index++)

        val authFactory = sessionFactory.p
        if (authFactory != null) {
            // checkNotNull throws IllegalStateException if l is null while an auth factory is set.
            val userInfo = checkNotNull(sessionFactory.l)
            try {
                val auth = authFactory.e(userInfo, uri, i)
                builder.B("Authorization", auth)
            } catch (e: M) {
                e1.m.a(sessionFactory, V0.a_2(e))
            }
        }

        for (entry in map.entries) {
            // Keys and values are cast to String?, so a map holding other types throws
            // ClassCastException.
            builder.B(entry.key as String?, entry.value as String?)
        }
        return e1.A_2(uri, i, n_2(builder), "")
    }

    /**
     * True only when there is no shader and the ColorStateList is non-null and stateful.
     */
    fun hasStatefulColor(): Boolean {
        val shader = state as Shader?
        if (shader == null) {
            val colorStates = holder as ColorStateList?
            if (colorStates != null && colorStates.isStateful) {
                return true
            }
        }
        return false
    }

    /**
     * Rebuilds the request stored in state with the same uri and b value, the client's current
     * method m, and its headers minus CSeq, User-Agent, Session and Authorization, then registers
     * the new one, which replaces state.
     */
    fun resendRequest() {
        val request = state as e1.A_2
        val headerMap: N_2 = request.c.a
        val headers = HashMap<String, String?>()
        val names: G0 = (headerMap.f.keys as t0_2).k_4()
        val iterator = names as P4.a_2
        while (iterator.hasNext()) {
            val name = iterator.next() as String
            if (name != "CSeq" && name != "User-Agent" && name != "Session" && name != "Authorization") {
                headers[name] = P4.s_2.n(headerMap.g(name)) as String?
            }
        }
        val oldRequest = state as e1.A_2
        val newRequest = buildRequest(oldRequest.b, (holder as e1.m).m, headers, oldRequest.a)
        registerRequest(newRequest)
    }

    /**
     * Files the request in the client's SparseArray under the integer value of its CSeq header,
     * hands what z_2.f derives from it to the client's k, and keeps it in state for resendRequest.
     * A missing CSeq throws IllegalStateException and a non-numeric one NumberFormatException.
     */
    fun registerRequest(request: e1.A_2) {
        val headers = request.c

        val cseqString = checkNotNull(headers.b("CSeq"))
        val cseqInt = Integer.parseInt(cseqString)
        val factory = holder as e1.m
        val sparseArray = factory.h
        // h6.b_2.u receives whether that CSeq slot is still empty before append stores the request
        // there.
        h6.b_2.u(sparseArray.get(cseqInt) == null)
        sparseArray.append(cseqInt, request)
        val values: q0_2 = z_2.f(request)
        factory.k.b(values)
        state = request
    }

    /**
     * Forwards the load error, wrapped in P6.i_2, to the manager under the ad id.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        (state as A5.d_2).F(index, P6.i_2(adError))
    }

    override fun onAdImpression() {
        (state as A5.d_2).G(index)
    }

    /**
     * The listener is held weakly, so a collected listener gets no call; the loaded ad itself is
     * not passed on.
     */
    override fun onAdLoaded(ad: BannerAd) {
        val reference = holder as WeakReference<*>
        if (reference.get() != null) {
            (reference.get() as P6.n_2).onAdLoaded()
        }
    }

    /**
     * Looks up the listener for this ad id in the manager's e map and passes it the value
     * converted by A5.d_2.r; with no listener the event is dropped.
     */
    override fun onAdPaid(adValue: AdValue) {
        val data = state as A5.d_2
        val adId = index
        val listener = (data.e as HashMap<*, *>)[adId] as P6.l?
        if (listener != null) {
            data.K(listener, A5.d_2.r(adValue))
        }
    }

    /**
     * Creates a HandlerThread named Sqflite with index as its priority and starts it before asking
     * for its looper, which a HandlerThread has only once running; the Handler kept in holder is
     * what d posts to.
     */
    override fun start() {
        val handlerThread = HandlerThread("Sqflite", index)
        state = handlerThread
        handlerThread.start()
        holder = Handler((state as HandlerThread).looper)
    }

    /**
     * Kind 3 prints as a JSON path; every other kind uses Object.toString.
     */
    override fun toString(): String = when (kind) {
        3 -> buildJsonPath()
        else -> super.toString()
    }

    /**
     * Appends one segment per stack slot from 0 to index, reading per-slot ints from holder. An
     * N7.g_2 whose d() is not N7.m.f adds '.' plus element.f of a non-negative slot value; one
     * whose d() is N7.m.f adds the value in brackets unless it is -1; any other element except
     * o_2.a is added as ['element']. E.g. f(2) = x in slot 0 and 3 in slot 1 give $.x[3].
     */
    fun buildJsonPath(): String {
        val stringBuilder = StringBuilder("$")
        for (i in 0..index) {
            val element = (state as Array<*>)[i]
            if (element is N7.g_2) {
                if (element.d() != N7.m.f) {
                    val i2 = (holder as IntArray)[i]
                    if (i2 >= 0) {
                        stringBuilder.append(".").append(element.f(i2))
                    }
                } else if ((holder as IntArray)[i] != -1) {
                    stringBuilder.append("[").append((holder as IntArray)[i]).append("]")
                }
            } else if (element !== o_2.a) {
                stringBuilder.append("['").append(element).append("']")
            }
        }
        return stringBuilder.toString()
    }

    constructor(cipher: J1.g_2) {
        kind = 8
        // Byte-decoding role: index starts at a value from q3_2.a and is compared with each
        // position's block number to decide when to refill the 8-byte state block.
        index = q3_2.a(
            1539942439.inv() and 0x7b6460e3 or 0x419f187d,
            0x5bc9a827 and 0xba78e09a.toInt() or 0x801c9e39.toInt(),
            164110942,
            67728125
        ) xor (1143565421 % 981914693)
        state = ByteArray(8)
        holder = cipher
    }

    /**
     * Consent role: keeps the application context rather than the one passed in, plus an initially
     * empty list that checkConsent searches.
     */
    constructor(context: Context) {
        kind = 1
        state = ArrayList<Any?>()
        index = 0
        holder = context.applicationContext
    }

    /**
     * Banner ad role: index is the ad id reported to the manager, and the listener sits behind a
     * WeakReference so this callback does not keep it reachable.
     */
    constructor(i: Int, manager: A5.d_2, listener: P6.n_2) {
        kind = 2
        index = i
        state = manager
        holder = WeakReference(listener)
    }

    constructor(i: Int, headers: n_2, value: String) {
        kind = 10
        index = i
        state = headers
        holder = value
    }

    /**
     * Lookup role: index -1 marks that valueAtOrBefore has not yet placed its cursor.
     */
    constructor(source: com.google.gson.internal.d_2) {
        kind = 11
        state = SparseArray<Any?>()
        holder = source
        index = -1
    }

    /**
     * Complex colour role: parseComplexColor sets either the shader or the colour list, and index
     * is the default colour, 0 for a gradient.
     */
    constructor(
        shader: Shader?,
        colors: ColorStateList?,
        i: Int,
    ) {
        kind = 0
        state = shader
        holder = colors
        index = i
    }

    constructor(i: Int) {
        kind = 5
        index = i
    }

    /**
     * Timestamp search role: index goes to M0.h_2.P for each packet, state is the H_2 that
     * converts PCR values, and holder is a v_2 buffer that c fills and i resets.
     */
    constructor(i: Int, adjuster: H_2) {
        kind = 7
        index = i
        state = adjuster
        holder = v_2()
    }

    constructor(source: Q0.g_2) {
        kind = 6
        val builder = B0.h_2()
        builder.d = K5_2(5)
        holder = builder
        state = source
        index = 1
    }

    /**
     * Request role: index starts at 0 and is the counter buildRequest takes and increments for
     * each request.
     */
    constructor(client: e1.m) {
        kind = 9
        holder = client
    }

    constructor(source: L0.s_2, i: Int, value: String) {
        kind = 4
        state = source
        index = i
        holder = value
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseComplexColor(
            resources: Resources,
            id: Int,
            theme: Resources.Theme?,
        ): d_2 {
            // Parses a colour resource whose root is gradient or selector: a gradient becomes a
            // Shader with no colour list, a selector a ColorStateList; any other root throws
            // XmlPullParserException.
            val xmlResourceParser = resources.getXml(id)
            val attributeSet = Xml.asAttributeSet(xmlResourceParser)
            var hasCenterColor = 0
            var type: Int
            // Skips to the first START_TAG (2); reaching END_DOCUMENT (1) first means the file has
            // no root element.
            do {
                type = xmlResourceParser.next()
                if (type == 2 || type == 1) {
                    break
                }
            } while (true)
            if (type != 2) {
                throw XmlPullParserException("No start tag found")
            }
            when (xmlResourceParser.name) {
                "gradient" -> {
                    val name = xmlResourceParser.name
                    if (name == "gradient") {
                        // Each attribute is read from this typed array only if the raw parser
                        // shows it in the android namespace; otherwise it defaults to 0. The
                        // indices given to getFloat, getInt and getColor are slots of G.a_2.e.
                        val obtainAttributes = b_2.g(resources, theme, attributeSet, G.a_2.e)
                        val startX: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
                                obtainAttributes.getFloat(8, 0.0f)
                            } else {
                                0.0f
                            }
                        val startY: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
                                obtainAttributes.getFloat(9, 0.0f)
                            } else {
                                0.0f
                            }
                        val endX: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
                                obtainAttributes.getFloat(10, 0.0f)
                            } else {
                                0.0f
                            }
                        val endY: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
                                obtainAttributes.getFloat(11, 0.0f)
                            } else {
                                0.0f
                            }
                        val centerX: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
                                obtainAttributes.getFloat(3, 0.0f)
                            } else {
                                0.0f
                            }
                        val centerY: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
                                obtainAttributes.getFloat(4, 0.0f)
                            } else {
                                0.0f
                            }
                        val gradientType: Int =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
                                obtainAttributes.getInt(2, 0)
                            } else {
                                0
                            }
                        val startColor: Int =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
                                obtainAttributes.getColor(0, 0)
                            } else {
                                0
                            }
                        if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
                            // The flag records that centerColor is present, so a three-colour
                            // gradient is built even when that colour is 0.
                            hasCenterColor = 1
                        }
                        val centerColor: Int = if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
                            obtainAttributes.getColor(7, 0)
                        } else {
                            0
                        }
                        val endColor: Int = if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
                            obtainAttributes.getColor(1, 0)
                        } else {
                            0
                        }
                        val tileMode: Int =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
                                obtainAttributes.getInt(6, 0)
                            } else {
                                0
                            }
                        val gradientRadius: Float =
                            if (xmlResourceParser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) {
                                obtainAttributes.getFloat(5, 0.0f)
                            } else {
                                0.0f
                            }
                        // Recycled before the child loop, which obtains and recycles its own typed
                        // array per item.
                        obtainAttributes.recycle()
                        // Only direct children, one level below the gradient tag, are read as
                        // items.
                        val innerDepth: Int = xmlResourceParser.depth + 1
                        val offsets = ArrayList<Float>(20)
                        val colors = ArrayList<Int>(20)
                        while (true) {
                            val next: Int =
                                xmlResourceParser.next()
                            if (next == 1) {
                                break
                            }
                            val depth: Int =
                                xmlResourceParser.depth
                            // An END_TAG (3) above the item level is the closing gradient tag and
                            // ends the loop, as does END_DOCUMENT.
                            if (depth < innerDepth && next == 3) {
                                break
                            }
                            // Anything but a START_TAG at exactly the item depth, tags nested
                            // inside an item included, is skipped.
                            if (next != 2 || depth > innerDepth) {
                                continue
                            }
                            if (xmlResourceParser.name != "item") {
                                continue
                            }
                            val itemAttributes: TypedArray = b_2.g(
                                resources,
                                theme,
                                attributeSet,
                                G.a_2.f
                            )
                            val hasColor: Boolean = itemAttributes.hasValue(0)
                            val hasOffset: Boolean = itemAttributes.hasValue(1)
                            // Each item needs both a colour and an offset; a missing one aborts
                            // the whole parse.
                            if (!hasColor || !hasOffset) {
                                throw XmlPullParserException(
                                    xmlResourceParser.positionDescription + ": <item> tag requires a 'color' attribute and a 'offset' " + "attribute!"
                                )
                            }
                            val itemColor: Int = itemAttributes.getColor(0, 0)
                            val itemOffset: Float =
                                itemAttributes.getFloat(1, 0.0f)
                            itemAttributes.recycle()
                            colors.add(itemColor)
                            offsets.add(itemOffset)
                        }
                        // Item stops take precedence over startColor, centerColor and endColor;
                        // with no items, two or three colours are used depending on the
                        // centerColor flag.
                        var colorStops: B6.c_2? =
                            if (colors.size > 0) B6.c_2(
                                colors,
                                offsets
                            ) else null
                        if (colorStops == null) {
                            colorStops =
                                if (hasCenterColor != 0) B6.c_2(
                                    startColor,
                                    centerColor,
                                    endColor
                                ) else B6.c_2(startColor, endColor)
                        }
                        val shader: Shader
                        // Type 1 is radial and needs a positive gradientRadius, 2 is sweep, any
                        // other value linear; tileMode 1 gives REPEAT, 2 MIRROR and anything else
                        // CLAMP, e.g. tileMode 2 yields Shader.TileMode.MIRROR.
                        when (gradientType) {
                            1 -> {
                                if (gradientRadius <= 0.0f) {
                                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                                }
                                shader = RadialGradient(
                                    centerX,
                                    centerY,
                                    gradientRadius,
                                    colorStops.d as IntArray,
                                    colorStops.e as FloatArray?,
                                    if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT
                                )
                            }
                            2 -> {
                                shader =
                                    SweepGradient(centerX, centerY, colorStops.d as IntArray, colorStops.e as FloatArray?)
                            }
                            else -> {
                                shader =
                                    LinearGradient(
                                        startX,
                                        startY,
                                        endX,
                                        endY,
                                        colorStops.d as IntArray,
                                        colorStops.e as FloatArray?,
                                        if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT
                                    )
                            }
                        }
                        // A gradient carries no colour list, so hasStatefulColor returns false for
                        // it.
                        return d_2(shader, null, 0)
                    }
                    throw XmlPullParserException(
                        xmlResourceParser.positionDescription + ": invalid gradient color tag " + name
                    )
                }
                "selector" -> {
                    // The selector list from c_2.b decides hasStatefulColor, and its default
                    // colour is stored in index.
                    val colorStateList = c_2.b(resources, xmlResourceParser, attributeSet, theme)
                    return d_2(null, colorStateList, colorStateList.defaultColor)
                }
                else -> throw XmlPullParserException(
                    xmlResourceParser.positionDescription + ": unsupported complex color " + "tag " + xmlResourceParser.name
                )
            }
        }
    }
}
