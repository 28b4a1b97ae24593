/*
 * Builds and sends a SelectUsers request and keeps the response, so the first returned user can be
 * read afterwards. The no-arg constructor asks for a fixed set of user fields with no search; the
 * other takes the caller's fields and an optional name match. The fetch setters create a
 * UserSearch when none exists, so they work after either constructor and in any order. getUser
 * returns a value only after invokeService has run.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.ArrayOfUser;
import com.obvivio.schemas.SelectUsers;
import com.obvivio.schemas.SelectUsersResponse;
import com.obvivio.schemas.User;
import com.obvivio.schemas.UserCondition;
import com.obvivio.schemas.UserField;
import com.obvivio.schemas.UserSearch;

import java.rmi.RemoteException;

public class AcSelectUsersAdapter extends AcBaseAdapter {
    
    SelectUsers request;
    SelectUsersResponse response = null;
    /**
     * Leaves the search unset; any fetch setter creates one when it is needed.
     */
    public AcSelectUsersAdapter() {
        request = new SelectUsers();
        ArrayOfString arrayOfStr = new ArrayOfString();
        arrayOfStr.setString(new String[]{"Id", "Description", "IsLoginDisabled", "EmailAddress", "HomeFolder", 
                "ViewPreference", "MaxJobPriority", "SendNoticeForSuccess", "SendNoticeForFailure", 
                "SuccessNoticeExpiration", "FailureNoticeExpiration", "SendEmailForSuccess",
                "SendEmailForFailure", "AttachReportInEmail", "DefaultPrinterName"});
        request.setResultDef(arrayOfStr);
    }
    public AcSelectUsersAdapter(String resultDef[], String userName) {
        request = new SelectUsers();
        ArrayOfString arrayOfStr = new ArrayOfString();
        arrayOfStr.setString(resultDef);
        request.setResultDef(arrayOfStr);
        UserSearch us = new UserSearch();
        // A null or all-blank name such as "  " adds no condition, leaving an empty search.
        if (userName != null && userName.trim().length() > 0) {
            UserCondition uc = new UserCondition();
            uc.setField(UserField.Name);
            uc.setMatch(userName);
            us.setCondition(uc);
        }
        request.setSearch(us);
    }
    public void setFetchSize(int value) {
        // Creating the search on demand lets these setters run after the no-arg constructor; later
        // setters reuse the same object.
        if (request.getSearch() == null) {
            request.setSearch(new UserSearch());
        }
        UserSearch search = request.getSearch();
        search.setFetchSize(value);
    }
    
    public void setFetchSize(String value) {
        if (request.getSearch() == null) {
            request.setSearch(new UserSearch());
        }
        UserSearch search = request.getSearch();
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "10a".
        search.setFetchSize(Integer.parseInt(value));
    }
    
    public void setCountLimit(String value) {
        if (request.getSearch() == null) {
            request.setSearch(new UserSearch());
        }
        UserSearch search = request.getSearch();
        search.setCountLimit(Integer.parseInt(value));
    }
    
    public void setFetchDirection(String value) {
        if (request.getSearch() == null) {
            request.setSearch(new UserSearch());
        }
        UserSearch search = request.getSearch();
        // Boolean.parseBoolean gives true only for "true" in any letter case; anything else,
        // including null, gives false.
        search.setFetchDirection(Boolean.parseBoolean(value));
    }
    
    public void setFetchHandle(String value) {
        if (request.getSearch() == null) {
            request.setSearch(new UserSearch());
        }
        UserSearch search = request.getSearch();
        search.setFetchHandle((value));
    }
    
    public void setName(String userName) {
        request.setName(userName);
    }

    // helper method to extract the user field if available
    public User getUser() {
        // Stays null before invokeService has run, or when the response has no users list.
        User user = null;
        if (null != response){
            ArrayOfUser u = response.getUsers();
            if (u != null) {
                user = u.getUser(0);
            }
        }
        return user;
    }
    
    protected Object invokeService() throws RemoteException {
        // Kept for getUser; if the call throws, the assignment is skipped and any earlier response
        // stays in place.
        response = proxy.getProxyPort().selectUsers(request);
        return response;
    }
}
