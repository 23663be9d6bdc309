/*
 * Checks at runtime for signs of a rooted device or a debuggable process, shows a blocking toast,
 * and computes a SHA-256 fingerprint of the app's dex code. detectThreat reports at most one
 * threat and checks rooting before debugging.
 */
package app.util2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.widget.Toast
import java.io.ByteArrayInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.util.zip.ZipFile

object RootDetector {
	enum class ThreatType {
		Rooting,
		Debugging
	}

	fun detectThreat(context: Context) = when {
		isRooted() -> ThreatType.Rooting
		isDebuggerAttached(context) -> ThreatType.Debugging
		else -> null
	}

	fun showBlockMessage(context: Context, type: ThreatType) {
		val message = when (type) {
			ThreatType.Rooting -> "Rooted devices can't launch the app."
			ThreatType.Debugging -> "Debugging detected. The app cannot be launched for security reasons."
		}

		Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Treats the device as rooted when su starts and exits with any code other than 255. Any
	 * failure, such as su not existing, counts as not rooted.
	 */
	private fun canRunSu() =
		try {
			val process = Runtime.getRuntime().exec("su")
			val outputStream = DataOutputStream(process.outputStream)
			outputStream.writeBytes("echo \"Do I have root?\" >/system/sd/temporary.txt\n")
			outputStream.writeBytes("exit\n")
			outputStream.flush()
			process.waitFor()

			process.exitValue() != 255
		} catch (t: Throwable) {
			false
		}

	private fun hasSuFiles(): Boolean {
		return listOf(
			"/system/bin/su",
			"/system/xbin/su",
			"/system/App/SuperUser.apk",
			"/data/data/com.noshufou.android.su"
		)
			.map(::File)
			.any { it.exists() && it.isFile }
	}

	/**
	 * Returns the whole stream's SHA-256 as 64 lowercase hex characters and closes the stream.
	 * Each byte is masked to 0-255 and padded, so 0x0A becomes 0a.
	 */
	private fun digestStream(fis: InputStream, bufferSize: Int = 16384): String {
		val md = MessageDigest.getInstance("SHA-256")
		val data = ByteArray(bufferSize)
		var read: Int

		while (fis.read(data).also { read = it } != -1) md.update(data, 0, read)

		val hash = md.digest()
		val hex = StringBuilder()

		for (b in hash) {
			val h =
				Integer.toHexString(
					0xFF and b.toInt()
				) // This converts bytes to HEX dec value
			// Add preceding 0s to make it 2 digits
			if (h.length == 1) hex.append('0')
			hex.append(h)
		}

		fis.close()

		return hex.toString()
	}

	/**
	 * True if a debugger is connected now or the app is flagged debuggable. A debuggable build on
	 * an unrooted device therefore always reports Debugging.
	 */
	private inline fun isDebuggerAttached(context: Context) =
		Debug.isDebuggerConnected() or (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

	private inline fun isRooted() = canRunSu() || hasSuFiles()

	fun computeAppHash(context: Context): String {
		val appPath = context.packageManager.getPackageInfo(
			context.packageName,
			0
		).applicationInfo?.sourceDir
		val apk = File(appPath)
		val zf = ZipFile(apk)
		// Hashes classes.dex, classes2.dex and so on separately, sorts the digests, joins them and
		// hashes the joined text, so the result doesn't depend on the order of entries in the zip.
		val dexRegex = Regex("classes(\\d*)\\.dex")

		return zf.use {
			it.entries()
				.toList()
				.filter { it.name matches dexRegex }
				.map { entry -> digestStream(it.getInputStream(entry)) }
				.toSortedSet()
				.joinToString("")
				.toByteArray()
				.let { bytes -> digestStream(ByteArrayInputStream(bytes)) }
		}
	}
}
