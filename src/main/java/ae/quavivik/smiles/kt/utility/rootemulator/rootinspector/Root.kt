package ae.quavivik.smiles.kt.utility.rootemulator.rootinspector

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Root checks, one per method; each returns true when it finds a sign of a rooted device
 * (su binaries, root manager apps, test-keys build, writable system paths, ...).
 * No shell command is run.
 */
class Root(
    private val packageManager: PackageManager,
    private val activityManager: ActivityManager
) {

    private val suPaths = listOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    )

    private val rootPackages = listOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
        "com.topjohnwu.magisk"
    )

    private val rootCloakingPackages = listOf(
        "com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
        "de.robv.android.xposed.installer", "com.saurik.substrate", "com.zachspong.temprootremovejb",
        "com.amphoras.hidemyroot", "com.formyhm.hideroot"
    )

    private val dangerousApps = listOf(
        "com.koushikdutta.rommanager", "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch", "com.ramdroid.appquarantine"
    )

    private fun installed(packages: List<String>): Boolean = packages.any { name ->
        try {
            packageManager.getPackageInfo(name, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun exists(vararg paths: String): Boolean = paths.any { File(it).exists() }

    /** Build signed with test keys. */
    fun checkRootMethod0(): Boolean = Build.TAGS?.contains("test-keys") == true

    /** Superuser app. */
    fun checkRootMethod1(): Boolean = exists("/system/app/Superuser.apk")

    /** su binary in a usual place. */
    fun checkRootMethod2(): Boolean = exists(*suPaths.toTypedArray())

    /** Root manager apps installed. */
    fun checkRootMethod3(): Boolean = installed(rootPackages)

    /** Root cloaking apps installed. */
    fun checkRootMethod4(): Boolean = installed(rootCloakingPackages)

    /** Apps that need root installed. */
    fun checkRootMethod5(): Boolean = installed(dangerousApps)

    /** busybox present. */
    fun checkRootMethod6(): Boolean = exists("/system/xbin/busybox", "/system/bin/busybox", "/sbin/busybox")

    /** Magisk files present. */
    fun checkRootMethod7(): Boolean = exists("/sbin/.magisk", "/cache/.disable_magisk", "/dev/.magisk.unblock", "/data/adb/magisk")

    /** A system directory writable by the app. */
    fun checkRootMethod8(): Boolean = listOf("/system", "/system/bin", "/system/xbin", "/vendor/bin").any {
        val dir = File(it)
        dir.exists() && dir.canWrite()
    }

    /** Xposed framework jar present. */
    fun checkRootMethod9(): Boolean = exists("/system/framework/XposedBridge.jar")

    /** Debuggable build property. */
    fun checkRootMethod10(): Boolean = Build.TYPE == "eng" || Build.TYPE == "userdebug"

    /** A root process (su/daemonsu) among the running processes visible to the app. */
    fun checkRootMethod11(): Boolean = try {
        activityManager.runningAppProcesses?.any {
            it.processName == "daemonsu" || it.processName.endsWith(":su")
        } == true
    } catch (e: Exception) {
        false
    }

    /** Superuser data directories. */
    fun checkRootMethod12(): Boolean = exists("/data/data/com.noshufou.android.su", "/data/data/eu.chainfire.supersu")

    /** SuperSU files. */
    fun checkRootMethod13(): Boolean = exists("/system/etc/init.d/99SuperSUDaemon", "/system/xbin/daemonsu")

    /** Kingroot / other one-click root traces. */
    fun checkRootMethod14(): Boolean = exists("/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/system/xbin/mu")
}
