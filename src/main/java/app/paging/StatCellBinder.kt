/*
 * Gathers unrelated helpers in one class: a few interface methods on the instance, plus companion
 * functions for limb arithmetic modulo FIELD_PRIME, animation specs, layout and semantics tree
 * walks, an app-op permission check, byte escaping, 4x4 matrix inversion and stat-cell binding.
 * The field helpers form one pipeline: fieldSquare, fieldSquareN and fieldMultiply fill a ten-limb
 * scratch array, fieldReduce folds it into five limbs, and fieldReduce32 folds the remaining
 * carry. boundsInRoot relies on findRootNode. notifyPoolingContainers relies on
 * getPoolingContainerHolder, which attaches a holder tag to a view on first use. Shared mutable
 * state sits in the companion's holder field and in the static q1.f_2.Q switch that
 * collectSemanticsChildren sets.
 */
package app.paging

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.core.content.PermissionChecker
import app.ui.binding.ItemPlayerCardTopBinding
import app.ui.setFormattedText
import app.ui.setTextRes
import com.rensafen.tfc.R
import com.google.android.gms.common.api.Status
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyAgreement

/**
 * Instances hold no fields of their own, so every instance behaves identically.
 */
class StatCellBinder() : wo.m_2, wq.k1_2, zd.h_2, pj.d8_2, xi.k_2, xj.s1_2 {

    /**
     * The variant argument is discarded, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(variant: Int) : this()

    override fun a(): Any? {
        val flags = xj.u1_2.a
        return rj.k9_2.B.a().d()
    }

    override fun b(i: zd.i_2) = Unit

    override fun c(i: zd.i_2) = i.d()

    /**
     * Status code 8 maps to nm.e_2 and every other code to nm.b_2. The message is status.G when
     * present, otherwise whatever hj.b_2.E returns for the code.
     */
    override fun d(status: Status): Exception =
        if (status.B == 8) nm.e_2(status.G ?: hj.b_2.E(status.B))
        else nm.b_2(status.G ?: hj.b_2.E(status.B))

    /**
     * Returns -1 without reading n when present is false.
     */
    override fun e(n: kr.n_2, present: Boolean): Int = when {
        present -> n.get().toInt()
        else -> -1
    }

    /**
     * Returns a new, empty map on each call, so callers never share one.
     */
    override fun f(): Any = ConcurrentHashMap<Any, Any>()

