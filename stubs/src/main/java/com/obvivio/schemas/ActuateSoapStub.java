/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.Service;

import org.apache.axis.AxisFault;

import com.obvivio.schemas.BindingStub;

public class ActuateSoapStub extends BindingStub implements ActuateSoapPort {
   public ActuateSoapStub(URL endpointURL, Service service) throws AxisFault {
      super(endpointURL, service, "http://schemas.obvivio.com/actuate11", BindingTypeList.BEANS, BindingTypeList.ENUMS, BindingTypeList.OPERATIONS,
            BindingTypeList.REQUESTS, BindingTypeList.RESPONSES);
   }

   public AdministrateResponse administrate(Administrate administrate) throws RemoteException {
      return (AdministrateResponse)this.invoke(0, administrate);
   }

   public CancelJobResponse cancelJob(CancelJob cancelJob) throws RemoteException {
      return (CancelJobResponse)this.invoke(1, cancelJob);
   }

   public CancelReportResponse cancelReport(CancelReport cancelReport) throws RemoteException {
      return (CancelReportResponse)this.invoke(2, cancelReport);
   }

   public CheckReportResourcesResponse checkReportResources(CheckReportResources checkReportResources) throws RemoteException {
      return (CheckReportResourcesResponse)this.invoke(3, checkReportResources);
   }

   public CreateIOCacheResponse createIOCache(CreateIOCache createIOCache) throws RemoteException {
      return (CreateIOCacheResponse)this.invoke(4, createIOCache);
   }

   public CreateDatabaseConnectionResponse createDatabaseConnection(CreateDatabaseConnection createDatabaseConnection) throws RemoteException {
      return (CreateDatabaseConnectionResponse)this.invoke(5, createDatabaseConnection);
   }

   public CreateQueryResponse createQuery(CreateQuery createQuery) throws RemoteException {
      return (CreateQueryResponse)this.invoke(6, createQuery);
   }

   public DeleteIOCacheResponse deleteIOCache(DeleteIOCache deleteIOCache) throws RemoteException {
      return (DeleteIOCacheResponse)this.invoke(7, deleteIOCache);
   }

   public DeleteDatabaseConnectionResponse deleteDatabaseConnection(DeleteDatabaseConnection deleteDatabaseConnection) throws RemoteException {
      return (DeleteDatabaseConnectionResponse)this.invoke(8, deleteDatabaseConnection);
   }

   public DownloadFileResponse downloadFile(DownloadFile downloadFile) throws RemoteException {
      return (DownloadFileResponse)this.invoke(9, downloadFile);
   }

   public ExecuteQueryResponse executeQuery(ExecuteQuery executeQuery) throws RemoteException {
      return (ExecuteQueryResponse)this.invoke(10, executeQuery);
   }

   public ExecuteReportResponse executeReport(ExecuteReport executeReport) throws RemoteException {
      return (ExecuteReportResponse)this.invoke(11, executeReport);
   }

   public GetIOCacheDefinitionResponse getIOCacheDefinition(GetIOCacheDefinition getIOCacheDefinition) throws RemoteException {
      return (GetIOCacheDefinitionResponse)this.invoke(12, getIOCacheDefinition);
   }

   public GetDatabaseConnectionDefinitionResponse getDatabaseConnectionDefinition(GetDatabaseConnectionDefinition getDatabaseConnectionDefinition) throws RemoteException {
      return (GetDatabaseConnectionDefinitionResponse)this.invoke(13, getDatabaseConnectionDefinition);
   }

   public GetDatabaseConnectionParametersResponse getDatabaseConnectionParameters(GetDatabaseConnectionParameters getDatabaseConnectionParameters) throws RemoteException {
      return (GetDatabaseConnectionParametersResponse)this.invoke(14, getDatabaseConnectionParameters);
   }

   public GetDatabaseConnectionTypesResponse getDatabaseConnectionTypes(GetDatabaseConnectionTypes getDatabaseConnectionTypes) throws RemoteException {
      return (GetDatabaseConnectionTypesResponse)this.invoke(15, getDatabaseConnectionTypes);
   }

   public GetDocumentConversionOptionsResponse getDocumentConversionOptions(GetDocumentConversionOptions getDocumentConversionOptions) throws RemoteException {
      return (GetDocumentConversionOptionsResponse)this.invoke(16, getDocumentConversionOptions);
   }

   public GetFileACLResponse getFileACL(GetFileACL getFileACL) throws RemoteException {
      return (GetFileACLResponse)this.invoke(17, getFileACL);
   }

   public GetFileDetailsResponse getFileDetails(GetFileDetails getFileDetails) throws RemoteException {
      return (GetFileDetailsResponse)this.invoke(18, getFileDetails);
   }

   public GetFolderItemsResponse getFolderItems(GetFolderItems getFolderItems) throws RemoteException {
      return (GetFolderItemsResponse)this.invoke(19, getFolderItems);
   }

   public GetJobDetailsResponse getJobDetails(GetJobDetails getJobDetails) throws RemoteException {
      return (GetJobDetailsResponse)this.invoke(20, getJobDetails);
   }

