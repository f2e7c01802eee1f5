/*
 * Enum singleton that creates a default Gson on the first getGson call; setGson replaces it for
 * all later callers.
 */
package com.normevo.kwhttp;

import com.google.gson.Gson;

public enum GsonProvide {
    Instance;
    public Gson mGson;

    GsonProvide() {

    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    public void setGson(Gson gson) {
        this.mGson = gson;
    }
}
