/*
 * Part of the stand-in repository/report server (a plain stand-in for the real host program, which
 * is not rebuilt): the internal port's server configuration objects, attributes, lists and templates, and the SgiCoreService object list.
 */
package com.obvivio.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

import com.obvivio.schemas.internal.*;

/**
 * Keeps configuration objects in memory, keyed by domain name and object name, and answers the
 * internal port's requests against them. Each object holds ordered attributes and named string
 * lists. The constructor seeds two template objects; add and find build and resolve keys and raise
 * StandInFault 3101 or 3102. The request methods lock this instance around the shared map.
 * sgiGetObjectList reads its element and walks the server's volume outside the lock, taking it
 * only to scan the map.
 */
public class ConfigOps {
   /** Templates are the configuration objects under this parent; list "Servers" names the servers using one. */
   static final String TEMPLATE = "Template";
   static final String SERVERS = "Servers";

   /**
    * Used only by sgiGetObjectList to reach the volume.
    */
   private final StandInServer server;
   /** Configuration objects by domain and name. */
   private final Map<String, Obj> objects = new LinkedHashMap<String, Obj>();

   /**
    * The parent is kept as a plain name, not a key, and need not exist; both maps keep insertion
    * order, so replies list entries in the order they were first set.
    */
   static class Obj {
      String name;
      String parent;
      final Map<String, String> attributes = new LinkedHashMap<String, String>();
      final Map<String, String[]> lists = new LinkedHashMap<String, String[]>();
   }

   public ConfigOps(StandInServer server) {
      this.server = server;
      // Seeded with a null domain, so the keys are "null|Default" and "null|Reporting";
      // getTemplateList ignores domains and reports Default/node1, Default/node2 and
      // Reporting/node1.
      add(null, TEMPLATE, "Default").lists.put(SERVERS, new String[] {"node1", "node2"});
      add(null, TEMPLATE, "Reporting").lists.put(SERVERS, new String[] {"node1"});
   }

   private static String name(ObjectReference ref) {
      return ref == null ? null : ref.getName();
   }

   /**
    * A null domain or name becomes the text "null", so a missing domain and one named "null" share
    * keys; domain "D" and name "x" give "D|x".
    */
   private static String key(ObjectReference domain, String name) {
      return name(domain) + "|" + name;
   }

   /**
    * Not locked itself; the constructor and the synchronized addConfigurationObject are its
    * callers. The same name may exist once per domain.
    */
   private Obj add(ObjectReference domain, String parent, String name) {
      if (name == null || objects.containsKey(key(domain, name))) {
         throw new StandInFault("3101", "Configuration object already exists or has no name", name);
      }
      Obj o = new Obj();
      o.name = name;
      o.parent = parent;
      objects.put(key(domain, name), o);
      return o;
   }

   private synchronized Obj find(ObjectReference domain, ObjectReference object) {
      Obj o = objects.get(key(domain, name(object)));
      if (o == null) {
         throw new StandInFault("3102", "Configuration object not found", name(object));
      }
      return o;
   }

   /**
    * Null or empty names return every attribute; otherwise only listed names are kept, in the
    * object's order, and names with no attribute are dropped; attributes a=1,b=2 with names
    * ["b","z"] give [b=2].
    */
   private static ArrayOfConfigAttribute attributes(Obj o, String[] names) {
      List<ConfigAttribute> list = new ArrayList<ConfigAttribute>();
      for (Map.Entry<String, String> a : o.attributes.entrySet()) {
         if (names == null || names.length == 0 || java.util.Arrays.asList(names).contains(a.getKey())) {
            list.add(new ConfigAttribute(a.getKey(), a.getValue()));
         }
      }
      return new ArrayOfConfigAttribute(list.toArray(new ConfigAttribute[0]));
   }

   /**
    * Null pairs or a null array do nothing; an existing name is overwritten but keeps its
    * position, and the last duplicate in one request wins.
    */
   private static void put(Obj o, ArrayOfAttributeNameValuePair pairs) {
      if (pairs != null && pairs.getAttributeNameValuePair() != null) {
         for (AttributeNameValuePair p : pairs.getAttributeNameValuePair()) {
            o.attributes.put(p.getName(), p.getValue());
         }
      }
   }

   public synchronized AddConfigurationObjectResponse addConfigurationObject(AddConfigurationObject request, Exchange call) {
      // If add faults, no attributes are set.
      put(add(request.getDomain(), name(request.getParentObject()), name(request.getNewObject())), request.getAttributes());
      return new AddConfigurationObjectResponse();
   }

   /** A new object is answered as a blank one of that name; otherwise it must exist. */
   public synchronized GetConfigurationObjectResponse getConfigurationObject(GetConfigurationObject request, Exchange call) {
      // A new-object request builds a throwaway Obj, so it stores nothing, never faults and
      // returns no attributes.
      Obj o = request.getIsNewObject() ? new Obj() : find(request.getDomain(), request.getObject());
      // The reply echoes the request's reference, not a stored one.
      return new GetConfigurationObjectResponse(new ConfigObject(request.getObject(), attributes(o, null)));
   }

