package com.b.a;

import com.google.gson.Gson;

/**
 * Stand-in for Gson under its shrunk name, handing on to the real Gson that {@link g} sets up.
 */
public class f {

    /**
     * The real Gson, for the callers that also read JSON (the network layer and LocalStore).
     */
    public final Gson gson;

    f(Gson gson) {
        this.gson = gson;
    }

    /**
     * The JSON text of the object.
     */
    public String a(Object src) {
        return gson.toJson(src);
    }
}
