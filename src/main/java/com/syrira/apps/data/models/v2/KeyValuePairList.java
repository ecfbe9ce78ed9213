package com.syrira.apps.data.models.v2;

import java.util.ArrayList;

/**
 * The parameters of a banner action: a list of key-value pairs as the API sends them, which can
 * also be filled like a map.
 */
public class KeyValuePairList extends ArrayList<KeyValuePairModel> {

    /**
     * Sets the value of a key: the first pair with that key gets the new value, else a pair is
     * appended. Returns the previous value, or null when the key was not there.
     */
    public String put(String key, String value) {
        for (KeyValuePairModel pair : this) {
            if (pair.getKey() != null && pair.getKey().equals(key)) {
                String previous = pair.getValue();
                pair.setValue(value);
                return previous;
            }
        }
        add(new KeyValuePairModel(key, value));
        return null;
    }
}
