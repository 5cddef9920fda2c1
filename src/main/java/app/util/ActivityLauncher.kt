/*
 * Collects activity starts, keyboard and share helpers, and glTF item lookups behind one object.
 * Nearly every start overload ends in startWith, which adds extras, starts the intent with its
 * options and then finishes the caller when asked; launchActivity also sets task-clearing flags
 * first. The glTF helpers choose the female or male links of an NftDto by the bodyType string.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.avatar.ArSceneRenderer
import com.rensafen.tfc.components.webview.WebViewActivity
import app.model.item.NftDto

/**
 * The app's navigation helpers.
 */
object ActivityLauncher {

    /**
     * The launcher is named by a class name string, so it is started without a compile-time class
     * reference.
     */
    private const val LAUNCHER_ACTIVITY = "com.rensafen.tfc.components.launcher.LauncherActivity"

    /**
     * Restarts the launcher with the status code (401: session gone, 406: app update required) as
     * its "CODE" extra, on top of a cleared task.
     */
    fun handleStatusCode(activity: Activity, code: Int) {
        // setClassName with the activity as context targets that class within the app's own
        // package.
        val intent = Intent().setClassName(activity, LAUNCHER_ACTIVITY)
        intent.putExtra("CODE", code)
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so the launcher becomes its
        // only activity and back cannot return to the screen that reported the code.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
    }

    /**
     * Starts [cls] with [bundle] as its extras and [options] as its start options; with
     * [clearTask] it becomes the only activity of a new task, with [finish] the caller finishes.
     */
    fun launchActivity(
        activity: Activity,
        cls: Class<*>,
        finish: Boolean = false,
        clearTask: Boolean = false,
        bundle: Bundle? = null,
        options: Bundle? = null
    ) {
        val intent = Intent(activity, cls)
        // Assigning flags replaces any set earlier; without clearTask the intent keeps no flags.
        if (clearTask) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startWith(activity, intent, finish, bundle, options)
    }

    /**
     * Shortcut for a plain start: the caller stays and no options are passed.
     */
    fun launchActivity(activity: Activity, cls: Class<*>, bundle: Bundle?) =
        launchActivity(activity, cls, false, false, bundle, null)

    fun launchActivity(activity: Activity, cls: Class<*>, finish: Boolean, extras: Bundle?) =
        launchActivity(activity, cls, finish, false, extras, null)

    /**
     * Forwards to openActivity unchanged, so it sets no task flags.
     */
    fun launch(activity: Activity, cls: Class<*>, finish: Boolean = false, extras: Bundle? = null, options: Bundle? = null) =
        openActivity(activity, cls, finish, extras, options)

    /**
     * Starts [cls] with [extras] and [options]; with [finish] the caller finishes.
     */
    fun openActivity(
        activity: Activity,
        cls: Class<*>,
        finish: Boolean = false,
        extras: Bundle? = null,
        options: Bundle? = null
    ) = startWith(activity, Intent(activity, cls), finish, extras, options)

    /**
     * Same as the other openActivity, for an activity given by its class name.
     */
    fun openActivity(
        activity: Activity,
        className: String,
        finish: Boolean = false,
        extras: Bundle? = null,
        options: Bundle? = null
    ) = startWith(activity, Intent().setClassName(activity, className), finish, extras, options)

    /**
     * Opens [url] in the app's web view screen.
     */
    fun openUrl(context: Context, url: String) {
        // ACTION_VIEW with an explicit WebViewActivity component keeps the link inside the app
        // instead of letting the system pick a browser.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url), context, WebViewActivity::class.java))
    }

    /**
     * Hides the soft keyboard shown for [view], or for the activity's focused view.
     */
    fun hideKeyboard(activity: Activity, view: View? = null) {
        // With neither a view nor a focused view there is no window token, so it returns without
        // touching the input manager.
        val target = view ?: activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(target.windowToken, 0)
    }

    /**
     * Focuses [view] and shows the soft keyboard for it.
     */
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Offers the image at [uri] to the apps that can send it.
     */
    fun shareImage(activity: Activity, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // A chooser with no title lets the user pick the target app each time.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Suspends for [millis] milliseconds.
     */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /**
     * Opens the Instagram page of [handle] (the profile's Instagram icon).
     */
    fun openSearch(activity: Activity, handle: String?) =
        openUrl(activity, "https://www.instagram.com/$handle")

    /**
     * Opens the Twitter page of [handle] (the profile's Twitter icon).
     */
    fun openNameEditor(activity: Activity, handle: String?) =
        openUrl(activity, "https://twitter.com/$handle")

    /**
     * Extras are merged into the intent before it starts, and finish runs only after startActivity
     * returns, so the caller leaves once the new screen is requested.
     */
    private fun startWith(activity: Activity, intent: Intent, finish: Boolean, extras: Bundle?, options: Bundle?) {
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent, options)
        if (finish) {
            activity.finish()
        }
    }

    /**
     * The glTF file of each item for the body type, as (item id, url) pairs; items without a file
     * for it are left out.
     */
    fun prepareGltfItems(items: List<NftDto>, bodyType: String?): List<Pair<String, String>> =
        items.mapNotNull { item ->
            val link = if (bodyType == "FEMALE") item.gltfFileFemaleLinkAndroid else item.gltfFileMaleLinkAndroid
            // Items whose link for that body type is null are dropped; any bodyType other than
            // "FEMALE", null included, picks the male link.
            link?.let { item.id.toString() to it }
        }

    /**
     * The url of a texture a model file names: the item's map of that name for the body type, or
     * the name itself when the item has none.
     */
    fun resolveGltfItem(items: List<NftDto>, key: String, uri: String, bodyType: String?): String {
        // Example: for key "7" with no item of id 7, the name uri comes back unchanged.
        val item = items.firstOrNull { it.id.toString() == key } ?: return uri
        val maps = if (bodyType == "FEMALE") item.mapFilesFemales else item.mapFilesMales
        // Returns the link of the first map whose name equals uri, else uri itself.
        return maps?.firstOrNull { it.name == uri }?.link ?: uri
    }

    /** Adds the loaded models of the items to the renderer's scene. */
    fun attachGltfItems(items: List<NftDto>, renderer: ArSceneRenderer) {
        // Adds every asset the renderer holds, one addAssetEntities call each.
        renderer.getAssets().forEach { renderer.addAssetEntities(it) }
    }

    /**
     * SkinNavigatorImpl passes the shrunk call's default-argument mask as [defaults]; every
     * argument is given, so it starts [cls] as [launch] does.
     */
    fun launch(activity: Activity, cls: Class<*>, finish: Boolean, extras: Bundle?, options: Bundle?, defaults: Int) =
        launch(activity, cls, finish, extras, options)
}
