package com.melranor.reference.anotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen that is useless offline: FragmentUtils.doOpenFragmentDependsOnInternetAccess
 * opens it only while the device has a connection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeedInternetAccess {
}
