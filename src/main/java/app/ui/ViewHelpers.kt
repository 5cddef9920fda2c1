/*
 * Helpers that style and animate views: icon and link spans in TextViews, fades, progress and
 * marquee animations, backgrounds and icons chosen by value, snackbars and slide panels. Thin
 * wrappers route through core helpers: fadeOut and fadeOutFromVisible go through
 * fadeOutWithAction, animateProgress goes through animateProgressWithDuration, and both snackbar
 * display functions go through makeSnackbar. The slide helpers share the single animator a view
 * returns from animate(), so each one cancels it first and replaces its listener. slideOutToBottom
 * hides the layout with HideOnEndListener.
 */
package app.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Build
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.rensafen.tfc.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

/**
 * Formats the current text into the placeholder string, then turns that string's last character
 * into an ImageSpan of the icon, so the formatted text must not be empty. If the drawable can't be
 * loaded, the formatted text is still set, just without an image.
 */
fun appendIconSpan(view: TextView, @DrawableRes iconRes: Int, size: Int? = null) {
    view.also {
        // getString returns a plain String, so any spans already in the text, such as an earlier
        // icon, are dropped.
        it.text = it.context.getString(R.string.text_placeholder_single_image_span, it.text)
        val originalSpanned = SpannedString(it.text)
        val spannableString = SpannableString(originalSpanned)
        // Bounds start empty, so they are set before the span is built: size by size pixels if a
        // size is given, otherwise the drawable's intrinsic size.
        val drawable = ContextCompat.getDrawable(it.context, iconRes)?.also { drw ->
            size?.let { s ->
                drw.setBounds(0, 0, s, s)
            } ?: run {
                drw.setBounds(0, 0, drw.intrinsicWidth, drw.intrinsicHeight)
            }

            val span = run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // ALIGN_CENTER aligns the icon middle with middle bottom of text
                    ImageSpan(drw, ImageSpan.ALIGN_CENTER)
                } else {
                    // ALIGN_CENTER is only available from API level 29
                    ImageSpan(drw, ImageSpan.ALIGN_BASELINE)
                }
            }
            // Example: formatted text of length 6 gets the span over 5 to 6, which replaces only
            // the last character with the image.
            spannableString.setSpan(
                span, originalSpanned.length - 1, originalSpanned.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        it.text = spannableString
    }
}

fun appendVerifiedIcon(view: TextView) {
    appendIconSpan(view, R.drawable.ic_verified)
}

/**
 * Visibility is left alone, so the faded view keeps its space and still takes touches.
 */
fun fadeOut(view: View) {
    fadeOutWithAction(view, 300, null)
}

fun fadeIn(view: View) {
    view.also {
        it.alpha = 0f
        it.visibility = View.VISIBLE
        it.animate().alpha(1f).setDuration(300).withEndAction(null).start()
    }
}

/**
 * The action runs only when the fade ends normally, not when it is cancelled; the fade starts from
 * the view's current alpha.
 */
fun fadeOutWithAction(view: View, duration: Long, action: (() -> Unit)?) {
    view.also {
        it.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction(action?.let { a -> Runnable(a) })
            .start()
    }
}

/**
 * Forcing the view visible and opaque first makes the fade always run from 1 to 0, even for a view
 * that was hidden.
 */
fun fadeOutFromVisible(view: View, duration: Long = 300, action: (() -> Unit)? = null) {
    view.visibility = View.VISIBLE
    view.alpha = 1f
    fadeOutWithAction(view, duration, action)
}

fun animateProgress(view: ProgressBar, index: Int) {
    animateProgressWithDuration(view, index, 300)
}

fun animateProgressWithDuration(view: ProgressBar, index: Int, duration: Long) {
    // Animates the bar's progress property from its current value to index through setProgress.
    val anim = ObjectAnimator.ofInt(view, "progress", index).apply {
        setDuration(duration)
    }
    // A null interpolator makes the animation linear instead of accelerate-decelerate.
    anim.interpolator = null
    anim.start()
}

