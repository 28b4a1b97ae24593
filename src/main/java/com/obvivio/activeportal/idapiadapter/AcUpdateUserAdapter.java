/*
 * Builds one administrate request that updates a single user by name through two update
 * operations: the first carries attribute changes and the second carries channel subscription
 * changes. The constructor links the whole object tree once, from the request through one admin
 * operation and the update-user object down to the two-operation group. The setters then change
 * those shared objects in place. invokeService sends the tree as it stands at that moment and
 * keeps the response.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.AdministrateResponse;
import com.obvivio.schemas.ArrayOfString;
import com.obvivio.schemas.UpdateUser;
import com.obvivio.schemas.UpdateUserOperation;
import com.obvivio.schemas.UpdateUserOperationGroup;
import com.obvivio.schemas.User;

import java.rmi.RemoteException;

public class AcUpdateUserAdapter extends AcBaseAdapter
{
        /**
         * Root of the tree built in the constructor; it is sent as it is, so setters called after
         * one invocation change what a later invocation sends.
         */
        private Administrate request = new Administrate();
        /**
         * Last reply from administrate; null until invokeService has run.
         */
        private AdministrateResponse response = null;
        private UpdateUser updateUser = new UpdateUser();
        private AdminOperation adminOperation = new AdminOperation();
        private UpdateUserOperationGroup updateUserOperationGroup = new UpdateUserOperationGroup();
        /**
         * Operation 1 receives only attributes and operation 2 only channel changes; both stay in
         * the group even when nothing was set on them.
         */
        private UpdateUserOperation updateUserOperation1 = new UpdateUserOperation(); 
        private UpdateUserOperation updateUserOperation2 = new UpdateUserOperation();  
        
        public AcUpdateUserAdapter()
        {
                // Array order puts the attribute update first and the subscription changes second.
                updateUserOperationGroup.setUpdateUserOperation(new UpdateUserOperation[] {updateUserOperation1, updateUserOperation2});
                updateUser.setUpdateUserOperationGroup(updateUserOperationGroup);
                adminOperation.setUpdateUser(updateUser);
                request.setAdminOperation(new AdminOperation[] {adminOperation});
        }  
        
        /**
         *  The setAttributes sets the SetAttributes object of the first update operation.
         * @param attrs
         */
        public void setAttributes(User attrs) {
                updateUserOperation1.setSetAttributes(attrs);
        }
        
        /**
         * Unlike the name-based setters, an empty array is accepted here, and the name list is not
         * cleared; null leaves any earlier id list in place.
         */
        public void setChannelSubscriptionById(String[] Id) {
                if((null != Id)){
                        ArrayOfString value = new ArrayOfString();
                        value.setString(Id);
                        updateUserOperation2.setSetChannelSubscriptionById(value);
                }
        }

        public void setChannelSubscriptionByName(String[] Name) {
                if((null != Name) && (Name.length > 0)){
                        ArrayOfString value = new ArrayOfString();
                        value.setString(Name);
                        updateUserOperation2.setSetChannelSubscriptionByName(value);
                        // Clearing the id list makes names win only when this is called last; for
                        // example, ids {"a"} then names {"x"} leaves only names, but names then
                        // ids leaves both set.
                        updateUserOperation2.setSetChannelSubscriptionById(null);
                }
        }

        public void setSubscribeToChannelsByName(String[] Name) {
                if((null != Name) && (Name.length > 0)){
                        ArrayOfString value = new ArrayOfString();
                        value.setString(Name);
                        updateUserOperation2.setSubscribeToChannelsByName(value);
                        // The same last-call rule applies: a name list set here drops any id list
                        // set earlier on operation 2.
                        updateUserOperation2.setSubscribeToChannelsById(null);
                }
        }        

        public void setChannelUnSubscriptionByName(String[] Name) {
                if((null != Name) && (Name.length > 0)){
                        ArrayOfString value = new ArrayOfString();
                        value.setString(Name);
                        updateUserOperation2.setUnsubscribeFromChannelsByName(value);
                        // Null or empty input changes nothing, so an earlier unsubscribe list
                        // stays in force.
                        updateUserOperation2.setUnsubscribeFromChannelsbyId(null);
                }
        }

        /**
         *  The setUsername sets the Name object.
         * @param value
         */
        public void setUsername(String value) {
                // The single name that the whole update targets.
                updateUser.setName(value);
        }
                
        protected Object invokeService() throws RemoteException
        {
                response = proxy.getProxyPort().administrate(request);

                return response;
        }    
        
}
