/*
 * Declares an empty class with no fields, state or methods.
 */
package com.melranor.config.prototype_models;

public class SocialLinks {

}
