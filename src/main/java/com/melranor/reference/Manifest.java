/*
 * Exposes one permission-name string constant through a nested permission class for other code to
 * reference.
 */
package com.melranor.reference;

public final class Manifest {
    public static final class permission {
        /**
         * Проверка прав доступа для push-уведомлений
         */
        public static final String C2D_MESSAGE = "com.melranor6739.app.permission.C2D_MESSAGE";
    }
}
