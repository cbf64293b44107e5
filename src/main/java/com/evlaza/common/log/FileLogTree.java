package com.evlaza.common.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Timber tree that appends each log line to a per-tag file in external storage. Entries go through
 * a subject so file IO runs off the caller's thread.
 */
public final class FileLogTree extends Timber.DebugTree {

  /**
   * 10 * 1024 * 1024 = 10,485,760 bytes. This is the size cap checked before each append.
   */
  private static final int MAX_LOG_FILE_SIZE = 10 * 1024 * 1024;
  // One per tree: each tree formats on its own worker, and SimpleDateFormat is not thread-safe.
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private final String tag;
  private final Context context;
  private Subject<LogEntry> logSubject;

  public FileLogTree(Context context, String tag) {
    this.context = context;
    this.tag = tag;
    // Serialized, since log calls come from any thread.
    logSubject = PublishSubject.<LogEntry>create().toSerialized();
    subscribe();
  }

  private void trimFile(File file, long appendLength) {
    // Before an append would push the file past the cap, the file is cut to roughly its second
    // half. The first line is kept as the header.
    if (file.length() + appendLength <= MAX_LOG_FILE_SIZE) return;

    RandomAccessFile raf = null;
    BufferedWriter writer = null;
    try {
      raf = new RandomAccessFile(file, "rw");
      String header = raf.readLine();
      // Seeking to the midpoint usually lands mid-line, so the first line read after it may be a
      // fragment.
      raf.seek(file.length() / 2);
      List<String> lines = new ArrayList<>();
      lines.add(header);
      String line;
      while ((line = raf.readLine()) != null) {
        lines.add(line);
      }
      // readLine gives one char per byte, so the lines are written back byte for byte.
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false), "ISO-8859-1"));
      IOUtils.writeLines(lines, null, writer);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IOUtils.closeQuietly(writer);
      try {
        if (null != raf) raf.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Example output: "2024-01-01 12:00:00 1234/app I/Tag: msg". The timestamp is taken at format
   * time on the worker thread, not when the entry was logged.
   */
  private String formatEntry(final LogEntry entry) {
    return new StringBuilder(dateFormat.format(new Date()))
        .append(' ')
        .append(android.os.Process.myPid())
        .append('/')
        .append(tag)
        .append(' ')
        .append(priorityPrefix(entry.getPriority()))
        .append(entry.getTag())
        .append(": ")
        .append(entry.getMessage())
        .toString();
  }

  @SuppressLint("CheckResult")
  private void subscribe() {
    // BUFFER keeps every entry when writing falls behind. The error-swallowing tail stops a write
    // failure from ending the subscription silently with a crash.
    logSubject
        .ofType(LogEntry.class)
        .observeOn(Schedulers.io())
        .toFlowable(BackpressureStrategy.BUFFER)
        .map(this::formatEntry)
        .doOnNext(this::writeLine)
        .onErrorReturn(error -> null)
        .subscribe(o -> {}, throwable -> {});
  }

  private void writeLine(String line) {
    if (TextUtils.isEmpty(line)) return;

    String fileName;
    // Logs under the app's own package name share one fixed file. Any other tag gets "<tag>.log".
    if (TextUtils.equals(tag, context.getPackageName())) {
      fileName = "app_log_file.log";
    } else {
      fileName = tag + ".log";
    }
    final File dir = context.getExternalFilesDir("EvlaZa");
    // String concatenation never yields an empty string here, even when dir is null, so the
    // isEmpty check below never returns.
    String targetPath = dir + File.separator + fileName;
    if (TextUtils.isEmpty(targetPath)) return;

    BufferedWriter writer = null;
    try {
      File file = new File(targetPath);
      if (!file.exists()) {
        if (!file.createNewFile()) {
          return;
        }
        // The device header is written only when the file is first created, which is why trimFile
        // keeps the file's first line.
        writeDeviceInfo(file);
      }
      // line.length() counts chars, not UTF-8 bytes, so the cap is approximate for non-ASCII text.
      trimFile(file, line.length());
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
      writer.append(line);
      writer.newLine();
      writer.flush();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IOUtils.closeQuietly(writer);
    }
  }

  private void writeDeviceInfo(File file) {
    BufferedWriter writer = null;
    try {
      StringBuilder builder = new StringBuilder("DeviceInfo : ");
      builder.append(Build.BRAND).append("; ");
      builder.append(Build.MODEL).append("; ");
      builder.append("android ").append(Build.VERSION.RELEASE).append("; \n");
      writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"));
      writer.append(builder.toString());
      writer.newLine();
      writer.flush();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      IOUtils.closeQuietly(writer);
    }
  }

  @Override
  protected void log(int priority, String tag, String message, Throwable t) {
    super.log(priority, tag, message, t);
    // Emitting after super keeps normal logcat output. The file write happens asynchronously.
    logSubject.onNext(new LogEntry(priority, tag, message));
  }

  private String priorityPrefix(int priority) {
    switch (priority) {
      case android.util.Log.DEBUG:
        return "D/";
      case android.util.Log.INFO:
        return "I/";
      case android.util.Log.WARN:
        return "W/";
      case android.util.Log.ERROR:
        return "E/";
      default:
        return "V/";
    }
  }
}
