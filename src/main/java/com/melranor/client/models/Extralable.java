package com.melranor.client.models;

/**
 * Base of catalogue nodes parsed from the server; T is the node type itself.
 */
public abstract class Extralable<T extends Extralable<T>> {
}
