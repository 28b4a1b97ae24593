/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * This bean uses identity equality, unlike a WSDL2Java bean, which compares fields.
 */
public class CreateIOCache implements java.io.Serializable {
   private String newFileName;
   private NewFile newFile;
   private String sourceFileName;
   private String databaseConnectionName;
   private ArrayOfIOCacheDBIndexConstraint indexes;

   public CreateIOCache() {
   }

   /**
    * This constructor takes no newFile and leaves it null, unlike a WSDL2Java full constructor,
    * which sets every field; use setNewFile.
    */
   public CreateIOCache(String newFileName, String sourceFileName, String databaseConnectionName, ArrayOfIOCacheDBIndexConstraint indexes) {
      this.newFileName = newFileName;
      this.sourceFileName = sourceFileName;
      this.databaseConnectionName = databaseConnectionName;
      this.indexes = indexes;
   }

   public String getNewFileName() {
      return this.newFileName;
   }

   public void setNewFileName(String newFileName) {
      this.newFileName = newFileName;
   }

   public NewFile getNewFile() {
      return this.newFile;
   }

   public void setNewFile(NewFile newFile) {
      this.newFile = newFile;
   }

   public String getSourceFileName() {
      return this.sourceFileName;
   }

   public void setSourceFileName(String sourceFileName) {
      this.sourceFileName = sourceFileName;
   }

   public String getDatabaseConnectionName() {
      return this.databaseConnectionName;
   }

   public void setDatabaseConnectionName(String databaseConnectionName) {
      this.databaseConnectionName = databaseConnectionName;
   }

   public ArrayOfIOCacheDBIndexConstraint getIndexes() {
      return this.indexes;
   }

   public void setIndexes(ArrayOfIOCacheDBIndexConstraint indexes) {
      this.indexes = indexes;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(CreateIOCache.class, "http://schemas.obvivio.com/actuate11");
   }
}
