package com.evlaza.common.log;

/**
 * One Timber log call, queued by FileLogTree for its file writer.
 */
public final class LogEntry {
    private final int priority;
    private final String tag;
    private final String message;

    /**
     * priority takes android.util.Log levels, such as Log.DEBUG or Log.ERROR. tag may be null when
     * Timber has none.
     */
    public LogEntry(int priority, String tag, String message) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
    }

    public int getPriority() {
        return priority;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
