/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): the in-memory volume, seeded at start with a small sample.
 */
package com.obvivio.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Volume {
   public final String name = "Default Volume";

   /** A folder or one version of a file. */
   public static class Item {
      public String id;
      public String path;
      public boolean folder;
      public String fileType;
      public int version = 1;
      public String description;
      public byte[] content = new byte[0];
      public String owner = "Administrator";
      public String accessType = "Private";
      /** Grantee (user or role name) to rights such as "VRW". */
      public final Map<String, String> permissions = new LinkedHashMap<String, String>();

      public String getName() {
         return path.substring(path.lastIndexOf('/') + 1);
      }

   }

   private final Map<String, Item> items = new LinkedHashMap<String, Item>();
   private long nextId = 100;

   public Volume() {
      folder("/");
      folder("/Home");
      folder("/Home/Administrator");
      folder("/Resources");
      file("/Resources/Sales.rptdesign", "<report name=\"Sales\"/>".getBytes(), "Sales report design");
      file("/Resources/Customers.rptdesign", "<report name=\"Customers\"/>".getBytes(), "Customer list design");
      file("/Home/Administrator/Sales.rptdocument", "Sales document".getBytes(), "Sales report output");
   }

   public synchronized Item folder(String path) {
      Item item = byPath(path);
      if (item == null) {
         item = add(path, true, null, null);
      }
      return item;
   }

   /** Adds a file, or a new version of it when it is there already. */
   public synchronized Item file(String path, byte[] content, String description) {
      Item latest = byPath(path);
      Item item = add(path, false, content, description);
      if (latest != null) {
         item.version = latest.version + 1;
      }
      return item;
   }

   private Item add(String path, boolean folder, byte[] content, String description) {
      Item item = new Item();
      item.id = String.valueOf(nextId++);
      item.path = path;
      item.folder = folder;
      item.description = description;
      if (!folder) {
         item.content = content == null ? new byte[0] : content;
         int dot = path.lastIndexOf('.');
         item.fileType = dot < 0 ? "" : path.substring(dot + 1);
      }
      items.put(item.id, item);
      return item;
   }

   public synchronized Item byId(String id) {
      return id == null ? null : items.get(id);
   }

   /** The latest version at this path, or the one that a ";version" suffix names. */
   public synchronized Item byPath(String path) {
      if (path == null) {
         return null;
      }
      int semi = path.indexOf(';');
      int version = semi < 0 ? -1 : Integer.parseInt(path.substring(semi + 1));
      String plain = semi < 0 ? path : path.substring(0, semi);
      Item found = null;
      for (Item i : items.values()) {
         if (i.path.equals(plain) && (version < 0 ? found == null || i.version > found.version : i.version == version)) {
            found = i;
         }
      }
      return found;
   }

   /** The item with this id, else the one at this path (taken from the root); a fault when there is none. */
   public Item item(String id, String name) {
      boolean byId = id != null && id.length() > 0;
      Item i = byId ? byId(id) : byPath(name == null ? null : resolve("/", name));
      if (i == null) {
         throw StandInFault.missing(byId ? id : name);
      }
      return i;
   }

   /** A path with the ";version" suffix that names one version, or none for 0. */
   static String versioned(String path, long version) {
      return path + (version > 0 ? ";" + version : "");
   }

   /** Whether the text matches the wildcard ('*' any text, '?' any one character; null matches all). */
   static boolean matches(String text, String wildcard) {
      StringBuilder re = new StringBuilder();
      for (char c : (wildcard == null ? "*" : wildcard).toCharArray()) {
         re.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
      }
      return text.matches(re.toString());
   }

   static String resolve(String folder, String name) {
      String path = name.startsWith("/") ? name : folder + "/" + name;
      path = path.replaceAll("/+", "/");
      return path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
   }

   static String parent(String path) {
      int i = path.lastIndexOf('/');
      return i <= 0 ? "/" : path.substring(0, i);
   }

   /** All items directly in this folder, every version. */
   public synchronized List<Item> list(String folderPath) {
      List<Item> list = new ArrayList<Item>();
      for (Item i : items.values()) {
         if (!i.path.equals("/") && parent(i.path).equals(folderPath)) {
            list.add(i);
         }
      }
      return list;
   }

   public synchronized void remove(Item item) {
      items.remove(item.id);
   }

   public synchronized List<Item> all() {
      return new ArrayList<Item>(items.values());
   }
}
