/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Serializable holder for twelve operation parts, filled through the all-arguments constructor or
 * the setters and read back through the getters; with the no-argument constructor every field
 * starts null. getTypeDesc passes the class and a fixed namespace string to BindingTypes.typeDesc
 * for its Axis type description.
 */
public class AdminOperation implements java.io.Serializable {
   private UpdateFile updateFile;
   private DeleteFile deleteFile;
   private CreateChannel createChannel;
   private CreateFolder createFolder;
   private DeleteChannel deleteChannel;
   private DeleteJob deleteJob;
   private DeleteJobNotices deleteJobNotices;
   private DeleteJobSchedule deleteJobSchedule;
   private MoveFile moveFile;
   private CopyFile copyFile;
   private UpdateJobSchedule updateJobSchedule;
   private UpdateUser updateUser;

   public AdminOperation() {
   }

   public AdminOperation(UpdateFile updateFile, DeleteFile deleteFile, CreateChannel createChannel, CreateFolder createFolder, DeleteChannel deleteChannel, DeleteJob deleteJob, DeleteJobNotices deleteJobNotices, DeleteJobSchedule deleteJobSchedule, MoveFile moveFile, CopyFile copyFile, UpdateJobSchedule updateJobSchedule, UpdateUser updateUser) {
      this.updateFile = updateFile;
      this.deleteFile = deleteFile;
      this.createChannel = createChannel;
      this.createFolder = createFolder;
      this.deleteChannel = deleteChannel;
      this.deleteJob = deleteJob;
      this.deleteJobNotices = deleteJobNotices;
      this.deleteJobSchedule = deleteJobSchedule;
      this.moveFile = moveFile;
      this.copyFile = copyFile;
      this.updateJobSchedule = updateJobSchedule;
      this.updateUser = updateUser;
   }

   public UpdateFile getUpdateFile() {
      return this.updateFile;
   }

   public void setUpdateFile(UpdateFile updateFile) {
      this.updateFile = updateFile;
   }

   public DeleteFile getDeleteFile() {
      return this.deleteFile;
   }

   public void setDeleteFile(DeleteFile deleteFile) {
      this.deleteFile = deleteFile;
   }

   public CreateChannel getCreateChannel() {
      return this.createChannel;
   }

   public void setCreateChannel(CreateChannel createChannel) {
      this.createChannel = createChannel;
   }

   public CreateFolder getCreateFolder() {
      return this.createFolder;
   }

   public void setCreateFolder(CreateFolder createFolder) {
      this.createFolder = createFolder;
   }

   public DeleteChannel getDeleteChannel() {
      return this.deleteChannel;
   }

   public void setDeleteChannel(DeleteChannel deleteChannel) {
      this.deleteChannel = deleteChannel;
   }

   public DeleteJob getDeleteJob() {
      return this.deleteJob;
   }

   public void setDeleteJob(DeleteJob deleteJob) {
      this.deleteJob = deleteJob;
   }

   public DeleteJobNotices getDeleteJobNotices() {
      return this.deleteJobNotices;
   }

   public void setDeleteJobNotices(DeleteJobNotices deleteJobNotices) {
      this.deleteJobNotices = deleteJobNotices;
   }

   public DeleteJobSchedule getDeleteJobSchedule() {
      return this.deleteJobSchedule;
   }

   public void setDeleteJobSchedule(DeleteJobSchedule deleteJobSchedule) {
      this.deleteJobSchedule = deleteJobSchedule;
   }

   public MoveFile getMoveFile() {
      return this.moveFile;
   }

   public void setMoveFile(MoveFile moveFile) {
      this.moveFile = moveFile;
   }

   public CopyFile getCopyFile() {
      return this.copyFile;
   }

   public void setCopyFile(CopyFile copyFile) {
      this.copyFile = copyFile;
   }

   public UpdateJobSchedule getUpdateJobSchedule() {
      return this.updateJobSchedule;
   }

   public void setUpdateJobSchedule(UpdateJobSchedule updateJobSchedule) {
      this.updateJobSchedule = updateJobSchedule;
   }

   public UpdateUser getUpdateUser() {
      return this.updateUser;
   }

   public void setUpdateUser(UpdateUser updateUser) {
      this.updateUser = updateUser;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(AdminOperation.class, "http://schemas.obvivio.com/actuate11");
   }
}
