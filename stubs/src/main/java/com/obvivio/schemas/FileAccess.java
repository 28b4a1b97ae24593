/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

import java.util.HashMap;

public class FileAccess implements java.io.Serializable {
   private static HashMap _table_ = new HashMap();
   private String _value_;
   public static final String _Private = "Private";
   public static final String _Shared = "Shared";
   public static final FileAccess Private = new FileAccess(_Private);
   public static final FileAccess Shared = new FileAccess(_Shared);

   protected FileAccess(String value) {
      this._value_ = value;
      _table_.put(this._value_, this);
   }

   public String getValue() {
      return this._value_;
   }

   public static FileAccess fromValue(String value) throws IllegalArgumentException {
      FileAccess enumeration = (FileAccess)_table_.get(value);
      if (enumeration == null) {
         throw new IllegalArgumentException();
      } else {
         return enumeration;
      }
   }

   public static FileAccess fromString(String value) throws IllegalArgumentException {
      return fromValue(value);
   }

   public boolean equals(Object obj) {
      return obj == this;
   }

   public int hashCode() {
      return this.toString().hashCode();
   }

   public String toString() {
      return this._value_;
   }

   public Object readResolve() throws java.io.ObjectStreamException {
      return fromValue(this._value_);
   }
}
