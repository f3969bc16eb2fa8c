/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.melranor;

public class MelranorCommon {
}
