/*
 * Writes Android log lines tagged with the calling class, method and line, taken from the current
 * thread's stack. One process-wide flag held in this object controls the logs of the class named
 * SocketManager. Within the shared LogWriter, trace and debug record nothing, warn and error reach
 * write, and log forwards to trace.
 */
package app.util2

import android.util.Log
import app.res.BoolResources
import com.dordavel.channel.desk.android.global.ChannelDeskApplication

/**
 * 로거 클래스
 */
object Logger2 {


    /**
     * 리포팅을 하지않는 단순 로거
     */
    class LogWriter {

        private fun write(type: LogLevel, message: String?) {
            // A null message is replaced by an error-level entry reading Empty string.
            if (message == null) {
                error("Empty string")
                return
            }

            // Frame 4 of the current stack is taken as the caller. The code moves one frame deeper
            // to 5 when frame 4's text contains Logger.kt:0.
            var stackTrace = Thread.currentThread().stackTrace[4].toString()
            var callerIndex = 4
            if (stackTrace.indexOf("Logger.kt:0") >= 0) {
                callerIndex = 5
            }
            val traceElement = Thread.currentThread().stackTrace[callerIndex]
            val className = traceElement.className
            var clsName = className.substring(className.lastIndexOf(".") + 1)
            // 내부 클래스 이름("$" 이후)을 잘라낸다
            val parts: List<String> = clsName.split(Regex("\\$"))
            // Keeps the outer class name, for example com.a.Foo$Bar becomes Foo$Bar, then splits
            // into Foo and Bar, and parts2[0] gives Foo. The tag then reads like Foo.send(42):.
            var index = parts.indexOfLast { it.isNotEmpty() }
            var parts2: List<String> = emptyList()
            if (index >= 0) {
                parts2 = parts.take(index + 1)
            }
            clsName = parts2[0]

            val traceElement2 = Thread.currentThread().stackTrace[callerIndex]
            stackTrace = "$clsName.${traceElement2.methodName}(${traceElement2.lineNumber}):"

            // Only entries from a class named SocketManager obey isEnabled; every other caller
            // logs regardless of the flag.
            if (clsName == "SocketManager" && !isEnabled) {
                return
            }

            when (type) {
                LogLevel.Debug -> {
                    Log.d(stackTrace, message)
                }
                LogLevel.Warning -> {
                    Log.w(stackTrace, message)
                }
                LogLevel.Error -> {
                    Log.e(stackTrace, message)
                }
                LogLevel.Info -> {
                    Log.i(stackTrace, message)
                }
                LogLevel.Verbose -> {
                    Log.v(stackTrace, message)
                }
            }
        }

        /**
         * 아무 것도 기록하지 않는다.
         *
         * @param message 로그메시지
         */
        fun trace(message: String?) {
        }

        fun debug(message: String) {
        }

        fun log(message: String?) {
            trace(message)
        }

        fun warn(message: String) {
            write(LogLevel.Warning, message)
        }

        fun error(message: String?) {
            write(LogLevel.Error, message)
        }

        /**
         * Delegates to the object-level flag, so every LogWriter reads and writes the same
         * setting.
         */
        var isEnabled: Boolean
            get() = Logger2.isEnabled()
            set(value) {
                Logger2.setEnabled(value)
            }

        /**
         * 리소스에 정의된 설정에 따라 로깅여부를 설정한다.
         */
        fun configureFromResources() {
            val resources = ChannelDeskApplication.application.resources
            isEnabled = resources.getBoolean(BoolResources.loggingEnabled)
        }
    }

    /**
     * Logger의 여부를 반환한다.
     */
    fun isEnabled() = isEnabledLogging

    /**
     * Logger의 전체 설정 여부를 설정한다.
     */
    fun setEnabled(enabled: Boolean) {
        isEnabledLogging = enabled
    }

    enum class LogLevel {
        Debug,
        Warning,
        Error,
        Info,
        Verbose
    }

    /**
     * Logging starts enabled until configureFromResources or setEnabled changes it.
     */
    private var isEnabledLogging: Boolean = true

    val instance = LogWriter()

    fun log(message: String?) {
        instance.trace(message)
    }

    // The shared LogWriter's levels, one call deep like log, so that write still finds the
    // caller four frames up.
    fun trace(message: String) {
        instance.trace(message)
    }

    fun trace(message: () -> String) {
        instance.trace(message())
    }

    fun debug(message: String) {
        instance.debug(message)
    }

    fun warning(message: String) {
        instance.warn(message)
    }

    fun error(message: String) {
        instance.error(message)
    }

    fun loge(message: String) {
        instance.error(message)
    }
}
