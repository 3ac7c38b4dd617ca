/*
 * Writes each uncaught exception to its own file in the log directory, then passes it to the
 * handler that was the default before install. The install step wraps the current default handler
 * once; a later call finds a CrashLogHandler already in place and changes nothing.
 */
package com.belvoro.player.service;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获的异常先写入日志目录(每次一个文件), 再交给原来的处理器
 */
class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashLogHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    static void install(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 只装一次
        if (!(current instanceof CrashLogHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(context, current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        writer.append("thread: ").append(thread.getName()).append('\n');
        throwable.printStackTrace(new PrintWriter(writer));
        File logFile = new File(ErrorLogService.getLogDir(context), "crash_" + System.currentTimeMillis() + ".log");
        FileIOUtils.writeFileFromString(logFile, writer.toString());
        // previous is null when no default handler existed at install; the exception then ends
        // here after logging.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
