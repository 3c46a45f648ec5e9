/*
 * Decides whether the app is running on an emulator or rooted device, under a debugger, under
 * taint tracking or under a Monkey run, and reports the answer as one Boolean. isRootOrEmulator
 * builds a callbackFlow that sends the OR of the Crashlytics CommonUtils checks, the three private
 * detectors, the Root checks and RootBeer. The flow then stays open until the collector cancels.
 * The private detectors wrap FindDebugger, FindMonkey and FindTaint and write each result through
 * log().
 */
package ae.quavivik.smiles.kt.utility.rootemulator

import ae.quavivik.smiles.kt.utility.rootemulator.debugger.FindDebugger
import ae.quavivik.smiles.kt.utility.rootemulator.monkey.FindMonkey
import ae.quavivik.smiles.kt.utility.rootemulator.rootinspector.Root
import ae.quavivik.smiles.kt.utility.rootemulator.taint.FindTaint

import android.app.ActivityManager
import android.content.Context
import android.util.Log

import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.kimchangyoun.rootbeerFresh.RootBeer

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class RootEmulatorHelper @Inject constructor(@ApplicationContext val context: Context) {

    private fun isDebugged(): Boolean {
        log("Checking for debuggers...")
        var debugger = false
        var tracerPid = false
        // Any Exception or Error from hasTracerPid is printed and counts as no tracer, which
        // leaves the verdict to isBeingDebugged alone.
        try {
            tracerPid =
                FindDebugger.hasTracerPid()
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        if (FindDebugger.isBeingDebugged() || tracerPid) {
            log("Debugger was detected")
            debugger = true
        } else {
            log("No debugger was detected.")
        }
        return debugger
    }

    private fun isMonkeyDetected(): Boolean {
        var monkey = false
        log("Checking for Monkey user...")
        log("isUserAMonkey : " + FindMonkey.isUserAMonkey())
        if (FindMonkey.isUserAMonkey()) {
            monkey = true
            log("Monkey user was detected.")
        } else {
            log("Monkey user was not detected.")
        }

        return monkey
    }

    private fun isTaintTrackingDetected(): Boolean {
        log("Checking for Taint tracking...")
        log("hasAppAnalysisPackage : " + FindTaint.hasAppAnalysisPackage(context))
        log("hasTaintClass : " + FindTaint.hasTaintClass())
        log("hasTaintMemberVariables : " + FindTaint.hasTaintMemberVariables())
        // The || short-circuits, so a later FindTaint check runs here only when the earlier ones
        // returned false; all three already ran once above for the log lines.
        return if (FindTaint.hasAppAnalysisPackage(context)
            || FindTaint.hasTaintClass()
            || FindTaint.hasTaintMemberVariables()
        ) {
            log("Taint tracking was detected.")
            true
        } else {
            log("Taint tracking was not detected.")
            false
        }
    }

    fun isRootOrEmulator(): Flow<Boolean> = callbackFlow {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val root = Root(context.packageManager, activityManager)
        val beer: RootBeer = RootBeer(context)
        beer.setLogging(false)
        // The chain stops at the first true result, so later checks and RootBeer run only when
        // everything before them returned false. trySend does not suspend, and the callbackFlow
        // buffer holds this single value until it is collected.
        trySend(

            /*Firebase*/
            CommonUtils.isEmulator()
                            || CommonUtils.isRooted()
                || CommonUtils.isDebuggerAttached()
                || isTaintTrackingDetected()
                || isMonkeyDetected()
                || isDebugged()

                /*Anti Root*/
                || root.checkRootMethod0()
                || root.checkRootMethod1()
                || root.checkRootMethod2()
                || root.checkRootMethod3()
                || root.checkRootMethod4()
                || root.checkRootMethod5()
                || root.checkRootMethod6()
                || root.checkRootMethod7()
                || root.checkRootMethod8()
                || root.checkRootMethod9()
                || root.checkRootMethod10()
                || root.checkRootMethod11()
                || root.checkRootMethod12()
                || root.checkRootMethod13()
                || root.checkRootMethod14()
                || beer.isRooted()
        )
        // awaitClose suspends until the collector cancels or the channel closes; callbackFlow
        // throws IllegalStateException if its block returns without it.
        awaitClose {
            channel.close()
        }

    }

    fun log(msg: String?) {
        // The fixed tag lets all detector output be filtered together, and a null msg would throw
        // NullPointerException at the !!.
        Log.v("Smiles Anti Emulator", msg!!)
    }

}
