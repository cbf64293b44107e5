package com.evlaza.model.base;

import androidx.annotation.Nullable;

/**
 * One state of a {@link NetworkBoundResource}: loading, success or error, with the data known at
 * that moment (the local data while loading or after a failed fetch).
 */
public final class Resource<T> {

    public enum Status {
        LOADING, SUCCESS, ERROR
    }

    /**
     * Never null: each factory below passes a fixed Status.
     */
    public final Status status;
    @Nullable
    public final T data;
    /**
     * Only error() sets this, so a non-null error always means Status.ERROR.
     */
    @Nullable
    public final Throwable error;

    private Resource(Status status, @Nullable T data, @Nullable Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * The throwable comes first here, unlike the other factories. data may be null when nothing
     * was known locally.
     */
    public static <T> Resource<T> error(Throwable error, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, error);
    }
}
