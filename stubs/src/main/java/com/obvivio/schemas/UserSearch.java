/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class UserSearch implements java.io.Serializable {
   private UserCondition condition;
   private int fetchSize;
   private int countLimit;
   private boolean fetchDirection;
   private String fetchHandle;

   public UserSearch() {
   }

   public UserSearch(UserCondition condition, int fetchSize, int countLimit, boolean fetchDirection, String fetchHandle) {
      this.condition = condition;
      this.fetchSize = fetchSize;
      this.countLimit = countLimit;
      this.fetchDirection = fetchDirection;
      this.fetchHandle = fetchHandle;
   }

   public UserCondition getCondition() {
      return this.condition;
   }

   public void setCondition(UserCondition condition) {
      this.condition = condition;
   }

   public int getFetchSize() {
      return this.fetchSize;
   }

   public void setFetchSize(int fetchSize) {
      this.fetchSize = fetchSize;
   }

   public int getCountLimit() {
      return this.countLimit;
   }

   public void setCountLimit(int countLimit) {
      this.countLimit = countLimit;
   }

   public boolean getFetchDirection() {
      return this.fetchDirection;
   }

   public void setFetchDirection(boolean fetchDirection) {
      this.fetchDirection = fetchDirection;
   }

   public String getFetchHandle() {
      return this.fetchHandle;
   }

   public void setFetchHandle(String fetchHandle) {
      this.fetchHandle = fetchHandle;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(UserSearch.class, "http://schemas.obvivio.com/actuate11");
   }
}