   public synchronized RemoveConfigurationObjectResponse removeConfigurationObject(RemoveConfigurationObject request, Exchange call) {
      // Runs first so a missing object gives fault 3102 rather than a silent no-op.
      find(request.getDomain(), request.getObject());
      objects.remove(key(request.getDomain(), name(request.getObject())));
      return new RemoveConfigurationObjectResponse();
   }

   /** No names asks for all attributes. */
   public synchronized GetConfigurationAttributesResponse getConfigurationAttributes(GetConfigurationAttributes request, Exchange call) {
      Obj o = find(request.getDomain(), request.getObject());
      // An empty names array also means all attributes.
      return new GetConfigurationAttributesResponse(attributes(o,
            request.getAttributeNames() == null ? null : request.getAttributeNames().getString()));
   }

   public synchronized SetConfigurationAttributesResponse setConfigurationAttributes(SetConfigurationAttributes request, Exchange call) {
      put(find(request.getDomain(), request.getObject()), request.getAttributes());
      return new SetConfigurationAttributesResponse();
   }

   public synchronized RemoveConfigurationAttributesResponse removeConfigurationAttributes(RemoveConfigurationAttributes request, Exchange call) {
      Obj o = find(request.getDomain(), request.getObject());
      if (request.getAttributes() != null && request.getAttributes().getString() != null) {
         // Names not present are ignored; removing from the key set deletes the entries from the
         // map.
         o.attributes.keySet().removeAll(java.util.Arrays.asList(request.getAttributes().getString()));
      }
      return new RemoveConfigurationAttributesResponse();
   }

   /** A list never set is empty. */
   public synchronized GetConfigurationListResponse getConfigurationList(GetConfigurationList request, Exchange call) {
      // A missing object faults; a missing list name answers an empty array, not null.
      String[] items = find(request.getDomain(), request.getObject()).lists.get(request.getListName());
      return new GetConfigurationListResponse(new ConfigList(request.getListName(), new ArrayOfString(items == null ? new String[0] : items)));
   }

   public synchronized SetConfigurationListResponse setConfigurationList(SetConfigurationList request, Exchange call) {
      Obj o = find(request.getDomain(), request.getObject());
      // A null list or array is stored as empty, so a later get returns zero items.
      String[] items = request.getListItems() == null ? null : request.getListItems().getString();
      o.lists.put(request.getListName(), items == null ? new String[0] : items);
      return new SetConfigurationListResponse();
   }

   /** One entry per template and server that uses it. */
   public synchronized GetTemplateListResponse getTemplateList(GetTemplateList request, Exchange call) {
      List<Template> list = new ArrayList<Template>();
      for (Obj o : objects.values()) {
         // Only objects whose parent is exactly "Template" count; an empty Servers list adds no
         // entries.
         if (TEMPLATE.equals(o.parent) && o.lists.get(SERVERS) != null) {
            for (String s : o.lists.get(SERVERS)) {
               list.add(new Template(o.name, s));
            }
         }
      }
      return new GetTemplateListResponse(new ArrayOfTemplate(list.toArray(new Template[0])));
   }

   /** Objects of a kind: the configuration objects whose parent is that kind and the volume's files of that type. */
   public String sgiGetObjectList(Element op, Exchange call) {
      // The last objKindName child wins; with none, kind stays null and nothing below matches.
      String kind = null;
      for (Element e : StandInServer.children(op)) {
         if ("objKindName".equals(e.getLocalName())) {
            kind = e.getTextContent().trim();
         }
      }
      // A name found both as a configuration object and as a file appears once, at its first
      // position.
      Set<String> names = new LinkedHashSet<String>();
      // The lock covers only the map scan; the volume walk runs unlocked.
      synchronized (this) {
         for (Obj o : objects.values()) {
            if (o.parent != null && o.parent.equals(kind)) {
               names.add(o.name);
            }
         }
      }
      for (Volume.Item i : server.getVolume().all()) {
         // Parent matching above is case-sensitive, but file types match ignoring case; folders
         // never count.
         if (!i.folder && kind != null && kind.equalsIgnoreCase(i.fileType)) {
            names.add(i.getName());
         }
      }
      StringBuilder sb = new StringBuilder("<GetObjectListResponse xmlns=\"" + StandInServer.SGI_NS + "\"><GetObjectListResult>");
      for (String n : names) {
         sb.append("<ObjInfo><Name>").append(StandInServer.escape(n)).append("</Name></ObjInfo>");
      }
      return sb.append("</GetObjectListResult></GetObjectListResponse>").toString();
   }
}
