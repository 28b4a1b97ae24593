package com.obvivio.reportcast.resources;

/**
 * Unchecked, so callers of getObject and getString need not declare it.
 */
class ValueNotFoundException extends RuntimeException
{
    /**
     * @param msg The exception message
     */
    ValueNotFoundException(String msg)
    {
        super(msg);
    }
}
