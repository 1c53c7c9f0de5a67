/*
 * Serves as a multi-role callback whose role is picked by the integer a, with b and c holding
 * captured objects that each role casts back. As an insets listener, mode 0 sends insets to a
 * ViewPager's children and rewrites the result to the smallest values reported, and mode 1 applies
 * system-bar insets to a bottom sheet's padding and margins. As an image-load callback, b and g
 * hand the loaded drawable to an edit view or a bitmap callback. As a task listener, it
 * unregisters a completion source or opens the task's Uri for Firebase sign-in activities.
 */
package androidx.viewpager.widget

import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.s0_2
import androidx.core.view.ViewCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.n_2
import com.google.firebase.auth.internal.GenericIdpActivity
import com.google.firebase.auth.internal.RecaptchaActivity

import o3.d0_2
import o3.o2_2
import o3.x2_2

import p0.w1_2

import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView

/**
 * Only a selects the branch, whichever interface method is called, and each branch casts b and c
 * to the types it expects; a mismatch throws ClassCastException.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : d0_2, l8.a_2, OnCompleteListener<Any?> {

    /**
     * The Rect is allocated once and reused as scratch space on every insets dispatch.
     */
    constructor(viewPager: ViewPager) : this(0, Rect(), viewPager)

    constructor(callback: w1_2, padding: n_2) : this(1, callback, padding)

    override fun a(view: View, insets: x2_2): x2_2 {
        when (a) {
            0 -> {
                // Children are visited only when result.a.n() returns false; otherwise the pager's
                // own result is returned unchanged.
                var result = ViewCompat.onApplyWindowInsets(view, insets)
                if (!result.a.n()) {
                    val rect = b as Rect
                    // Each side is seeded from the pager's own result, so the minima below can
                    // only shrink it. Example: a pager value of 48 and child values of 48 and 0
                    // give 0.
                    rect.left = result.b()
                    rect.top = result.d()
                    rect.right = result.c()
                    rect.bottom = result.a()
                    val group: ViewGroup = c as ViewPager
                    val childCount = group.childCount
                    // Keeps the smallest inset the children report on each side
                    for (index in 0 until childCount) {
                        // Each child receives the same full insets, not what earlier children left
                        // over.
                        val childInsets = ViewCompat.dispatchApplyWindowInsets(group.getChildAt(index), result)
                        rect.left = Math.min(childInsets.b(), rect.left)
                        rect.top = Math.min(childInsets.d(), rect.top)
                        rect.right = Math.min(childInsets.c(), rect.right)
                        rect.bottom = Math.min(childInsets.a(), rect.bottom)
                    }
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    // The returned insets copy the pager result with the four minima substituted
                    // through the builder.
                    val builder = s0_2(result)
                    val combined = g3.f_2.b(left, top, right, bottom)
                    (builder.b as o2_2).g(combined)
                    result = builder.E()
                }
                return result
            }
            else -> {
                val callback = b as w1_2
                val padding = c as n_2
                val start = padding.a
                val impl = insets.a
                val systemBarInsets = impl.f(7)
                val gestureInsets = impl.f(32)
                (callback.c as BottomSheetBehavior<*>).w = systemBarInsets.b
                // isRtl decides which of the stored start and end paddings goes on the left and
                // which on the right.
                val isRtl = com.facebook.appevents.h_2.t(view)
                var paddingBottom = view.paddingBottom
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                val behavior = callback.c as BottomSheetBehavior<*>
                // The bottom padding changes only when o is set: it becomes insets.a() plus
                // padding.c, for example 24 and 16 give 40. Otherwise the view's current bottom
                // padding is kept.
                if (behavior.o) {
                    behavior.v = insets.a()
                    paddingBottom = (callback.c as BottomSheetBehavior<*>).v + padding.c
                }
                val paddingBehavior = callback.c as BottomSheetBehavior<*>
                val end = padding.b
                val insetLeft = systemBarInsets.a
                if (paddingBehavior.p) {
                    // Left-to-right uses start here and end on the right, and right-to-left swaps
                    // them. Each side also adds its inset. Example: start 8, inset 0, LTR gives 8.
                    paddingLeft = (if (isRtl) end else start) + insetLeft
                }
                val insetRight = systemBarInsets.c
                if (paddingBehavior.q) {
                    paddingRight = (if (!isRtl) end else start) + insetRight
                }
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                val marginBehavior = callback.c as BottomSheetBehavior<*>
                // The layout params are reassigned only when a margin really changed, because
                // setting them requests a new layout.
                var marginsChanged = false
                if (marginBehavior.s && layoutParams.leftMargin != insetLeft) {
                    layoutParams.leftMargin = insetLeft
                    marginsChanged = true
                }
                if (marginBehavior.t && layoutParams.rightMargin != insetRight) {
                    layoutParams.rightMargin = insetRight
                    marginsChanged = true
                }
                // A changed top margin reassigns the params on its own path, which also carries
                // any left or right change made above.
                if (marginBehavior.u && layoutParams.topMargin != systemBarInsets.b) {
                    layoutParams.topMargin = systemBarInsets.b
                    view.layoutParams = layoutParams
                } else if (marginsChanged) {
                    view.layoutParams = layoutParams
                }
                // The top padding is always kept as it is.
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
                val useGestureInsets = callback.b
                if (useGestureInsets) {
                    (callback.c as BottomSheetBehavior<*>).m = gestureInsets.d
                }
                val updatedBehavior = callback.c as BottomSheetBehavior<*>
                // J runs only when o is set or gesture insets were applied.
                if (updatedBehavior.o || useGestureInsets) {
                    updatedBehavior.J()
                }
                // The original insets are returned unchanged.
                return insets
            }
        }
    }

    override fun b(drawable: Drawable?) {
        when (a) {
            0 -> {
                // Mode 0 puts the drawable into both the view's background and the transparent
                // ImageView, then passes that ImageView with c to ra.d_2.n0.
                val backgroundView = b as EditBackgroundView
                backgroundView.applyBackground(drawable)
                val binding = backgroundView.binding
                (binding.transparentBackground as ImageView).setImageDrawable(drawable)
                val transparentBackground = binding.transparentBackground as ImageView
                ra.d_2.n0(transparentBackground, c as ar.i_2)
                return
            }
            else -> {
                val callback = c as ql.k_2
                // The drawable must be a BitmapDrawable. An immutable ARGB_8888 copy is passed on,
                // so the callback never holds the drawable's own bitmap.
                callback.invoke((drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false))
                return
            }
        }
    }

    /**
     * No work in any mode.
     */
    override fun c(drawable: Drawable?) {
    }

    /**
     * In mode 0 the failure is ignored. Otherwise the callback receives null in place of a bitmap.
     */
    override fun g(drawable: Drawable?) {
        when (a) {
            0 -> {
            }
            else -> {
                (b as ql.k_2).invoke(null)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (a) {
            0 -> {
                val owner = b as wd.d_2
                val source = c as TaskCompletionSource<*>
                // The completed source is removed from owner.e while holding owner.f's monitor.
                synchronized(owner.f) {
                    owner.e.remove(source)
                }
                return
            }
            1 -> {
                val activity = b as GenericIdpActivity
                val appId = c as String
                val intent = Intent("android.intent.action.VIEW")
                // When no activity handles a bare VIEW intent, the flow ends through zze with the
                // app id and null.
                if (activity.packageManager.resolveActivity(intent, 0) != null) {
                    val services: List<ResolveInfo>? = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    // If a Custom Tabs service exists, the task's Uri opens in a custom tab.
                    // Otherwise a browser VIEW intent tagged with the app id is started.
                    if (services != null && !services.isEmpty()) {
                        // Unlike the reCAPTCHA branch, no launch flags are added to the custom tab
                        // intent here.
                        o.h_2().a().r(activity, task.result as Uri?)
                    } else {
                        val viewIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        viewIntent.putExtra("com.android.browser.application_id", appId)
                        // FLAG_ACTIVITY_NO_HISTORY and FLAG_ACTIVITY_NEW_TASK
                        viewIntent.addFlags(1073741824)
                        viewIntent.addFlags(268435456)
                        activity.startActivity(viewIntent)
                    }
                } else {
                    activity.zze(appId, null)
                }
                return
            }
            else -> {
                // This follows the same flow as mode 1 for RecaptchaActivity, except that the
                // custom tab intent also gets the two launch flags before it opens.
                val activity = b as RecaptchaActivity
                val appId = c as String
                val intent = Intent("android.intent.action.VIEW")
                if (activity.packageManager.resolveActivity(intent, 0) != null) {
                    val services: List<ResolveInfo>? = activity.packageManager
                        .queryIntentServices(Intent("android.support.customtabs.action.CustomTabsService"), 0)
                    if (services != null && !services.isEmpty()) {
                        val customTabs = o.h_2().a()
                        // FLAG_ACTIVITY_NO_HISTORY and FLAG_ACTIVITY_NEW_TASK
                        (customTabs.b as Intent).addFlags(1073741824)
                        (customTabs.b as Intent).addFlags(268435456)
                        customTabs.r(activity, task.result as Uri?)
                    } else {
                        val viewIntent = Intent("android.intent.action.VIEW", task.result as Uri?)
                        viewIntent.putExtra("com.android.browser.application_id", appId)
                        viewIntent.addFlags(1073741824)
                        viewIntent.addFlags(268435456)
                        activity.startActivity(viewIntent)
                    }
                } else {
                    activity.zze(appId, null)
                }
                return
            }
        }
    }
}
