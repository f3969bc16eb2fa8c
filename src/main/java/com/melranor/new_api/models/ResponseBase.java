package com.melranor.new_api.models;

import java.io.Serializable;

/**
 * Common base of the shop API's wrapper answers.
 */
public class ResponseBase implements Serializable {
}
