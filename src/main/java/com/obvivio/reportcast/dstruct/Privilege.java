package com.obvivio.reportcast.dstruct;

/**
 * Contains all the privilege information from the server
 */
public class Privilege
    extends AcProperties
{
    /**
     * Transient working fields, rebuilt from the properties on every isUser or getName call.
     */
    private transient boolean bUser = false;
    private transient String sName = null;


    /**
     *
     * @return User name
     */
    public final String getUserName()
    {
        return (getProperty("username"));
    }

    /**
     *
     * @return user group name
     */
    public final String getRoleName()
    {
        return (getProperty("Usergroupname"));
    }

    /**
     *
     
     * @return user id 
     */
    public final String getUserID()
    {
        return (getProperty("userid"));
    }


    /**
     *
     * @return user group id
     */
    public final String getRoleID()
    {
        return (getProperty("usergroupid"));
    }

    /**
     *
     * @return the user name for a user privilege, otherwise the user group name
     */
    public final String getName()
    {
        // isUser also assigns sName. This method overwrites that value with the name for the
        // detected kind.
        if (isUser()) {
          sName = getProperty("username");
        }
        else {
          sName = getProperty("usergroupname");
        }

      return (sName);
    }

    /**
     *
     * @return the access right
     */
    public final String getPermissions()
    {
        return (getProperty("AccessRight"));
    }

    /**
     *
     * @return true if the privilege is a user, false if it's a role
     */
    public final boolean isUser()
    {
        // A privilege counts as a user when "username" is non-blank after trimming. Otherwise it
        // is treated as a role.
        sName = getProperty("username");
        if(sName!=null && sName.trim().length() > 0) {
          bUser = true;
        }
        else {
          bUser = false;
          sName = getProperty("rolename");
        }
        return(bUser);
    }
}
