package com.jzt.wotu.middleware.redisrps;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the framework's annotation, which cannot be had: the marked repository method is
 * answered first by {@link #method} of the {@link #clazz} cache repository, with the same arguments
 * in order, and by the database when the cache has no row.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RedisQuery {

    Class<?> clazz();

    String method();

    /**
     * The cached properties that the arguments match, in the same order.
     */
    String[] parameters();
}
