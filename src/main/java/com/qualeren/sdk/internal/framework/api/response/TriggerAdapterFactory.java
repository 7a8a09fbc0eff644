package com.qualeren.sdk.internal.framework.api.response;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.squareup.moshi.JsonAdapter;
import ie.f0_2;
import ie.j0_2;
import ie.s_2;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * Creates a {@link ConditionJsonAdapter} for {@link Condition}; returns null for any other type.
 */
public final class TriggerAdapterFactory implements s_2.a_2 {

    /**
     * Shared instance of this factory.
     */
    public static final TriggerAdapterFactory instance = new TriggerAdapterFactory();

    @Override
    public JsonAdapter a(Type type, Set annotations, f0_2 moshi) {
        JsonAdapter delegate = null;
        // Only Condition gets an adapter; every other type yields null.
        if (n2.b_2.h(j0_2.c(type), Condition.class)) {
            n2.b_2.m(moshi, "moshi");
            delegate = new ConditionJsonAdapter(moshi.real);
        }
        return delegate;
    }
}
