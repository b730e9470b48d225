/*
 * Checks whether every requested permission is already held and runs onGranted at once if so.
 * Otherwise it registers a one-off launcher in the activity's result registry and launches the
 * system request. The result callback unregisters the launcher, then runs onGranted, shows the
 * settings dialog or shows a toast. request and requestPermission forward to requestPermissions
 * unchanged.
 */
package com.zenlazo.yixiaoerguo.new_utils.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

/**
 * Asks for runtime permissions and runs the action once all are granted. With [showSettings] a
 * refusal offers the app's system settings page; without it a toast says the action needs them.
 */
object PermissionHelper {

    /**
     * Five getters below return this very array, not copies, so writing into any of them changes
     * all five.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    val storagePermissions: Array<String> get() = storage

    /** For downloads and local files. */
    val permissions: Array<String> get() = storage

    /** For payment, which saves its receipt. */
    val requiredPermissions: Array<String> get() = storage

    val defaultConfig: Array<String> get() = storage

    val requestCode: Array<String> get() = storage

    /**
     * Builds a fresh array on each read: camera first, then both storage permissions.
     */
    val cameraPermissions: Array<String> get() = arrayOf(Manifest.permission.CAMERA) + storage

    val albumPermissions: Array<String> get() = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    fun cameraPermissions(): Array<String> = cameraPermissions

    fun albumPermissions(): Array<String> = albumPermissions

    /** Camera and microphone, for joining a live class. */
    fun permissions(): Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * Gives each registration its own key, so successive calls register permission#0, then
     * permission#1, and so on.
     */
    private var requestSeq = 0

    fun requestPermissions(showSettings: Boolean, activity: FragmentActivity, permissions: Array<String>, onGranted: () -> Unit) {
        // all is true on an empty array, so asking for no permissions runs onGranted straight
        // away.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        // Declared first so the result lambda can capture it and unregister itself. A launcher
        // registered without a lifecycle owner must be unregistered by the code.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register("permission#" + requestSeq++,
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            when {
                // Every entry must be true, and an empty result map counts as a refusal.
                result.isNotEmpty() && result.values.all { it } -> onGranted()
                showSettings -> showSettingsDialog(activity)
                else -> ToastUtils2.show("无法获取所需的权限, 请到系统设置开启")
            }
        }
        launcher.launch(permissions)
    }

    fun requestPermission(showSettings: Boolean, activity: FragmentActivity, permissions: Array<String>, onGranted: () -> Unit) =
        requestPermissions(showSettings, activity, permissions, onGranted)

    fun request(showSettings: Boolean, activity: FragmentActivity, permissions: Array<String>, onGranted: () -> Unit) =
        requestPermissions(showSettings, activity, permissions, onGranted)

    private fun showSettingsDialog(activity: FragmentActivity) {
        AlertDialog.Builder(activity)
            .setMessage("已禁用权限，请手动授予")
            .setPositiveButton("授予") { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
