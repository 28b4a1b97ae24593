package com.obvivio.reportcast.security;

import com.obvivio.reportcast.exceptions.AuthenticationException;

import javax.servlet.ServletRequest;

/**
 * This interface needs to be implemented in order to implement a
 * specific user authentication or encryption scheme.
 */
public interface SecurityManager
{
    /**
     * Authenticates users by using any means meaningful to
     * this security scheme.
     * <b>Note:</b> On an internal failure, this class must throw an exception
     */
    public boolean authenticate(ServletRequest request) throws AuthenticationException;

    /**
     * Returns the actual repository user name for connecting to the repository
     */
    public String getUserName();

    /**
     * Returns the actual repository's password required to connect 
     * to the repository
     */
    public String getPassword();

    /**
     * Returns the actual name of the volume on which reportcast views have been installed
     */
    public String getVolume();

    /**
     * Returns the actual credentials if they can be provided like a Windows login name
     * and if they could be provided by the implementation
     */
    public byte[] getExtendedCredentials();

    /**
     * Returns the actual URL of the repository server to the archive engine
     */
    public String getServerUrl();

    /**
     * Returns the actual repository type to the engine
     */
    public String getRepositoryType();
}
