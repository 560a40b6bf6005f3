/* Stand-in for the Firebase Realtime Database client (not served): the in-memory database has no errors to report. */
package com.google.firebase.database;

public class DatabaseError {
}
