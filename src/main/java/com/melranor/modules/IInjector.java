/*
 * Declares no members, so implementing it adds no methods.
 */
package com.melranor.modules;

public interface IInjector {
}
