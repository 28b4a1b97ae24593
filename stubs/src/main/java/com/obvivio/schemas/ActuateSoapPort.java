/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ActuateSoapPort extends Remote {
   AdministrateResponse administrate(Administrate administrate) throws RemoteException;

   CancelJobResponse cancelJob(CancelJob cancelJob) throws RemoteException;

   CancelReportResponse cancelReport(CancelReport cancelReport) throws RemoteException;

   CheckReportResourcesResponse checkReportResources(CheckReportResources checkReportResources) throws RemoteException;

   CreateIOCacheResponse createIOCache(CreateIOCache createIOCache) throws RemoteException;

   CreateDatabaseConnectionResponse createDatabaseConnection(CreateDatabaseConnection createDatabaseConnection) throws RemoteException;

   CreateQueryResponse createQuery(CreateQuery createQuery) throws RemoteException;

   DeleteIOCacheResponse deleteIOCache(DeleteIOCache deleteIOCache) throws RemoteException;

   DeleteDatabaseConnectionResponse deleteDatabaseConnection(DeleteDatabaseConnection deleteDatabaseConnection) throws RemoteException;

   DownloadFileResponse downloadFile(DownloadFile downloadFile) throws RemoteException;

   ExecuteQueryResponse executeQuery(ExecuteQuery executeQuery) throws RemoteException;

   ExecuteReportResponse executeReport(ExecuteReport executeReport) throws RemoteException;

   GetIOCacheDefinitionResponse getIOCacheDefinition(GetIOCacheDefinition getIOCacheDefinition) throws RemoteException;

   GetDatabaseConnectionDefinitionResponse getDatabaseConnectionDefinition(GetDatabaseConnectionDefinition getDatabaseConnectionDefinition) throws RemoteException;

   GetDatabaseConnectionParametersResponse getDatabaseConnectionParameters(GetDatabaseConnectionParameters getDatabaseConnectionParameters) throws RemoteException;

   GetDatabaseConnectionTypesResponse getDatabaseConnectionTypes(GetDatabaseConnectionTypes getDatabaseConnectionTypes) throws RemoteException;

   GetDocumentConversionOptionsResponse getDocumentConversionOptions(GetDocumentConversionOptions getDocumentConversionOptions) throws RemoteException;

   GetFileACLResponse getFileACL(GetFileACL getFileACL) throws RemoteException;

   GetFileDetailsResponse getFileDetails(GetFileDetails getFileDetails) throws RemoteException;

   GetFolderItemsResponse getFolderItems(GetFolderItems getFolderItems) throws RemoteException;

   GetJobDetailsResponse getJobDetails(GetJobDetails getJobDetails) throws RemoteException;

   GetMetaDataResponse getMetaData(GetMetaData getMetaData) throws RemoteException;

   GetNoticeJobDetailsResponse getNoticeJobDetails(GetNoticeJobDetails getNoticeJobDetails) throws RemoteException;

   GetQueryResponse getQuery(GetQuery getQuery) throws RemoteException;

   GetSavedSearchResponse getSavedSearch(GetSavedSearch getSavedSearch) throws RemoteException;

   GetVolumePropertiesResponse getVolumeProperties(GetVolumeProperties getVolumeProperties) throws RemoteException;

   GetSystemInfoResponse getSystemInfo(GetSystemInfo getSystemInfo) throws RemoteException;

   SelectFilesResponse selectFiles(SelectFiles selectFiles) throws RemoteException;

   ODBOTunnelResponse oDBOTunnel(ODBOTunnel oDBOTunnel) throws RemoteException;

   PingResponse ping(Ping ping) throws RemoteException;

   SaveSearchResponse saveSearch(SaveSearch saveSearch) throws RemoteException;

   UploadFileResponse uploadFile(UploadFile uploadFile) throws RemoteException;

   SelectFileTypesResponse selectFileTypes(SelectFileTypes selectFileTypes) throws RemoteException;

   SelectUsersResponse selectUsers(SelectUsers selectUsers) throws RemoteException;

   UpdateIOCacheResponse updateIOCache(UpdateIOCache updateIOCache) throws RemoteException;

   UpdateDatabaseConnectionResponse updateDatabaseConnection(UpdateDatabaseConnection updateDatabaseConnection) throws RemoteException;

   SetUserPreferenceResponse setUserPreference(SetUserPreference setUserPreference) throws RemoteException;

   WaitForExecuteReportResponse waitForExecuteReport(WaitForExecuteReport waitForExecuteReport) throws RemoteException;

   GetConnectionPropertiesResponse getConnectionProperties(GetConnectionProperties getConnectionProperties) throws RemoteException;

   GetConnectionPropertyAssigneesResponse getConnectionPropertyAssignees(GetConnectionPropertyAssignees getConnectionPropertyAssignees) throws RemoteException;

   GetUserPreferenceResponse getUserPreference(GetUserPreference getUserPreference) throws RemoteException;

   SetConnectionPropertiesResponse setConnectionProperties(SetConnectionProperties setConnectionProperties) throws RemoteException;

   GetSystemServerListResponse getSystemServerList(GetSystemServerList getSystemServerList) throws RemoteException;

   SystemLoginResponse systemLogin(SystemLogin systemLogin) throws RemoteException;

   GetSystemMDSInfoResponse getSystemMDSInfo(GetSystemMDSInfo getSystemMDSInfo) throws RemoteException;
}