    /**
     * With no provider, the platform picks the first one that supports the algorithm; otherwise
     * only the given provider is asked. Both paths throw NoSuchAlgorithmException if the algorithm
     * is unavailable.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun i(string: String, nullable: Provider?): Any =
        if (nullable == null) KeyAgreement.getInstance(string)
        else KeyAgreement.getInstance(string, nullable)

    companion object {
        // Companion-level slot that starts null and is shared by every caller in the process.
        var holder: b4.z_2? = null
        val RESUME_TOKEN = ov.s_2("RESUME_TOKEN")

        // Prime of the 160-bit field used below, as five little-endian 32-bit limbs.
        val FIELD_PRIME = intArrayOf(Int.MAX_VALUE, -1, -1, -1, -1)
        val FIELD_PRIME_EXT = intArrayOf(1, 1073741825, 0, 0, 0, -2, -2, -1, -1, -1)
        val FIELD_PRIME_EXT_INV = intArrayOf(-1, -1073741826, -1, -1, -1, 1, 1)

        // Three distinct objects of the same stateless class, so they differ only by identity.
        val INSTANCE = StatCellBinder()
        val SECONDARY = StatCellBinder()
        val TERTIARY = StatCellBinder()

        fun positionInRoot(coordinates: k1.n_2): Long = coordinates.o0(v0.c_2.b)

        // x is the carry above the five limbs. -2147483647 masked to 32 bits is 2^31 + 1, and
        // FIELD_PRIME is 2^160 − 2^31 − 1, so a carry worth x·2^160 is congruent to x·(2^31 + 1).
        // Folding x = 1 therefore adds 0x80000001 to z[0].
        fun fieldReduce32(z: IntArray, x: Int) {
            if (x != 0) {
                // Both factors are masked to unsigned first. The sum stays below 2^64 because
                // (2^32 − 1)(2^31 + 1) + 2^32 − 1 < 2^64.
                val c0 = (x.toLong() and 0xffffffffL) * (-2147483647L and 0xffffffffL) + (z[0].toLong() and 0xffffffffL) + 0L
                z[0] = c0.toInt()
                val c1 = (c0 ushr 32) + (0xffffffffL and z[1].toLong())
                z[1] = c1.toInt()
                // M0 is reached only when adding into z[1] overflowed. A nonzero result from it
                // leads to p0 and an early return, which skips the comparison below.
                if ((if (c1 ushr 32 != 0L) android.support.v4.media.b_2.M0(5, 2, z) else 0) != 0) {
                    android.support.v4.media.b_2.p0(5, -2147483647, z)
                    return
                }
            }
            // FIELD_PRIME's top limb is all ones, so a value with any other z[4] is already below
            // it. Only then is the full comparison through i0 needed.
            if (z[4] != -1 || !android.support.v4.media.c_2.i0(z, FIELD_PRIME)) {
                return
            }
            android.support.v4.media.b_2.p0(5, -2147483647, z)
        }

        // Bits of defaultsMask select the default for damping ratio, stiffness and visibility threshold.
        fun createSpringSpec(
            dampingRatio: Float,
            stiffness: Float,
            visibilityThreshold: Any?,
            defaultsMask: Int,
        ): s.s0_2<Any?> {
            // For example, defaultsMask 5 sets bits 1 and 4: damping becomes 1.0 and the threshold
            // becomes null, while the given stiffness is kept.
            val resolvedDampingRatio = if (defaultsMask and 1 != 0) 1.0f else dampingRatio
            val resolvedStiffness = if (defaultsMask and 2 != 0) 1500.0f else stiffness
            val resolvedThreshold = if (defaultsMask and 4 != 0) null else visibilityThreshold
            return s.s0_2(resolvedDampingRatio, resolvedStiffness, resolvedThreshold)
        }

        // When L0 returns nonzero, z[0] is lowered by 2^31 + 1. The borrow is carried on through
        // s0 only if that step went negative.
        fun fieldSubtract(x: IntArray, y: IntArray, z: IntArray) {
            if (android.support.v4.media.c_2.L0(x, y, z) != 0) {
                // For example, z[0] = 0 gives c = −2147483649, and c shr 32 is −1, so s0 runs.
                // z[0] = 0xFFFFFFFF gives c = 0x7FFFFFFE, with no borrow.
                val c = (z[0].toLong() and 0xffffffffL) - (0xffffffffL and -2147483647L)
                z[0] = c.toInt()
                if (c shr 32 != 0L) {
                    android.support.v4.media.b_2.s0(5, 1, z)
                }
            }
        }

        // toInt truncates toward zero, so 10.7 becomes 10 and −0.5 becomes 0. Fractional edges are
        // cut rather than rounded.
        fun toAndroidRect(rect: v0.d_2): Rect =
            Rect(rect.a.toInt(), rect.b.toInt(), rect.c.toInt(), rect.d.toInt())

        // The arguments are reordered into String.getChars order. endIndex is exclusive, and
        // invalid ranges throw IndexOutOfBoundsException.
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun copyChars(source: String, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            (source as java.lang.String).getChars(startIndex, endIndex, destination, destinationOffset)
        }

        // tweenSpecWithDefaults goes through here. With defaultsMask 7 it yields duration 300,
        // delay 0 and easing s.w_2.a, whatever the arguments were.
        fun tweenSpec(durationMillis: Int, delayMillis: Int, easing: s.v_2): s.j1_2<Any?> =
            s.j1_2<Any?>(durationMillis, delayMillis, easing)

        // Bits of defaultsMask select the default for duration, delay and easing.
        fun tweenSpecWithDefaults(durationMillis: Int, delayMillis: Int, easing: s.v_2, defaultsMask: Int): s.j1_2<Any?> =
            tweenSpec(
                if (defaultsMask and 1 != 0) 300 else durationMillis,
                if (defaultsMask and 2 != 0) 0 else delayMillis,
                if (defaultsMask and 4 != 0) s.w_2.a else easing,
            )

        // A thread without a Looper gets null from myLooper, so it reports false.
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        fun createDefaultGraphics(): w0.g = w0.g(0)

        // Sets the root visible on every bind, so a cell previously hidden shows again. The value
        // is plain decimal text, and rank and rankMax are inserted as strings into their
        // placeholder resources; for example, rank 3 and rankMax 120 pass "3" and "120".
        fun bindStatCell(binding: ItemPlayerCardTopBinding, statNameRes: Int, statValue: Int, rank: Int, rankMax: Int) {
            binding.root.visibility = View.VISIBLE
            val textStatName = binding.textStatName
            textStatName.setTextRes(statNameRes)
            (binding.textStatValue as TextView).text = statValue.toString()
            val textRank = binding.textRank
            textRank.setFormattedText(R.string.text_player_profile_rank_placeholder, rank.toString())
            val textRankMax = binding.textRankMax
            textRankMax.setFormattedText(R.string.text_player_profile_rank_max_placeholder, rankMax.toString())
        }

        // With a parent, the parent's e0 computes the bounds. Without one, the rectangle starts at
        // the origin, with width from the upper 32 bits of G and height from e2.i_2.b(G).
        fun boundsInParent(node: m1.i_2): v0.d_2 {
            val parent = node.S()
            if (parent != null) {
                return parent.e0(node, true)
            }
            val size = node.G
            return v0.d_2(0.0f, 0.0f, (size shr 32).toInt().toFloat(), e2.i_2.b(size).toFloat())
        }

        // Bounds are measured by the outermost root that findRootNode reaches, not by the
        // immediate parent.
        fun boundsInRoot(coordinates: k1.n_2): v0.d_2 {
            return findRootNode(coordinates).e0(coordinates, true)
        }

        // Walks the view and all of its descendants and notifies their pooling-container listeners, last added first.
        fun notifyPoolingContainers(view: View) {
            val allViews = g3.s0_2(view, null)
            val iterator = gv.i_2<Any?>()
            iterator.P = hj.b_2.o(iterator, iterator, allViews)
            while (iterator.hasNext()) {
                // getPoolingContainerHolder creates and tags an empty holder when a view has none,
                // so walking the tree also attaches holders to views that had no listeners.
                val holder = getPoolingContainerHolder(iterator.next() as View)
                for (index in holder.a.lastIndex downTo 0) {
                    holder.a[index].a()
                }
            }
        }

        // A manifest-level denial wins first. A permission with no app op mapping counts as
        // granted. Otherwise the app op mode decides between PERMISSION_GRANTED and
        // PERMISSION_DENIED_APP_OP.
        fun checkAppOpPermission(context: Context, permission: String): Int {
            val myPid: Int = android.os.Process.myPid()
            val myUid: Int = android.os.Process.myUid()
            var packageName: String? = context.getPackageName()
            val permissionCheck: Int = context.checkPermission(permission, myPid, myUid)
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                // Permission denied by the manifest
                return PermissionChecker.PERMISSION_DENIED
            }
            // No AppOps permission
            val appOp = u2.c_2.d(permission) ?: return PermissionChecker.PERMISSION_GRANTED
            // Falls back to the first package registered for the uid. A null or empty package list
            // counts as denied.
            if (packageName == null) {
                val packages: Array<String> = context.getPackageManager()
                    .getPackagesForUid(myUid) ?: return PermissionChecker.PERMISSION_DENIED
                if (packages.size <= 0) {
                    return PermissionChecker.PERMISSION_DENIED
                }
                packageName = packages[0]
            }
            var mode: Int
            // The Q-and-later path runs only when the current uid equals myUid and f3.b_2.a
            // accepts the context's package name against packageName. Every other case checks the
            // op through u2.c_2.c.
            if (android.os.Process.myUid() == myUid && f3.b_2.a(context.getPackageName(), packageName)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val appOpsManager: AppOpsManager = u2.d_2.c(context)
                    mode = u2.d_2.a(
                        appOpsManager,
                        appOp,
                        Binder.getCallingUid(),
                        packageName
                    )
                    // The own-uid check runs only if the calling-uid check allowed the op, so both
                    // must be MODE_ALLOWED to grant.
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        mode = u2.d_2.a(
                            appOpsManager, appOp, myUid, u2.d_2.b(
                                context
                            )
                        )
                    }
                } else {
                    val appOpsManager: AppOpsManager =
                        u2.c_2.a(context, android.app.AppOpsManager::class.java)
                    mode = u2.c_2.c(
                        appOpsManager, appOp,
                        packageName
                    )
                }
            } else {
                val appOpsManager: AppOpsManager =
                    u2.c_2.a(context, android.app.AppOpsManager::class.java)
                mode = u2.c_2.c(appOpsManager, appOp,
                    packageName)
            }
            // Any mode other than MODE_ALLOWED, including ignored or default, is reported as
            // PERMISSION_DENIED_APP_OP.
            return if (mode == AppOpsManager.MODE_ALLOWED) PermissionChecker.PERMISSION_GRANTED else PermissionChecker.PERMISSION_DENIED_APP_OP
        }

        // Escapes quotes, backslashes and control bytes; other non-printable bytes become three-digit octal escapes.
        fun escapeBytes(bytes: lm.h_2): String {
            // Each byte produces at least one character, so the byte count is the smallest
            // possible length.
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val value = bytes.a(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Only 32 through 126 pass through as they are. Bytes 0 to 6, 14 to 31 and
                        // 127 fall to the octal branch; for example, 0 becomes \000.
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toChar())
                        } else {
                            // Masking each digit keeps the escape at exactly three digits even
                            // when value is negative. For example, −1 becomes \377 and −128
                            // becomes \200.
                            builder.append('\\')
                            builder.append(((value ushr 6 and 3) + 48).toChar())
                            builder.append(((value ushr 3 and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        // Depth-first pre-order: a node is tested before its children, and an earlier child's
        // whole subtree before later siblings. Returns null when nothing matches.
        fun findFirstNode(node: m1.m_2, predicate: Function1<m1.m_2, Boolean>): m1.m_2? {
            // This search is top-down, we start with this node as a candidate and work our way down.
            if (predicate.invoke(node)) {
                return node
            }
            // forEach is inline, so the return inside the lambda leaves findFirstNode itself on
            // the first hit from any subtree.
            node.r().forEach { child ->
                findFirstNode(child, predicate)?.let {
                    return it
                }
            }
            return null
        }

        fun collectSemanticsChildren(node: m1.m_2, list: MutableList<q1.m_2>) {
            // Nodes where C() is false contribute nothing, and neither do their descendants.
            if (!node.C()) return
            val fakeNodes = mutableListOf<q1.f_2>()
            val children = node.r()
            for (i in children.indices) {
                val child = children[i]
                if (child.C()) {
                    fakeNodes.add(q1.f_2(node, child))
                }
            }
            // Sort with the first comparison strategy and fall back to the second one if it fails.
            val sortedFakeNodes: MutableList<q1.f_2> = try {
                // Q is a static field on q1.f_2 set before sorting, and it stays at whichever
                // value the last sort used. Each attempt sorts a new copy, so a sort that threw
                // partway leaves no half-reordered list for the retry.
                q1.f_2.Q = 1
                val sorted = fakeNodes.toMutableList()
                sorted.sort()
                sorted
            } catch (e: IllegalArgumentException) {
                q1.f_2.Q = 2
                val sorted = fakeNodes.toMutableList()
                sorted.sort()
                sorted
            }
            val sortedNodes = mutableListOf<m1.m_2>()
            for (i in sortedFakeNodes.indices) {
                sortedNodes.add(sortedFakeNodes[i].B)
            }
            for (i in sortedNodes.indices) {
                val sortedChild = sortedNodes[i]
                val semanticsInfo = bv.c_2.w(sortedChild)
                if (semanticsInfo != null) {
                    list.add(semanticsInfo)
                } else {
                    // Nodes without semantics are transparent, so their children are collected instead.
                    collectSemanticsChildren(sortedChild, list)
                }
            }
        }

        // First climbs S() to the topmost ancestor, then follows T links from it to the last
        // wrapper.
        fun findRootNode(coordinates: k1.n_2): k1.n_2 {
            var root: k1.n_2 = coordinates
            var parent: m1.d0_2? = coordinates.S()
            while (parent != null) {
                root = parent
                parent = parent.S()
            }
            // root differs from coordinates only after at least one S() step, and then it is a
            // d0_2. The cast fails only for a parentless non-d0_2 input, which is returned as is.
            val rootWrapper = root as? m1.d0_2 ?: return root
            // Climb to the outermost wrapper of the root.
            var outermost: m1.d0_2 = rootWrapper
            var next: m1.d0_2? = rootWrapper.T
            while (next != null) {
                outermost = next
                next = next.T
            }
            return outermost
        }

        // Tries v before w and takes A from whichever returned non-null. util.collections.K0 is
        // used only when both are null.
        fun findLayoutNode(m: m1.m_2): m1.d0_2 =
            (bv.c_2.v(m)
                ?: bv.c_2.w(m))?.A
                ?: util.collections.K0

        // Walks the view and then its ancestors while the parent is still a View. The lazy
        // sequence stops at the first owner tag, so the nearest owner wins; the result is null if
        // none is tagged.
        fun findViewModelStoreOwner(view: View): androidx.lifecycle.w0_2? {
            return generateSequence(view) { if (it.parent is View) it.parent as View else null }
                .mapNotNull { v ->
                    (v.getTag(R.id.view_tree_view_model_store_owner) as androidx.lifecycle.w0_2?)
                }
                .firstOrNull()
        }

        // The holder is stored on first access, so later calls for the same view return the same
        // instance.
        fun getPoolingContainerHolder(view: View): m3.b_2 =
            view.getTag(R.id.pooling_container_listener_holder_tag) as m3.b_2?
                ?: m3.b_2().also {
                    view.setTag(R.id.pooling_container_listener_holder_tag, it)
                }

        fun infiniteRepeatableSpec(animation: s.u_2<Any?>): s.d0_2<Any?> =
            s.d0_2<Any?>(animation, 1, 0)

        // Computes the inverse from twelve 2x2 minors (b00 to b05 from the first eight entries,
        // b06 to b11 from the last eight) and writes it into other. Every input is read into
        // locals first, so other may be the same array as matrix.
        fun invertTo(matrix: FloatArray, other: FloatArray): Boolean {
            val a00 = matrix[0]
            val a01 = matrix[1]
            val a02 = matrix[2]
            val a03 = matrix[3]
            val a10 = matrix[4]
            val a11 = matrix[5]
            val a12 = matrix[6]
            val a13 = matrix[7]
            val a20 = matrix[8]
            val a21 = matrix[9]
            val a22 = matrix[10]
            val a23 = matrix[11]
            val a30 = matrix[12]
            val a31 = matrix[13]
            val a32 = matrix[14]
            val a33 = matrix[15]
            val b00 = a00 * a11 - a01 * a10
            val b01 = a00 * a12 - a02 * a10
            val b02 = a00 * a13 - a03 * a10
            val b03 = a01 * a12 - a02 * a11
            val b04 = a01 * a13 - a03 * a11
            val b05 = a02 * a13 - a03 * a12
            val b06 = a20 * a31 - a21 * a30
            val b07 = a20 * a32 - a22 * a30
            val b08 = a20 * a33 - a23 * a30
            val b09 = a21 * a32 - a22 * a31
            val b10 = a21 * a33 - a23 * a31
            val b11 = a22 * a33 - a23 * a32
            // Laplace expansion over complementary minors. For the identity, only b00 and b11 are
            // 1, so det = 1 and other receives the identity again.
            val det = b05 * b06 + (b03 * b08 + (b02 * b09 + (b00 * b11 - b01 * b10)) - b04 * b07)
            // Only an exact zero is rejected, and other is then left untouched. Nearly singular
            // matrices are still inverted, with very large entries.
            if (det == 0.0f) {
                return false
            }
            val invDet = 1.0f / det
            other[0] = (a13 * b09 + (a11 * b11 - a12 * b10)) * invDet
            other[1] = (a02 * b10 + -a01 * b11 - a03 * b09) * invDet
            other[2] = (a33 * b03 + (a31 * b05 - a32 * b04)) * invDet
            other[3] = (a22 * b04 + -a21 * b05 - a23 * b03) * invDet
            // The negated values are reused for other[4] and other[12], and negA30 for other[6]
            // and other[14].
            val negA10 = -a10
            other[4] = (a12 * b08 + negA10 * b11 - a13 * b07) * invDet
            other[5] = (a03 * b07 + (b11 * a00 - a02 * b08)) * invDet
            val negA30 = -a30
            other[6] = (a32 * b02 + negA30 * b05 - a33 * b01) * invDet
            other[7] = (a23 * b01 + (b05 * a20 - a22 * b02)) * invDet
            other[8] = (a13 * b06 + (a10 * b10 - a11 * b08)) * invDet
            other[9] = (b08 * a01 + -a00 * b10 - a03 * b06) * invDet
            other[10] = (a33 * b00 + (a30 * b04 - a31 * b02)) * invDet
            other[11] = (b02 * a21 + -a20 * b04 - a23 * b00) * invDet
            other[12] = (a11 * b07 + negA10 * b09 - a12 * b06) * invDet
            other[13] = (a02 * b06 + (a00 * b09 - a01 * b07)) * invDet
            other[14] = (a31 * b01 + negA30 * b03 - a32 * b00) * invDet
            other[15] = (a22 * b00 + (a20 * b03 - a21 * b01)) * invDet
            return true
        }

        // A code of 0 counts as success and every other value as failure.
        fun isSuccessful(result: fd.f_2): Boolean = result.a == 0

        // init runs on config before the spec is built from it, so every keyframe must be added
        // inside init.
        fun buildKeyframesSpec(init: Function1<s.i0_2.b_2<Any?>, Unit>): s.i0_2<Any?> {
            val config = s.i0_2.b_2<Any?>()
            init.invoke(config)
            return s.i0_2<Any?>(config)
        }

        // Takes the hint of the nearest ancestor that provides one when the editor has none.
        fun applyParentHint(view: View, info: EditorInfo, connection: InputConnection?) {
            // The nearest o1_2 ancestor ends the search and its a() is used as returned, even when
            // null. The loop also stops at the first non-View parent, such as the view root.
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    if (parent is androidx.appcompat.widget.o1_2) {
                        info.hintText = parent.a()
                        return
                    }
                    parent = parent.parent
                }
            }
        }

        // Each upper limb xx[5+i] stands for xx[5+i]·2^160, which is congruent to xx[5+i]·(2^31 +
        // 1), so it is added to limb i both as is and shifted left by 31. For example, xx[5] = 1
        // with all others 0 gives z[0] = 0x80000001. Each sum stays below 2^64, and the last
        // carry, at most about 2^31, goes to fieldReduce32.
        fun fieldReduce(xx: IntArray, z: IntArray) {
            val xx5 = xx[5].toLong() and 0xffffffffL
            val xx6 = xx[6].toLong() and 0xffffffffL
            val xx7 = xx[7].toLong() and 0xffffffffL
            val xx8 = xx[8].toLong() and 0xffffffffL
            val xx9 = xx[9].toLong() and 0xffffffffL
            val c0 = (xx[0].toLong() and 0xffffffffL) + xx5 + (xx5 shl 31) + 0L
            z[0] = c0.toInt()
            val c1 = (xx[1].toLong() and 0xffffffffL) + xx6 + (xx6 shl 31) + (c0 ushr 32)
            z[1] = c1.toInt()
            val c2 = (xx[2].toLong() and 0xffffffffL) + xx7 + (xx7 shl 31) + (c1 ushr 32)
            z[2] = c2.toInt()
            val c3 = (xx[3].toLong() and 0xffffffffL) + xx8 + (xx8 shl 31) + (c2 ushr 32)
            z[3] = c3.toInt()
            val c4 = (0xffffffffL and xx[4].toLong()) + xx9 + (xx9 shl 31) + (c3 ushr 32)
            z[4] = c4.toInt()
            fieldReduce32(z, (c4 ushr 32).toInt())
        }

        // J0 fills the ten-limb scratch array from x, which fieldReduce then folds into z.
        fun fieldSquare(x: IntArray, z: IntArray) {
            val tt = IntArray(10)
            android.support.v4.media.c_2.J0(x, tt)
            fieldReduce(tt, z)
        }

        // remaining is checked only after the first reduction, so a count of 0 or less still runs
        // one round. x is read into tt before z is written, so z may be the same array as x.
        fun fieldSquareN(count: Int, x: IntArray, z: IntArray) {
            var remaining = count
            val tt = IntArray(10)
            android.support.v4.media.c_2.J0(x, tt)
            while (true) {
                fieldReduce(tt, z)
                if (--remaining <= 0) {
                    return
                }
                android.support.v4.media.c_2.J0(z, tt)
            }
        }

        // A new scratch array on each call keeps concurrent calls from sharing intermediate limbs.
        fun fieldMultiply(x: IntArray, y: IntArray, z: IntArray) {
            val tt = IntArray(10)
            android.support.v4.media.c_2.v0(x, y, tt)
            fieldReduce(tt, z)
        }
    }
}
