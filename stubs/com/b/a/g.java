package com.b.a;

import com.b.a.a.c;
import com.google.gson.GsonBuilder;

/**
 * Stand-in for Gson's builder under its shrunk name: a field's JSON key is the one its
 * {@link c} annotation gives, else the field's own name.
 */
public class g {

    public f a() {
        return new f(new GsonBuilder().setFieldNamingStrategy(field -> {
            c name = field.getAnnotation(c.class);
            return name != null ? name.a() : field.getName();
        }).create());
    }
}
