// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): an error of a read or write.
package com.google.firebase.database;

public class DatabaseError {
    public static final int DISCONNECTED = -4;
    public static final int PERMISSION_DENIED = -3;
    public static final int UNAVAILABLE = -10;
    private final int code;
    private final String message;
    private final String details;
    private DatabaseError(int code, String message, String details) { this.code = code; this.message = message; this.details = details; }
    /**
     * Gives the bare message "Error code n", where Firebase gives a description for each known
     * code.
     */
    public static DatabaseError fromCode(int code) { return new DatabaseError(code, "Error code " + code, ""); }
    public static DatabaseError fromException(Throwable e) { return new DatabaseError(-11, e.getMessage(), ""); }
    public int getCode() { return code; }
    public String getMessage() { return message; }
    public String getDetails() { return details; }
    public DatabaseException toException() { return new DatabaseException("Firebase Database error: " + message); }
    @Override public String toString() { return "DatabaseError: " + message; }
}
