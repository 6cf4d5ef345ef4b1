/*
 * Keeps an integer kind and three untyped slots (primary, secondary, tertiary), with each
 * constructor setting kind and filling the slots for one role. Each method casts the slots to the
 * types its role expects. The roles include reading styled attributes from a TypedArray, building
 * and showing a spinning progress dialog, looking up ViewModels in a store, posting lifecycle
 * events through a Handler, measuring layout widgets, reading and writing system id rows,
 * validating builder fields, assembling a consent request, and applying storage write/clear
 * actions from JSON. A method called on an instance whose slots hold other types fails at its
 * casts. Some methods also replace slot contents: a cached TypedValue, the pending dispatch
 * runnable, and video callbacks and controller.
 */
package app.widget

import android.app.ActionBar
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.DisplayCutout
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.farannvp.masterpro.org.R
import com.google.android.gms.internal.ads.cb0
import com.google.android.gms.internal.ads.cs0
import com.google.android.gms.internal.ads.f1_2
import com.google.android.gms.internal.ads.ir
import com.google.android.gms.internal.ads.ml
import com.google.android.gms.internal.ads.qf
import com.google.android.gms.internal.ads.vs

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

import org.json.JSONObject

import p4.y1
import p4.y2_2
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Implements many interfaces at once. Each override reads only the slot its role uses, so an
 * instance gives meaningful answers only for the overrides that match how it was constructed.
 */
class CompositeHolder : e.c_2, r0.k_2, q0.g_2, v1.c_2, o2.a_2, app.ads.LoadListener, u4.c_2, t5.p0_2, t5.m0_2 {

    /**
     * Role selector. Constructors set it to 3, 4, 5, 6, 7, 9, 10, 13, 14, 15, 23 or 25, or to a
     * caller-supplied value. setupDialog, showDialog and dismissDialog branch on 16 versus any
     * other value, and toString branches on 5.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Kinds 19 and 20 leave all slots null. Kind 21 gives primary a fresh non-null object, which
     * setVideoLifecycleCallbacks and setVideoController need as the lock they synchronize on. Any
     * other kind gets two immutable empty lists, which throw if anything is added to them.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
            }
            20 -> {
            }
            21 -> {
                primary = Any()
            }
            else -> {
                primary = Collections.emptyList<Any?>()
                secondary = Collections.emptyList<Any?>()
            }
        }
    }

    /**
     * Kinds 16 and 18 build the progress dialog. Every other kind looks up two ActionBar methods
     * by reflection and falls back to locating the up-indicator image view if either lookup fails.
     */
    constructor(activity: Activity, kind: Int) {
        this.kind = kind
        if (kind != 16) {
            if (kind != 18) {
                try {
                    // getDeclaredMethod finds only methods declared on ActionBar itself. If the
                    // first lookup throws, both slots stay null; if only the second throws,
                    // primary keeps its Method and secondary stays null.
                    primary = ActionBar::class.java.getDeclaredMethod(
                        "setHomeAsUpIndicator", Drawable::class.java
                    )
                    secondary = ActionBar::class.java.getDeclaredMethod(
                        "setHomeActionContentDescription", Int::class.javaPrimitiveType
                    )
                } catch (ex: NoSuchMethodException) {
                    // Fall back to the ImageView next to the home view
                    val home = activity.findViewById<View?>(android.R.id.home)
                    // If the home view is absent, tertiary stays null.
                    if (home != null) {
                        val parent = home.parent as ViewGroup
                        // The fallback applies only when the home view's parent has exactly two
                        // children.
                        if (parent.childCount == 2) {
                            var first = parent.getChildAt(0)
                            val second = parent.getChildAt(1)
                            // This picks whichever child is not the home view. With children
                            // [home, image] it takes index 1; with [image, home] it keeps index 0.
                            if (first.id == android.R.id.home) {
                                first = second
                            }
                            // Any non-ImageView sibling is ignored, leaving tertiary null.
                            if (first is ImageView) {
                                tertiary = first
                            }
                        }
                    }
                }
            } else {
                setupDialog(activity)
            }
        } else {
            setupDialog(activity)
        }
    }

    /**
     * Kind 4 backs every attribute getter below: the context goes in primary and the TypedArray in
     * secondary. tertiary stays null until getFontAttr caches a TypedValue there.
     */
    constructor(context: Context, typedArray: TypedArray) {
        kind = 4
        primary = context
        secondary = typedArray
    }

    /**
     * Kind 3 is used by findLastKnownLocation, which reads the LocationManager from secondary.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 3
        tertiary = e.y0_2()
        primary = context
        secondary = locationManager
    }

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this constructor must
     * run on a thread that has one. postDispatchRunnable posts to that queue.
     */
    constructor(provider: androidx.lifecycle.LifecycleOwner) {
        kind = 9
        primary = androidx.lifecycle.LifecycleRegistry(provider)
        secondary = Handler()
    }

    /**
     * Kind 10 backs getOrCreateViewModel. The factory may be null here, but that method casts it
     * to non-null before use.
     */
    constructor(
        store: androidx.lifecycle.ViewModelStore,
        factory: androidx.lifecycle.ViewModelProvider.Factory?,
        defaultCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
    ) {
        kind = 10
        primary = store
        secondary = factory
        tertiary = defaultCreationExtras
    }

    constructor(store: androidx.lifecycle.ViewModelStore, factory: ml) : this(store, factory, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE)