fun startMarquee(titleView: TextView, start: Float) {
    titleView.also {
        // Measure specs of 0 mean UNSPECIFIED, so measuredWidth is the text's full width without
        // any parent limit.
        it.measure(0, 0)
        val titleLenght = it.measuredWidth.toFloat()
        fitWidthToText(it)
        it.translationX = start
        // Slides at constant speed over 3 s from start to minus the text width; for example, start
        // 500 and width 200 move the view from 500 to -200.
        it.animate()
            .translationX(-titleLenght)
            .setInterpolator(LinearInterpolator())
            .setDuration(3000)
            .start()
    }
}

/**
 * Finds minimum possible width for TextView to wrap around its text
 */
fun fitWidthToText(view: TextView) {
    // The width is the drawn text alone, truncated to whole pixels, so 120.7 becomes 120; padding
    // is not added.
    val endX = view.paint.measureText(view.text.toString())
    val layoutParams = view.layoutParams
    val maxWidth = endX.toInt()
    layoutParams.width = maxWidth
    view.layoutParams = layoutParams
}

fun setBackgroundByForm(view: ConstraintLayout, form: String) {
    // Any other form leaves the current background unchanged.
    when (form) {
        "W" -> {
            view.setBackgroundResource(R.drawable.bg_all_rounded_corner_rt_good_radius_2)
        }
        "L" -> {
            view.setBackgroundResource(R.drawable.bg_all_rounded_corner_rt_very_low_radius_2)
        }
        "D" -> {
            view.setBackgroundResource(R.drawable.bg_all_rounded_corner_rt_low_radius_2)
        }
    }
}

fun setTextRes(view: TextView, @StringRes textId: Int) {
    view.also {
        // Resource ids are positive, so 0 or below clears the text instead of looking up a string.
        if (textId > 0) {
            it.text = it.context.getString(textId)
        } else {
            it.text = null
        }
    }
}

fun setFormattedText(view: TextView, @StringRes textId: Int, text: String) {
    view.also {
        it.text = it.context.getString(textId, text)
    }
}

fun TextView.setTextColorRes(@ColorRes textColor: Int) {
    this.also {
        it.setTextColor(it.context.getColor(textColor))
    }
}

fun setLevelIcon(view: ImageView, level: Int) {
    // Any level outside 1 to 9 keeps the current image.
    when (level) {
        1 -> {
            view.setImageResource(R.drawable.ic_level_1)
        }
        2 -> {
            view.setImageResource(R.drawable.ic_level_2)
        }
        3 -> {
            view.setImageResource(R.drawable.ic_level_3)
        }
        4 -> {
            view.setImageResource(R.drawable.ic_level_4)
        }
        5 -> {
            view.setImageResource(R.drawable.ic_level_5)
        }
        6 -> {
            view.setImageResource(R.drawable.ic_level_6)
        }
        7 -> {
            view.setImageResource(R.drawable.ic_level_7)
        }
        8 -> {
            view.setImageResource(R.drawable.ic_level_8)
        }
        9 -> {
            view.setImageResource(R.drawable.ic_level_9)
        }
    }
}

/**
 * The resource must carry styling, because without spans getText returns a plain String and the
 * SpannedString cast throws. Each annotation whose value equals a key in links becomes a clickable
 * range in the link color; for example, an annotation with value terms and a terms entry make that
 * text clickable. Annotations with unmatched values stay plain.
 */
