package ae.quavivik.smiles.kt.utility.rootemulator.debugger

import android.os.Debug
import java.io.File

/**
 * Detects an attached debugger: the VM's own flag, or a tracer recorded for this process.
 */
object FindDebugger {

    fun isBeingDebugged(): Boolean = Debug.isDebuggerConnected() || Debug.waitingForDebugger()

    /** True when /proc/self/status names a non-zero TracerPid (ptrace attached). */
    fun hasTracerPid(): Boolean {
        val status = File("/proc/self/status")
        if (!status.canRead()) return false
        status.useLines { lines ->
            val line = lines.firstOrNull { it.startsWith("TracerPid:") } ?: return false
            return line.substringAfter(':').trim().toIntOrNull()?.let { it != 0 } ?: false
        }
    }
}
