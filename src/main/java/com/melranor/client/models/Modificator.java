/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.melranor.client.models;

public class Modificator {
}