    constructor(store: androidx.lifecycle.ViewModelStore, factory: ml, i: Int) : this(store, factory)

    /**
     * Uses the owner's default creation extras when it provides them; otherwise it uses the empty
     * extras.
     */
    constructor(owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.viewmodel.InitializerViewModelFactory) : this(
        owner.viewModelStore,
        factory,
        if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE
    )

    constructor(source: qf, context: Context, uri: Uri) {
        kind = 23
        primary = source
        secondary = context
        tertiary = uri
    }

    /**
     * The first argument goes to tertiary, not primary. The next two fill primary and secondary.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        tertiary = third
        primary = first
        secondary = second
    }

    /**
     * Same as the previous constructor but in slot order. The unread trailing Int only gives this
     * overload a signature distinct from the four-argument one.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, i: Int) {
        this.kind = kind
        primary = first
        secondary = second
        tertiary = third
    }

    /**
     * Kind 7 holds a runnable in primary, a copy-on-write list in secondary and a hash map in
     * tertiary.
     */
    constructor(runnable: Runnable) {
        kind = 7
        secondary = CopyOnWriteArrayList<Any?>()
        tertiary = HashMap<Any?, Any?>()
        primary = runnable
    }

    constructor(name: String, first: i5.b_2, second: h8.d_2) {
        kind = 25
        tertiary = name
        primary = first
        secondary = second
    }

    /**
     * Kind 14: execute2 hands work to the wrapper in primary, a() hands out the object in
     * tertiary, and secondary is a main-thread Handler.
     */
    constructor(executor: Executor) {
        kind = 14
        secondary = Handler(Looper.getMainLooper())
        tertiary = o2.b_2(0, this)
        primary = m2.i_2(executor)
    }

    /**
     * Kind 15 is the role storeCallbackArgs serves. It writes into the holder in primary and
     * returns the cache in tertiary.
     */
    constructor(cache: p2.e0_2) {
        kind = 15
        primary = c3.b_2()
        tertiary = cache
    }

    /**
     * Kind 13: insertSystemIdInfo uses the helper in secondary, and deleteByWorkSpecId uses the
     * one in tertiary. Both helpers are built against the same database object that is stored in
     * primary.
     */
    constructor(database: r1.p_2) {
        kind = 13
        primary = database
        secondary = l2.b_2(this, database, 2)
        tertiary = l2.h_2(this, database, 2)
    }

    /**
     * Kind 5 leaves primary null, so toString prints "[ ] null" until primary is assigned.
     */
    constructor(third: t.g_2, second: t.g_2) {
        kind = 5
        tertiary = third
        secondary = second
    }

    /**
     * Kind 6: collectDependentWidgets fills the list in primary, measureWidget reuses the measure
     * object in secondary, and applyLayoutParams relayouts the container in tertiary.
     */
    constructor(container: v.e_2) {
        kind = 6
        primary = ArrayList<Any?>()
        secondary = w.b_2()
        tertiary = container
    }

    override fun g(): Any? {
        return null
    }

    /**
     * Stores both arguments on the shared holder in primary, overwriting earlier values, and
     * returns whatever tertiary holds.
     */
    fun storeCallbackArgs(
        result: Any?,
        call: Any?
    ): Any? {
        val holder = primary as c3.b_2
        holder.r = result
        holder.s = call
        return tertiary
    }

    /**
     * Returns the supplied default when the attribute at index i is absent.
     */
    fun getBooleanAttr(i: Int, `object`: Boolean): Boolean {
        return (secondary as TypedArray).getBoolean(i, `object`)
    }

    companion object {
        /**
         * Shared by every instance; it is not assigned anywhere here.
         */
        @JvmField
        var asterix: CompositeHolder? = null

        /**
         * Passes the caller's value as the default style attribute and 0 as the default style
         * resource. The caller must call recycleAttrs when done.
         */
        @JvmStatic
        fun obtainStyled(
            context: Context,
            attrs: AttributeSet?,
            styleable: IntArray,
            invisibleToUserQuestion: Int
        ): CompositeHolder {
            return CompositeHolder(
                context,
                context.obtainStyledAttributes(attrs, styleable, invisibleToUserQuestion, 0)
            )
        }
    }

    /**
     * No attribute getter may be called after this, because the recycled TypedArray cannot be read
     * again.
     */
    fun recycleAttrs() {
        (secondary as TypedArray).recycle()
    }

    fun hasAttr(i: Int): Boolean {
        return (secondary as TypedArray).hasValue(i)
    }

    fun getTextAttr(i: Int): CharSequence? {
        return (secondary as TypedArray).getText(i)
    }

    /**
     * A resource reference is loaded through ResourceLoader. An inline value whose resource id
     * reads as 0 falls through to the TypedArray's own getDrawable. An absent attribute also falls
     * through and yields null.
     */
    fun getDrawableAttr(i: Int): Drawable? {
        if (hasAttr(i)) {
            val resourceId = (secondary as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                return app.common.ResourceLoader.getDrawable(primary as Context, resourceId)
            }
        }
        return (secondary as TypedArray).getDrawable(i)
    }

    fun getIntAttr(i: Int, `object`: Int): Int {
        return (secondary as TypedArray).getInt(i, `object`)
    }

    fun getResourceIdAttr(i: Int, `object`: Int): Int {
        return (secondary as TypedArray).getResourceId(i, `object`)
    }

    fun getStringAttr(i: Int): String? {
        return (secondary as TypedArray).getString(i)
    }

