/*
 * Stand-in for the Firebase Realtime Database client (not served): a read of the in-memory tree,
 * optionally limited to the children whose property equals a value.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final Object equalTo;

    Query(FirebaseDatabase database, String path, String orderBy, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path, null);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    /**
     * The listener is called at once, on the caller's thread, in this stub, whereas Firebase
     * delivers the result later on the main thread.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = database.get(path);
        if (orderBy != null && value instanceof Map) {
            Map<String, Object> found = new LinkedHashMap<>();
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                if (child.getValue() instanceof Map
                        && Objects.equals(((Map<?, ?>) child.getValue()).get(orderBy), equalTo)) {
                    found.put((String) child.getKey(), child.getValue());
                }
            }
            value = found.isEmpty() ? null : found;
        }
        listener.onDataChange(new DataSnapshot(value));
    }
}
