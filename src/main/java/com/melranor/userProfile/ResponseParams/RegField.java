package com.melranor.userProfile.ResponseParams;

import java.io.Serializable;

/**
 * Description of one registration field, as an IRegFieldView shows it.
 */
public class RegField implements Serializable {
}
