/*
 * Three independent checks, one for the analysis package and two for the runtime class. Each
 * catches the lookup failure it expects and returns false instead of throwing.
 */
package ae.quavivik.smiles.kt.utility.rootemulator.taint

import android.content.Context
import android.content.pm.PackageManager

/**
 * Detects TaintDroid-style taint tracking: its analysis app installed, or the Taint class and
 * its fields present in the runtime.
 */
object FindTaint {

    private const val TAINT_PACKAGE = "org.appanalysis"
    private const val TAINT_CLASS = "dalvik.system.Taint"

    fun hasAppAnalysisPackage(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(TAINT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } catch (e: Exception) {
            false
        }

    fun hasTaintClass(): Boolean =
        try {
            Class.forName(TAINT_CLASS)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    fun hasTaintMemberVariables(): Boolean =
        try {
            val taint = Class.forName(TAINT_CLASS)
            taint.getField("TAINT_CLEAR")
            taint.getField("TAINT_LOCATION")
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchFieldException) {
            false
        }
}