fun setTextWithLinks(view: TextView, @StringRes text: Int, @ColorRes link: Int, links: Map<String, () -> Unit?>) {
    view.also {
        val res = it.resources
        val rawText = res.getText(text) as SpannedString
        val annotations = rawText.getSpans(0, rawText.length, Annotation::class.java)

        val spannable = SpannableString(rawText)
        for (annotationItem in annotations) {
            for (key in links.keys) {
                if (annotationItem.value == key) {
                    // The map is read at click time, so the callback stored under the key at that
                    // moment is the one that runs.
                    spannable.setSpan( object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            links[key]?.invoke()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = ContextCompat.getColor(view.context, link) // Set color
                        }
                    },
                        rawText.getSpanStart(annotationItem),
                        rawText.getSpanEnd(annotationItem),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        it.text = spannable
        it.movementMethod = LinkMovementMethod.getInstance() // without LinkMovementMethod, link can not click
    }
}

/**
 * Shows a long snackbar at the top; FrameLayout parents also get a top margin, and reassigning the
 * params applies the change.
 */
fun showSnackbar(
    view: View,
    text: String,
    @DrawableRes icon: Int? = null,
    @DrawableRes background: Int? = null,
    @ColorRes color: Int? = null,
    action: (Snackbar.() -> Unit)? = null
) {
   val snackbar = makeSnackbar(view, text, icon, background, color, Snackbar.LENGTH_LONG, action).apply {
       val layoutParams = this.view.layoutParams
       if (layoutParams is FrameLayout.LayoutParams) {
           layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.app_margin_x_large)
           layoutParams.gravity = Gravity.TOP
       }
       if (layoutParams is CoordinatorLayout.LayoutParams) {
           layoutParams.gravity = Gravity.TOP
       }
       this.view.layoutParams = layoutParams
    }
    snackbar.show()
}

/*
* Shows the snackbar anchored to the given layout.
* */
fun showSnackbarOnLayout(constraintLayout: ConstraintLayout, text: String,
                         icon: Int? = null, background: Int? = null, color: Int? = null) {
    val snackbar = makeSnackbar(constraintLayout, text, icon, background, color, Snackbar.LENGTH_LONG)

    // The anchor places the snackbar just above the given layout.
    snackbar.setAnchorView(constraintLayout)
    snackbar.show()
}

/**
 * Builds, without showing, a fading snackbar of up to 10 message lines with an optional start
 * icon, background and text color. An action, if given, runs with the snackbar as receiver when
 * the snackbar is tapped anywhere.
 */
@SuppressLint("RestrictedApi")
fun makeSnackbar(
    view: View,
    text: String,
    @DrawableRes icon: Int? = null,
    @DrawableRes background: Int? = null,
    @ColorRes color: Int? = null,
    @BaseTransientBottomBar.Duration duration: Int,
    action: (Snackbar.() -> Unit)? = null): Snackbar {

       return Snackbar.make(view, text, duration).apply {
            setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE)

           this.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 10

            icon?.let {
                val drawable = ContextCompat.getDrawable(view.context, it)
                this.view.findViewById<TextView>(R.id.snackbar_text).apply {
                    compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.app_default_padding)
                    setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }

            background?.let {
                this.view.background = ContextCompat.getDrawable(view.context, it)
            }

           color?.also {
               val colorInt = context.getColor(it)
               ((this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(colorInt)
           }

           action?.also {
               this.view.setOnClickListener { _ -> it.invoke(this) }
           }
       }
}

fun slideInFromBottom(
    constraint: ConstraintLayout,
    duration: Long = 300
) {
    constraint.also {
        val animator = it.animate()
        // Cancelling first stops any running slide-out, and setListener(null) drops its
        // HideOnEndListener. The layout then moves from one height below back to 0 while fading
        // in; for example, with height 200 it goes from 200 to 0.
        animator.cancel()
        it.visibility = View.VISIBLE
        it.translationY = it.height.toFloat()
        it.alpha = 0.0f
        animator
            .setDuration(duration)
            .alpha(1f)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationYBy(-it.height.toFloat())
            .setListener(null)
            .start()
    }
}

fun slideOutToBottom(
    constraint: ConstraintLayout,
    duration: Long = 300
) {
    constraint.also {
        val animator = it.animate()
        // Fades out while moving up by its height from its current place, for example from 0 to
        // -200; HideOnEndListener then makes it invisible.
        animator.cancel()

        animator.setDuration(duration)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .alpha(0.0f)
            .translationYBy(-it.height.toFloat())
            .setListener(HideOnEndListener(it))
            .start()
    }
}