   public GetMetaDataResponse getMetaData(GetMetaData getMetaData) throws RemoteException {
      return (GetMetaDataResponse)this.invoke(21, getMetaData);
   }

   public GetNoticeJobDetailsResponse getNoticeJobDetails(GetNoticeJobDetails getNoticeJobDetails) throws RemoteException {
      return (GetNoticeJobDetailsResponse)this.invoke(22, getNoticeJobDetails);
   }

   public GetQueryResponse getQuery(GetQuery getQuery) throws RemoteException {
      return (GetQueryResponse)this.invoke(23, getQuery);
   }

   public GetSavedSearchResponse getSavedSearch(GetSavedSearch getSavedSearch) throws RemoteException {
      return (GetSavedSearchResponse)this.invoke(24, getSavedSearch);
   }

   public GetVolumePropertiesResponse getVolumeProperties(GetVolumeProperties getVolumeProperties) throws RemoteException {
      return (GetVolumePropertiesResponse)this.invoke(25, getVolumeProperties);
   }

   public GetSystemInfoResponse getSystemInfo(GetSystemInfo getSystemInfo) throws RemoteException {
      return (GetSystemInfoResponse)this.invoke(26, getSystemInfo);
   }

   public SelectFilesResponse selectFiles(SelectFiles selectFiles) throws RemoteException {
      return (SelectFilesResponse)this.invoke(27, selectFiles);
   }

   public ODBOTunnelResponse oDBOTunnel(ODBOTunnel oDBOTunnel) throws RemoteException {
      return (ODBOTunnelResponse)this.invoke(28, oDBOTunnel);
   }

   public PingResponse ping(Ping ping) throws RemoteException {
      return (PingResponse)this.invoke(29, ping);
   }

   public SaveSearchResponse saveSearch(SaveSearch saveSearch) throws RemoteException {
      return (SaveSearchResponse)this.invoke(30, saveSearch);
   }

   public UploadFileResponse uploadFile(UploadFile uploadFile) throws RemoteException {
      return (UploadFileResponse)this.invoke(31, uploadFile);
   }

   public SelectFileTypesResponse selectFileTypes(SelectFileTypes selectFileTypes) throws RemoteException {
      return (SelectFileTypesResponse)this.invoke(32, selectFileTypes);
   }

   public SelectUsersResponse selectUsers(SelectUsers selectUsers) throws RemoteException {
      return (SelectUsersResponse)this.invoke(33, selectUsers);
   }

   public UpdateIOCacheResponse updateIOCache(UpdateIOCache updateIOCache) throws RemoteException {
      return (UpdateIOCacheResponse)this.invoke(34, updateIOCache);
   }

   public UpdateDatabaseConnectionResponse updateDatabaseConnection(UpdateDatabaseConnection updateDatabaseConnection) throws RemoteException {
      return (UpdateDatabaseConnectionResponse)this.invoke(35, updateDatabaseConnection);
   }

   public SetUserPreferenceResponse setUserPreference(SetUserPreference setUserPreference) throws RemoteException {
      return (SetUserPreferenceResponse)this.invoke(36, setUserPreference);
   }

   public WaitForExecuteReportResponse waitForExecuteReport(WaitForExecuteReport waitForExecuteReport) throws RemoteException {
      return (WaitForExecuteReportResponse)this.invoke(37, waitForExecuteReport);
   }

   public GetConnectionPropertiesResponse getConnectionProperties(GetConnectionProperties getConnectionProperties) throws RemoteException {
      return (GetConnectionPropertiesResponse)this.invoke(38, getConnectionProperties);
   }

   public GetConnectionPropertyAssigneesResponse getConnectionPropertyAssignees(GetConnectionPropertyAssignees getConnectionPropertyAssignees) throws RemoteException {
      return (GetConnectionPropertyAssigneesResponse)this.invoke(39, getConnectionPropertyAssignees);
   }

   public GetUserPreferenceResponse getUserPreference(GetUserPreference getUserPreference) throws RemoteException {
      return (GetUserPreferenceResponse)this.invoke(40, getUserPreference);
   }

   public SetConnectionPropertiesResponse setConnectionProperties(SetConnectionProperties setConnectionProperties) throws RemoteException {
      return (SetConnectionPropertiesResponse)this.invoke(41, setConnectionProperties);
   }

   public GetSystemServerListResponse getSystemServerList(GetSystemServerList getSystemServerList) throws RemoteException {
      return (GetSystemServerListResponse)this.invoke(42, getSystemServerList);
   }

   public SystemLoginResponse systemLogin(SystemLogin systemLogin) throws RemoteException {
      return (SystemLoginResponse)this.invoke(43, systemLogin);
   }

   public GetSystemMDSInfoResponse getSystemMDSInfo(GetSystemMDSInfo getSystemMDSInfo) throws RemoteException {
      return (GetSystemMDSInfoResponse)this.invoke(44, getSystemMDSInfo);
   }
}
