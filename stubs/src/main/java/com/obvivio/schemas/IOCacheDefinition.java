/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Plain field holder; this stub keeps Object's identity equals and hashCode, unlike Axis-generated
 * beans, which compare and hash field by field.
 */
public class IOCacheDefinition implements java.io.Serializable {
   private String fileName;
   private String sourceFileName;
   private String databaseConnectionName;
   private ArrayOfIOCacheDBIndexConstraint indexes;
   private String cacheState;
   private String tableName;
   private String dropCacheTableOnDelete;

   public IOCacheDefinition() {
   }

   public IOCacheDefinition(String fileName, String sourceFileName, String databaseConnectionName, ArrayOfIOCacheDBIndexConstraint indexes, String cacheState, String tableName, String dropCacheTableOnDelete) {
      this.fileName = fileName;
      this.sourceFileName = sourceFileName;
      this.databaseConnectionName = databaseConnectionName;
      this.indexes = indexes;
      this.cacheState = cacheState;
      this.tableName = tableName;
      this.dropCacheTableOnDelete = dropCacheTableOnDelete;
   }

   public String getFileName() {
      return this.fileName;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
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

   public String getCacheState() {
      return this.cacheState;
   }

   public void setCacheState(String cacheState) {
      this.cacheState = cacheState;
   }

   public String getTableName() {
      return this.tableName;
   }

   public void setTableName(String tableName) {
      this.tableName = tableName;
   }

   public String getDropCacheTableOnDelete() {
      return this.dropCacheTableOnDelete;
   }

   public void setDropCacheTableOnDelete(String dropCacheTableOnDelete) {
      this.dropCacheTableOnDelete = dropCacheTableOnDelete;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(IOCacheDefinition.class, "http://schemas.obvivio.com/actuate11");
   }
}
