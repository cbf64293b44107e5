package com.evlaza.model.db.user;

/**
 * A user as kept in the local table. Field names are the server's JSON keys, so Gson fills the
 * API subclasses ({@code ApiUser}, {@code Self}) straight from the responses.
 */
public class User {
    /** Numeric user id, the table's key. */
    long uid;
    /** The id shown to players and searched by ({@code /users/info_by_id/{id}}). */
    String id;
    /**
     * Fields are package-private so UserDao can fill and read them directly. status is the only
     * one with a setter.
     */
    String username;
    String avatar_url;
    int gender;
    /** Relation to the signed-in user as stored locally: {@link UserDao#STATUS_FRIEND} marks a friend. */
    int status;

    public long getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Changes only this object. The table keeps the old value until the user is passed to
     * insertAll.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
