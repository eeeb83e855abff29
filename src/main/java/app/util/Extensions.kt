/*
 * @file:JvmName makes Java call these as static methods of Extensions, with the receiver passed
 * first. The dialog helpers build AlertDialogs through listener classes that carry the callback.
 * The rest wrap toasts, the keyboard, click throttling, LiveData, countdowns and formatting.
 */
@file:JvmName("Extensions")

package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.dialog.ConfirmClickListener
import app.ui.dialog.DismissClickListener
import app.ui.dialog.SimpleConfirmListener
import app.ui.dialog.VerifyCodeCountDownTimer
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's small helpers, shared by its Kotlin and Java screens. */

@JvmOverloads
fun Fragment.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // requireContext throws once the fragment is detached, so call this only while attached.
    Toast.makeText(requireContext(), msg, duration).show()
}

/** Hides the soft keyboard of the focused view. */
fun Activity.hideKeyboard() {
    // With no focused view there is no window token to use, and nothing happens.
    val view = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** A message with one button, 确定, which reports true. */
@JvmOverloads
fun Fragment.alert(message: String, title: String? = null, callback: ((Boolean) -> Unit)? = null) {
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        .setPositiveButton("确定", SimpleConfirmListener(message, "确定", callback))
        .create().show()
}

/** A question with two buttons: confirm reports true, cancel false. */
@JvmOverloads
fun Fragment.confirm(
    message: String, title: String? = null, confirm: String = "确定", cancel: String = "取消",
    callback: (Boolean) -> Unit
) {
    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        .setPositiveButton(confirm, ConfirmClickListener(title, message, cancel, callback, confirm))
        .setNegativeButton(cancel, DismissClickListener(title, message, cancel, callback, confirm))
        .create().show()
}

/** A click listener that lets one click through per [time] ms and drops the clicks in between. */
@JvmOverloads
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    // Each call sets a new listener with its own last time, replacing the view's earlier click
    // listener. Example with 600 ms: clicks at 1000, 1300 and 1700 ms pass, drop and pass.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // last == 0 lets the first click through even when the clock still reads less than time.
        if (last == 0L || now - last >= time) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/**
 * Observes in place of this owner's earlier observers, and only the values set after this call:
 * the value already held, which LiveData hands a new active observer at once, is skipped.
 */
fun <T> LiveData<T>.observeNext(owner: LifecycleOwner, observer: Observer<in T>) {
    // This drops every observer the owner holds on this LiveData, including ones added with
    // observe elsewhere.
    removeObservers(owner)
    var armed = false
    // The held value is dropped only because LiveData delivers it inside observe, which it does
    // when the owner is already started; armed turns true right after.
    observe(owner, Observer { if (armed) observer.onChanged(it) })
    armed = true
}

/** The SMS-code button counts down 60 s ("N秒后重试"), then reads 获取验证码 again. */
fun TextView.countdown() {
    VerifyCodeCountDownTimer(this, 60000, 1000).start()
}

/** The bitmap as a JPEG, Base64 on one line. */
fun Bitmap.toBase64(): String {
    val out = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 100, out)
    // NO_WRAP leaves out line breaks, and quality 100 keeps the most detail.
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}

/**
 * A new SimpleDateFormat is made on each call, in the device's default locale.
 */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
