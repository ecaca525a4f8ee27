// Stand-in for the Firebase Realtime Database: the server is absent here. It keeps one tree of
// JSON values in the process, which every reference reads and writes.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    JsonElement read(String[] keys) {
        JsonElement node = root;
        for (String key : keys) {
            if (!(node instanceof JsonObject)) {
                return null;
            }
            node = ((JsonObject) node).get(key);
        }
        return node;
    }

    void write(String[] keys, JsonElement value) {
        JsonObject parent = root;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonElement child = parent.get(keys[i]);
            if (!(child instanceof JsonObject)) {
                child = new JsonObject();
                parent.add(keys[i], child);
            }
            parent = (JsonObject) child;
        }
        if (value == null) {
            // Leaves emptied parents in place; Firebase drops nodes with no children.
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], value);
        }
    }
}
