/*
 * Unchecked validation error that can name the reflected Field that failed; getField returns null
 * when the error is built from a message alone.
 */
package com.sytevel.net;

import java.lang.reflect.Field;

public class ValidateException extends RuntimeException
{
    private Field field = null;

    public ValidateException(String message)
    {
        super(message);
        this.field = null;
    }

    public ValidateException(Field field, String message)
    {
        super(message);
        this.field = field;
    }

    public Field getField()
    {
        return field;
    }
}
