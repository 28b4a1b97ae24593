/*
 * Builds an Administrate request with one admin operation that updates job schedules. A search
 * picks the schedules, and a single operation applies the given job properties as attributes. The
 * constructor links the operation, group, UpdateJobSchedule and AdminOperation once. setAttributes
 * and setJobSearch can then fill them in any order before invokeService sends the request.
 */
package com.obvivio.activeportal.idapiadapter;

import com.obvivio.schemas.AdminOperation;
import com.obvivio.schemas.Administrate;
import com.obvivio.schemas.AdministrateResponse;
import com.obvivio.schemas.JobProperties;
import com.obvivio.schemas.JobScheduleSearch;
import com.obvivio.schemas.UpdateJobSchedule;
import com.obvivio.schemas.UpdateJobScheduleOperation;
import com.obvivio.schemas.UpdateJobScheduleOperationGroup;

import java.rmi.RemoteException;

public class AcUpdateJobSchedulesAdapter extends AcBaseAdapter {

    // first SOAPElement is Administrate
    private Administrate request = new Administrate();
    private AdministrateResponse response = null;

    // second SOAPElement is AdminOperation
    // It can have UpdateJobSchedule
    // which can contain
    private UpdateJobSchedule updateJobSchedule = new UpdateJobSchedule();
    // then an UpdateJobScheduleOperationGroup
    private AdminOperation adminOperation = new AdminOperation();

    // following is the only one of interest: UpdateJobScheduleOperation
    private UpdateJobScheduleOperationGroup updateJobScheduleOperationGroup = new UpdateJobScheduleOperationGroup();
    // which can contains SetAttributes for JobSchedules
    private UpdateJobScheduleOperation updateJobScheduleOperation = new UpdateJobScheduleOperation();

    /**
     * The objects are linked by reference, so later changes to updateJobScheduleOperation and
     * updateJobSchedule show up in the request without rebuilding it.
     */
    public AcUpdateJobSchedulesAdapter() {
        // first Administrate Operation
        updateJobScheduleOperationGroup
                .setUpdateJobScheduleOperation(new UpdateJobScheduleOperation[] {updateJobScheduleOperation});
        updateJobSchedule.setUpdateJobScheduleOperationGroup(updateJobScheduleOperationGroup);
        adminOperation.setUpdateJobSchedule(updateJobSchedule);
        // set them up.
        request.setAdminOperation(new AdminOperation[] {adminOperation});
    }

    public void setAttributes(JobProperties properties) {
        // Every schedule the search matches receives these same properties, as the group holds
        // only this one operation.
        updateJobScheduleOperation.setSetAttributes(properties);
    }

    public void setJobSearch(JobScheduleSearch search) {
        // Without a search the request goes out with none set on the UpdateJobSchedule.
        updateJobSchedule.setSearch(search);
    }

    protected Object invokeService() throws RemoteException {
        // The response is stored in the field, and nothing in this class reads it back.
        response = proxy.getProxyPort().administrate(request);
        return response;
    }
}