    /**
     * Works like getDrawableAttr, except it also falls back to the TypedArray when the helper
     * returns null for a nonzero id.
     */
    fun getColorStateListAttr(i: Int): ColorStateList? {
        if (hasAttr(i)) {
            val resourceId = (secondary as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val colorStateList = d0.i_2.c(primary as Context, resourceId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return (secondary as TypedArray).getColorStateList(i)
    }

    /**
     * Unlike getDrawableAttr, this returns null rather than falling back when there is no resource
     * id. The lookup runs while holding the manager's lock, so concurrent callers are serialized
     * on the shared manager instance.
     */
    fun getAnimatedDrawableAttr(i: Int): Drawable? {
        if (hasAttr(i)) {
            val resourceId = (secondary as TypedArray).getResourceId(i, 0)
            if (resourceId != 0) {
                val manager = k.w_2.a()
                val context = primary as Context
                val drawable: Drawable? = synchronized(manager) {
                    manager.a.g(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no font resource id or the context is restricted.
     */
    fun getFontAttr(
        attrs: Int,
        fontCacheStyle: Int,
        callback: k.x0_2?
    ): Typeface? {
        val id = (secondary as TypedArray).getResourceId(attrs, 0)
        if (id == 0) {
            return null
        }
        // Creates the scratch TypedValue lazily and keeps it in tertiary, so later font reads
        // reuse the same object.
        if (tertiary as TypedValue? == null) {
            tertiary = TypedValue()
        }
        val context = primary as Context
        val value = tertiary as TypedValue
        return if (!context.isRestricted) {
            e0.q_2.c(context, id, value, fontCacheStyle, callback, true, false)
        } else {
            null
        }
    }

    fun getDimensionPixelOffsetAttr(i: Int, `object`: Int): Int {
        return (secondary as TypedArray).getDimensionPixelOffset(i, `object`)
    }

    fun getDimensionPixelSizeAttr(i: Int, `object`: Int): Int {
        return (secondary as TypedArray).getDimensionPixelSize(i, `object`)
    }

    override fun n(): Context {
        return (primary as Toolbar).context
    }

    /**
     * An id of 0 means "use the CharSequence stored in tertiary" rather than a string resource.
     */
    override fun l(resourceId: Int) {
        if (resourceId == 0) {
            (primary as Toolbar).setNavigationContentDescription(tertiary as CharSequence?)
        } else {
            (primary as Toolbar).setNavigationContentDescription(resourceId)
        }
    }

    /**
     * Both branches put the spinning ImageView in tertiary, its RotateAnimation in secondary and
     * the dialog in primary, which is what showDialog and dismissDialog read.
     */
    fun setupDialog(activity: Activity) {
        when (kind) {
            16 -> {
                primary = com.syrorix.app.ui.BaseDialog(activity)
                (primary as com.syrorix.app.ui.BaseDialog).setContentView(R.layout.dialog_boost_time)
                // The font is applied only in the "fa" branch below.
                val b = e0.q_2.b(activity, R.font.iranian_sans)

                val dbt_title = (primary as com.syrorix.app.ui.BaseDialog).findViewById<TextView?>(R.id.dbt_title)
                val dbt_description = (primary as com.syrorix.app.ui.BaseDialog).findViewById<TextView?>(R.id.dbt_description)
                // findViewById may return null here; showDialog later requires tertiary to be
                // non-null.
                tertiary = (primary as com.syrorix.app.ui.BaseDialog).findViewById<ImageView?>(R.id.dbt_iv_process)
                // Pivot type 1 with 0.5 on both axes spins the image about its own centre. Kind 16
                // turns clockwise from 0 to 359 degrees.
                val rotateAnimation = RotateAnimation(
                    0.0f, 359.0f, 1, 0.5f, 1, 0.5f
                )
                secondary = rotateAnimation
                (secondary as RotateAnimation).apply {
                    duration = 1300
                    // -1 repeats the animation without end, so dismissDialog must clear it. Each
                    // turn takes 1300 ms at constant speed.
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                }
                // Only an exact stored value of "fa" selects the first set of texts. A missing
                // setting defaults to "en", and it and any other value get the English texts.
                if (app.settings.Prefs.getString(
                        "app_language",
                        "en"
                    ) == "fa"
                ) {
                    if (dbt_title != null) {
                        dbt_title.text = "\u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f (\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0627 \u0646\u0628\u0646\u062f\u06cc\u062f )"
                        dbt_title.typeface = b
                    }
                    if (dbt_description != null) {
                        dbt_description.text = "\u062f\u0631\u062d\u0627\u0644 \u0646\u0645\u0627\u06cc\u0634 \u0648\u06cc\u062f\u06cc\u0648 ... \u062f\u0631\u0635\u0648\u0631\u062a \u0628\u0633\u062a\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u062a\u0627\u06cc\u0645 \u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0627\u0641\u0632\u0627\u06cc\u0634 \u067e\u06cc\u062f\u0627 \u0646\u0645\u06cc\u06a9\u0646\u062f."
                        dbt_description.typeface = b
                    }
                } else {
                    if (dbt_title != null) {
                        dbt_title.text = "Please Wait (do not close the program)"
                    }
                    if (dbt_description != null) {
                        dbt_description.text =
                            "Showing the video\u2026 If you close the video, your connection time will not increase"
                    }
                }
            }
            else -> {
                val builder =
                    AlertDialog.Builder(activity, R.style.Theme_dvpn_ProcessDialog)
                val inflate: View = activity.layoutInflater
                    .inflate(R.layout.dialog_process, null)
                tertiary = inflate.findViewById<ImageView?>(R.id.dp_iv_process)
                // This branch spins the other way, from 0 to -358 degrees, at the same speed and
                // pivot.
                val rotateAnimation = RotateAnimation(
                    0.0f, -358.0f, 1, 0.5f, 1, 0.5f
                )
                secondary = rotateAnimation
                (secondary as RotateAnimation).apply {
                    duration = 1300
                    repeatCount = -1
                    interpolator = LinearInterpolator()
                }
                builder.setView(inflate)
                // The dialog cannot be cancelled by back or outside touch, so only dismissDialog
                // closes it.
                builder.setCancelable(false)
                primary = builder.create()
            }
        }
    }

    /**
     * Requires setupDialog to have filled the slots, which the Activity constructor does only for
     * kinds 16 and 18. The endless rotation is attached to the image before the dialog is shown.
     */
    fun showDialog() {
        when (kind) {
            16 -> {
                (tertiary as ImageView).setAnimation(secondary as RotateAnimation)
                (primary as com.syrorix.app.ui.BaseDialog).show()
            }
            else -> {
                (tertiary as ImageView).setAnimation(secondary as RotateAnimation)
                (primary as AlertDialog).show()
            }
        }
    }

    /**
     * The animation is cleared only when one was stored, and then the dialog is dismissed in
     * either branch.
     */
    fun dismissDialog() {
        when (kind) {
            16 -> {
                if (secondary as RotateAnimation? != null) {
                    (tertiary as ImageView).clearAnimation()
                }
                (primary as com.syrorix.app.ui.BaseDialog).dismiss()
            }
            else -> {
                if (secondary as RotateAnimation? != null) {
                    (tertiary as ImageView).clearAnimation()
                }
                (primary as AlertDialog).dismiss()
            }
        }
    }

    /**
     * A null runnable throws at the non-null assertion before reaching the wrapper in primary.
     */
    fun execute2(runnable: Runnable?) {
        (primary as m2.i_2).execute(runnable!!)
    }

    override fun a(): Executor? {
        return tertiary as Executor?
    }

    /**
     * Calls b() on primary, then secondary, then tertiary, in that order, and combines the three
     * results into one object.
     */
    override fun b(): Any {
        val consentData = (primary as t5.o0_2).b() as t5.e_2
        val second = (secondary as t5.v0_2).b()
        val third = (tertiary as t5.o0_2).b() as t5.k_2
        return t5.s0_2(consentData, second, third)
    }

    override fun d(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * Takes two fields from the configuration plus the name in primary and the file in secondary.
     * It also passes the same configuration to the factory in tertiary, so that factory's result
     * is wrapped inside this one.
     */
    override fun f(configuration: v1.b_2): v1.d_2 {
        return r1.s_2(
            configuration.a,
            primary as String?,
            secondary as File?,
            configuration.c.r,
            (tertiary as v1.c_2).f(configuration)
        )
    }

    override fun h(): Uri? {
        return primary as Uri?
    }

    override fun i(): Drawable? {
        return secondary as Drawable?
    }

    override fun k(): Uri? {
        return tertiary as Uri?
    }

    override fun j() {}

    /**
     * For kind 5 the output is the first nine entries of primary's y array between brackets,
     * followed by primary itself. For example, entries 0..8 produce "[ 0 1 2 3 4 5 6 7 8 ] "
     * followed by primary. With primary null it prints "[ ] null". Other kinds use the default
     * Object text.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> {
                val row = primary as t.i_2?
                var text = "[ "
                if (row != null) {
                    for (i in 0..<9) {
                        text = text + (primary as t.i_2).y[i] + " "
                    }
                }
                text + "] " + (primary as t.i_2?)
            }
            else -> super.toString()
        }
    }

    /**
     * Copies the widget's two dimension behaviours and its sizes into the measure object in
     * secondary, lets the measurer fill in results, and copies those back to the widget. The same
     * object is reused on every call, so fields from a previous widget are overwritten each time.
     */
    fun measureWidget(strategy: Int, widget: v.d_2, measurer: w.n_2): Boolean {
        val measure = secondary as w.b_2
        val dimensionBehaviour = widget.p0
        measure.a = dimensionBehaviour[0]
        measure.b = dimensionBehaviour[1]
        measure.c = widget.r()
        (secondary as w.b_2).d = widget.l()
        val current = secondary as w.b_2
        current.i = false
        current.j = strategy
        val horizontalMatch = current.a == 3
        val verticalMatch = current.b == 3
        // Both flags test the same ratio W, so both are true only when W > 0 and the matching
        // behaviour is 3.
        val horizontalUseRatio = horizontalMatch && widget.W > 0.0f
        val verticalUseRatio = verticalMatch && widget.W > 0.0f
        val matchConstraints = widget.t_3
        // A behaviour of 3 with a positive ratio and match mode 4 is measured as 1 instead. For
        // example, a=3, W=1.5 and t_3[0]=4 gives a=1; with t_3[0]=0, a stays 3.
        if (horizontalUseRatio && matchConstraints[0] == 4) {
            current.a = 1
        }
        if (verticalUseRatio && matchConstraints[1] == 4) {
            current.b = 1
        }
        measurer.b(widget, current)
        widget.P((secondary as w.b_2).e)
        widget.M((secondary as w.b_2).f)
        val measured = secondary as w.b_2
        widget.E = measured.h
        widget.J(measured.g)
        val result = secondary as w.b_2
        // Resets the strategy field so the shared object does not carry it into the next call. The
        // returned flag is whatever the measurer set in i after it was cleared above.
        result.j = 0
        return result.i
    }

    /**
     * The previous runnable is run synchronously first, so its event reaches the registry before
     * the new one. The new runnable is then placed at the front of the Handler queue, and tertiary
     * is updated so the next call can flush it.
     */
    fun postDispatchRunnable(event: androidx.lifecycle.Lifecycle.Event) {
        val previous = tertiary as androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable?
        previous?.run()
        val dispatchRunnable = androidx.lifecycle.ServiceLifecycleDispatcher.DispatchRunnable(primary as androidx.lifecycle.LifecycleRegistry, event)
        tertiary = dispatchRunnable
        (secondary as Handler).postAtFrontOfQueue(dispatchRunnable)
    }

    /**
     * Rebuilds the list from scratch on each call. A child is kept when either of its dimension
     * behaviours is 3, then the flag a on the container's s0 is set.
     */
    fun collectDependentWidgets(container: v.e_2) {
        (primary as ArrayList<Any?>).clear()
        val q0Size = container.q0.size
        for (i in 0..<q0Size) {
            val child = container.q0[i] as v.d_2
            val dimensionBehaviour = child.p0
            if (dimensionBehaviour[0] == 3 || dimensionBehaviour[1] == 3) {
                (primary as ArrayList<Any?>).add(child)
            }
        }
        container.s0.a = true
    }

    /**
     * b0 and c0 are zeroed while P and M run, then restored with negatives clamped to 0. For
     * example, b0 = -5 is restored as 0 and c0 = 12 as 12. The final relayout acts on the
     * container in tertiary, which need not be the one passed in.
     */
    fun applyLayoutParams(layoutParams: v.e_2, i: Int, layoutDir: Int, i2: Int) {
        val b0: Int = layoutParams.b0
        val c0: Int = layoutParams.c0
        layoutParams.b0 = 0
        layoutParams.c0 = 0
        layoutParams.P(layoutDir)
        layoutParams.M(i2)
        if (b0 < 0) {
            layoutParams.b0 = 0
        } else {
            layoutParams.b0 = b0
        }
        if (c0 < 0) {
            layoutParams.c0 = 0
        } else {
            layoutParams.c0 = c0
        }
        val root = tertiary as v.e_2
        root.t0 = i
        root.S()
    }

    /**
     * Rejects null immediately, so buildTransportContext never sees an explicitly set null
     * priority.
     */
    fun setPriority(u3Var: u3.d_2?) {
        if (u3Var == null) {
            throw NullPointerException("Null priority")
        }
        tertiary = u3Var
    }

    fun setBackendName(str: String?) {
        if (str == null) {
            throw NullPointerException("Null backendName")
        }
        primary = str
    }

    /**
     * Collects the name of each missing required field. With both unset the message is "Missing
     * required properties: backendName priority". secondary is optional and may stay null.
     */
    fun buildTransportContext(): x3.i_2 {
        var str: String? = ""
        if (primary == null) {
            str = " backendName"
        }
        if (tertiary == null) {
            str = "$str priority"
        }
        if (str!!.isEmpty()) {
            return x3.i_2(
                primary as String,
                secondary as ByteArray?,
                tertiary as u3.d_2
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * The insert runs between b() and c() on one side and f() on the other. h() is reached only if
     * the insert does not throw, while f() runs on every path through the finally block.
     */
    fun insertSystemIdInfo(systemId: l2.e_2) {
        (primary as r1.p_2).b()
        (primary as r1.p_2).c()
        try {
            @Suppress("UNCHECKED_CAST")
            (secondary as r1.b_2<l2.e_2>).e(systemId)
            (primary as r1.p_2).h()
        } finally {
            (primary as r1.p_2).f()
        }
    }

    /**
     * Binds argument 1 from the pooled statement in tertiary, using f(1) for a null id or h(id, 1)
     * otherwise. It then executes the statement inside the same b/c…h/f sequence as
     * insertSystemIdInfo. The statement is returned to tertiary in the finally block even when
     * execution throws.
     */
    fun deleteByWorkSpecId(workSpecId: String?) {
        (primary as r1.p_2).b()
        val acquire = (tertiary as r1.t_2).a()
        if (workSpecId == null) {
            acquire.f(1)
        } else {
            acquire.h(workSpecId, 1)
        }
        (primary as r1.p_2).c()
        try {
            acquire.l()
            (primary as r1.p_2).h()
        } finally {
            (primary as r1.p_2).f()
            (tertiary as r1.t_2).c(acquire)
        }
    }

    /**
     * A null id is bound with h(1) rather than as a string. Only the first row is read, and null
     * is returned when the query yields none. The cursor is closed and the statement released in
     * finally on every path.
     */
    fun querySystemIdInfo(id: String?): l2.e_2? {
        val acquire: r1.r_2 = r1.r_2.c(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
            1
        )
        if (id == null) {
            acquire.h(1)
        } else {
            acquire.l(id, 1)
        }
        (primary as r1.p_2).b()
        val query =
            (primary as r1.p_2).g(acquire)
        var systemIdInfo: l2.e_2? = null
        try {
            val columnIndexOrThrow: Int =
                p9.y_2.j(query, "work_spec_id")
            val columnIndexOrThrow2: Int =
                p9.y_2.j(query, "system_id")
            if (query.moveToFirst()) {
                val string: String = query.getString(columnIndexOrThrow)
                val i: Int = query.getInt(columnIndexOrThrow2)
                systemIdInfo = l2.e_2(string, i)
            }
            return systemIdInfo
        } finally {
            query.close()
            acquire.m()
        }
    }

    /**
     * Each missing field adds its name to the message, so leaving only maxAllowedDelay unset
     * throws with " maxAllowedDelay" appended. All three must be set for the build to succeed.
     */
    fun buildEventConfig(): d4.c_2 {
        var str: String? = ""
        if (primary == null) {
            str = " delta"
        }
        if (secondary == null) {
            str = "$str maxAllowedDelay"
        }
        if (tertiary == null) {
            str = e.f_2.h(str, " flags")
        }
        if (str!!.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            return d4.c_2(
                (primary as Long?)!!.toLong(),
                (secondary as Long?)!!.toLong(), (tertiary as Set<d4.b_2?>?)!!
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    @Throws(t5.r0_2::class)
    fun buildConsentRequest(activity: Activity?, consentParams: d7.b_2): ir {
        // Caller-supplied debug settings are used as given. Otherwise defaults are made with s =
        // 0. The list checked is always empty, so only t5.w_2.q() decides r.
        val debugSettings = consentParams.c
        val debugSettings2: f1_2
        if (debugSettings == null) {
            val application: Context = primary as Application
            val emptyList: MutableList<String> = ArrayList()
            val applicationContext = application.applicationContext
            val booleanValue =
                t5.w_2.q() || emptyList.contains(t5.w_2.p(applicationContext))
            debugSettings2 = f1_2(0, 0)
            debugSettings2.r = booleanValue
            debugSettings2.s = 0
        } else {
            debugSettings2 = debugSettings
        }
        val buildInfo = ir()
        buildInfo.w = Collections.emptyMap()
        buildInfo.A = Collections.emptyList()
        var string = consentParams.b
        // When the parameters carry no application id, the manifest meta-data is read. If that is
        // also empty or missing, a t5.r0_2 with code 3 is thrown before anything else is filled
        // in.
        if (TextUtils.isEmpty(string)) {
            var bundle: BaseBundle? = null
            try {
                bundle = (primary as Application).packageManager
                    .getApplicationInfo(
                        (primary as Application).packageName,
                        PackageManager.GET_META_DATA
                    ).metaData
            } catch (unused: PackageManager.NameNotFoundException) {
            }
            if (bundle != null) {
                string = bundle.getString("com.google.android.gms.ads.APPLICATION_ID")
            }
            if (TextUtils.isEmpty(string)) {
                throw t5.r0_2(
                    "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">",
                    3
                )
            }
        }
        buildInfo.r = string
        // The advertising id is looked up only when consentParams.a is false. An IOException or
        // d5.g_2 is logged and leaves s unset rather than failing the request.
        if (!consentParams.a) {
            val loadId = secondary as r8.c_2
            var orNull: String?
            try {
                orNull = m4.b_2.a(loadId.s as Application).a
            } catch (e: IOException) {
                Log.d("UserMessagingPlatform", "Failed to get ad id.", e)
                orNull = null
            } catch (e: d5.g_2) {
                Log.d("UserMessagingPlatform", "Failed to get ad id.", e)
                orNull = null
            }
            if (orNull != null) {
                buildInfo.s = orNull
            }
        }
        val debugPreviewEnabled2: List<t5.s_2>
        // When debugging is off the list is empty. Otherwise s=1 adds the EEA override, s=2 the
        // non-EEA override, and any other value adds no override. PREVIEWING_DEBUG_MESSAGES is
        // always appended last, so s=2 gives [GEO_OVERRIDE_NON_EEA, PREVIEWING_DEBUG_MESSAGES].
        if (!debugSettings2.r) {
            debugPreviewEnabled2 = Collections.emptyList()
        } else {
            val previewFlags = ArrayList<t5.s_2>()
            when (debugSettings2.s) {
                1 -> previewFlags.add(t5.s_2.GEO_OVERRIDE_EEA)
                2 -> previewFlags.add(t5.s_2.GEO_OVERRIDE_NON_EEA)
            }
            previewFlags.add(t5.s_2.PREVIEWING_DEBUG_MESSAGES)
            debugPreviewEnabled2 = previewFlags
        }
        buildInfo.A = debugPreviewEnabled2
        buildInfo.w = (tertiary as t5.e_2).a()
        buildInfo.v = consentParams.a
        val i = Build.VERSION.SDK_INT
        buildInfo.u = Locale.getDefault().toLanguageTag()
        val deviceInfo = e0.d_2()
        deviceInfo.r_3 = 1
        deviceInfo.t = i
        deviceInfo.s = Build.MODEL
        deviceInfo.r_3 = 2
        buildInfo.t = deviceInfo
        val configuration = (primary as Application).resources.configuration
        (primary as Application).resources.configuration
        val debugScreenMetrics = j2.h_2(10)
        debugScreenMetrics.r = configuration.screenWidthDp
        debugScreenMetrics.s = configuration.screenHeightDp
        debugScreenMetrics.t = (primary as Application).resources.displayMetrics.density.toDouble()
        val cutoutList: List<t5.t_2>
        // Cutouts are read only on API 28 and above, and only when the activity's decor view has
        // root insets with a cutout. A null activity yields an empty list.
        if (i >= 28) {
            val window: Window? = activity?.window
            val view: View? = window?.decorView
            val insets: WindowInsets? = view?.rootWindowInsets
            val cutout: DisplayCutout? = insets?.displayCutout
            if (cutout != null) {
                r6.e_2.d(cutout)
                val cutoutRects = ArrayList<t5.t_2>()
                for (rect in cutout.boundingRects) {
                    // Each bounding rectangle is copied edge by edge: left to b, right to c, top
                    // to a and bottom to d.
                    if (rect != null) {
                        val displayCutout = t5.t_2()
                        displayCutout.b = rect.left
                        displayCutout.c = rect.right
                        displayCutout.a = rect.top
                        displayCutout.d = rect.bottom
                        cutoutRects.add(displayCutout)
                    }
                }
                cutoutList = cutoutRects
            } else {
                cutoutList = Collections.emptyList()
            }
        } else {
            cutoutList = Collections.emptyList()
        }
        debugScreenMetrics.u = cutoutList
        buildInfo.x = debugScreenMetrics
        val application2 = primary as Application
        var packageInfo: PackageInfo? = null
        try {
            // A NameNotFoundException leaves packageInfo null, and the version field is then left
            // unset.
            packageInfo =
                (primary as Application).packageManager
                    .getPackageInfo(application2.packageName, 0)
        } catch (unused2: PackageManager.NameNotFoundException) {
        }
        val appInfo = t5.r_2()
        appInfo.a = application2.packageName
        val loadLabel =
            (primary as Application)
                .packageManager
                .getApplicationLabel((primary as Application).applicationInfo)
        appInfo.b = if (loadLabel != null) loadLabel.toString() else null
        if (packageInfo != null) {
            appInfo.c =
                java.lang.Long.toString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode
                        .toLong()
                )
        }
        buildInfo.y = appInfo
        val general = m2.f_2(15)
        general.s = "2.1.0"
        buildInfo.z = general
        return buildInfo
    }

    override fun c(action: String, params: JSONObject): Boolean {
        // 65535 marks an unrecognised action, which makes the method return false. Both recognised
        // actions always return true.
        var c2 = 65535
        // Hash codes of "clear" and "write"
        val hashCode = action.hashCode()
        if (hashCode != 94746189) {
            if (hashCode == 113399775 && action == "write") {
                c2 = 0
            }
        } else if (action == "clear") {
            c2 = 1
        }
        if (c2 == 0) {
            val application = primary as Application
            val hashMap = HashMap<String?, SharedPreferences.Editor>()
            val keys = params.keys()
            while (keys.hasNext()) {
                val next = keys.next()
                val opt = params.opt(next)
                Log.d(
                    "UserMessagingPlatform", "Writing to storage: [$next] $opt"
                )
                // cs0.C maps the JSON key to a target naming a preferences file (r) and a key
                // within it (s). A null result falls through to the failure log.
                val target = cs0.C(application, next)
                if (target != null) {
                    val prefsName = target.r
                    // One editor is kept per preferences file, so all keys for a file are applied
                    // together by the loop below.
                    if (!hashMap.containsKey(prefsName)) {
                        hashMap[prefsName] =
                            application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
                    }
                    val editor = hashMap[prefsName]!!
                    if (opt is Int) {
                        editor.putInt(target.s, opt)
                        (secondary as t5.e_2).c.add(next)
                        // A successful store skips the failure log below. Only values typed Int,
                        // Long, Double, Float, Boolean or String are stored; any other type is
                        // logged as a failed write.
                        continue
                    } else if (opt is Long) {
                        editor.putLong(target.s, opt)
                        (secondary as t5.e_2).c.add(next)
                        continue
                    } else if (opt is Double) {
                        // Doubles are narrowed to float, so values beyond float precision are
                        // rounded when stored.
                        editor.putFloat(target.s, opt.toFloat())
                        (secondary as t5.e_2).c.add(next)
                        continue
                    } else if (opt is Float) {
                        editor.putFloat(target.s, opt)
                        (secondary as t5.e_2).c.add(next)
                        continue
                    } else if (opt is Boolean) {
                        editor.putBoolean(target.s, opt)
                        (secondary as t5.e_2).c.add(next)
                        continue
                    } else if (opt is String) {
                        editor.putString(target.s, opt)
                        (secondary as t5.e_2).c.add(next)
                        continue
                    }
                }
                val str = "UserMessagingPlatform"
                Log.d(str, "Failed writing key: ".plus(next))
            }
            val consentData = secondary as t5.e_2
            // Every key name written so far, across calls, is saved as one string set under
            // "written_values" before the per-file editors are applied.
            consentData.b.edit().putStringSet("written_values", consentData.c)
                .apply()
            for (next2 in hashMap.values) {
                next2.apply()
            }
            return true
        } else if (c2 == 1) {
            val jSONArray = params.optJSONArray("keys")
            // A missing or empty "keys" array logs the arguments and changes nothing.
            if (jSONArray != null && jSONArray.length() != 0) {
                // A set collapses duplicates and empty strings are skipped. For example, ["a", "",
                // "a"] clears "a" once and logs index 1.
                val mutableSetOf = HashSet<String>()
                val length = jSONArray.length()
                for (i2 in 0..<length) {
                    val optString = jSONArray.optString(i2)
                    if (TextUtils.isEmpty(optString)) {
                        Log.d(
                            "UserMessagingPlatform", "Action[clear]: empty key at index: $i2"
                        )
                    } else {
                        mutableSetOf.add(optString)
                    }
                }
                val application2 = primary as Application
                val hashMap2 = HashMap<String?, SharedPreferences.Editor>()
                for (str2 in mutableSetOf) {
                    val target2 = cs0.C(application2, str2)
                    if (target2 == null) {
                        Log.d(
                            "UserMessagingPlatform",
                            "clearKeys: unable to process key: ".plus(str2)
                        )
                    } else {
                        val prefsName2 = target2.r
                        if (!hashMap2.containsKey(prefsName2)) {
                            hashMap2[prefsName2] = application2
                                .getSharedPreferences(prefsName2, Context.MODE_PRIVATE)
                                .edit()
                        }
                        hashMap2[prefsName2]!!.remove(target2.s)
                    }
                }
                for (next3 in hashMap2.values) {
                    next3.apply()
                }
            } else {
                Log.d(
                    "UserMessagingPlatform",
                    "Action[clear]: wrong args.".plus(params.toString())
                )
            }
            return true
        }
        return false
    }

    /**
     * In both branches the view is hidden, the animation is cleared when spinAnimation is set,
     * and the dialog is dismissed. loaded picks between showing the ad and the runnable in secondary.
     */
    override fun onLoadResult(loaded: Boolean, ad: InterstitialAd?) {
        if (loaded) {
            (tertiary as app.dialogs.LoadingAnimator).logoView.visibility = View.GONE
            // The ad must be non-null whenever loaded is true. It is shown on the activity held in
            // primary.
            ad!!.show(primary as Activity?)
        } else {
            (tertiary as app.dialogs.LoadingAnimator).logoView.visibility = View.GONE
            (secondary as Runnable?)!!.run()
        }
        val dialogWrapper = tertiary as app.dialogs.LoadingAnimator
        if (dialogWrapper.spinAnimation != null) {
            dialogWrapper.logoView.clearAnimation()
        }
        dialogWrapper.dialog.dismiss()
    }

    /**
     * Runs the fallback runnable and then closes the loading dialog. Unlike onLoadResult, it does
     * not hide the logo view.
     */
    override fun retryLoad() {
        (secondary as Runnable?)!!.run()
        val dialogWrapper = tertiary as app.dialogs.LoadingAnimator
        if (dialogWrapper.spinAnimation != null) {
            dialogWrapper.logoView.clearAnimation()
        }
        dialogWrapper.dialog.dismiss()
    }

    /**
     * An existing entry is reused only if it is an instance of modelClass. A null or wrong-typed
     * entry is replaced, and the replaced entry gets clear().
     */
    fun getOrCreateViewModel(modelClass: Class<*>, key: String): androidx.lifecycle.ViewModel {
        val store = primary as androidx.lifecycle.ViewModelStore
        val existing = store.map.get(key)
        if (modelClass.isInstance(existing)) {
            return existing as androidx.lifecycle.ViewModel
        }
        // The extras are copied before the key is added, so the shared extras in tertiary are not
        // modified.
        val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(tertiary as androidx.lifecycle.viewmodel.CreationExtras)
        extras.map.put(androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        // A factory implementation that lacks the extras-taking method raises AbstractMethodError
        // at call time. In that case the factory falls back to create(modelClass).
        val created: androidx.lifecycle.ViewModel = try {
            (secondary as androidx.lifecycle.ViewModelProvider.Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (secondary as androidx.lifecycle.ViewModelProvider.Factory).create(modelClass)
        }
        val previous = (primary as androidx.lifecycle.ViewModelStore).map.put(key, created)
        previous?.clear()
        return created
    }

    /**
     * Returns null when the provider is disabled. A null provider trips the non-null assertion and
     * is caught below, as is any other exception such as a missing location permission; both are
     * logged and return null.
     */
    fun findLastKnownLocation(provider: String?): Location? {
        try {
            if ((secondary as LocationManager).isProviderEnabled(
                    provider!!
                )
            ) {
                return (secondary as LocationManager).getLastKnownLocation(
                    provider
                )
            }
        } catch (e: Exception) {
            Log.d(
                "TwilightManager", "Failed to get last known location", e
            )
        }
        return null
    }

    fun setVideoLifecycleCallbacks(videoLifecycleCallbacks: cb0?) {
        // Locks on primary, which setVideoController also uses. The callbacks are stored even when
        // no controller exists yet, so a controller set later receives them.
        synchronized(primary!!) {
            tertiary = videoLifecycleCallbacks
            val videoController = secondary as y1?
            if (videoController != null) {
                try {
                    // The callbacks are wrapped before being passed to the controller. A
                    // RemoteException from the controller is logged and does not propagate.
                    videoController.T2(y2_2(videoLifecycleCallbacks))
                } catch (e: RemoteException) {
                    vs.e("Unable to call setVideoLifecycleCallbacks on video controller.", e)
                }
            }
        }
    }

    /**
     * Stores the controller and then re-applies any stored callbacks to it. The nested call locks
     * the same monitor again, which works because JVM monitors are reentrant for the thread that
     * holds them.
     */
    fun setVideoController(controller: y1?) {
        synchronized(primary!!) {
            secondary = controller
            val callbacks = tertiary as cb0?
            if (callbacks != null) {
                setVideoLifecycleCallbacks(callbacks)
            }
        }
    }
}
